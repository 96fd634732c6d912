/*
 * Checks the follower's behaviour. It walks toward an unwatched survival player. It freezes with
 * an effect while watched, unless it is 25 blocks away. On touch it plays "Neck Snap", turns the
 * player round and kills them 20 ticks later, then removes itself. It ignores creative players. It
 * also opens doors, gates and trapdoors ahead of it and removes nearby light blocks. The player
 * starts at 0.5 64 0.5 unless a test moves them.
 */
package net.mcreator.tarnished;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.tarnished.entity.TarnishFollowerEntity;
import net.mcreator.tarnished.init.TarnishedModEntities;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

class FollowerTest {
	static TarnishFollowerEntity follower(TestWorld world, double x, double z, float yaw) {
		TarnishFollowerEntity follower = world.spawn(TarnishedModEntities.TARNISH_FOLLOWER.get(), 0, 64, 0);
		// Spawned at the origin, then moved with m_7678_ to x, 64, z with the given yaw.
		follower.m_7678_(x, 64, z, yaw, 0);
		return follower;
	}

	@Test
	void itFollowsUnwatchedFreezesWatchedAndSnapsTheNeckOfWhoItTouches() {
		TestWorld world = new TestWorld(0.5, 64, 0.5);
		TarnishFollowerEntity follower = follower(world, 0.5, -10, 0);
		world.tick(1);
		// With the player facing away, one tick sets the navigation target to the player's
		// position and the follower advances from z -10 without turning.
		assertEquals(world.player.m_20182_().toString(), follower.m_21573_().getTarget().toString());
		assertTrue(follower.m_20189_() > -10);
		assertEquals(0, follower.m_146908_(), 0.01);
		// Turning the player to 180 makes them face the follower; from then on it stays put, has
		// no target and carries the f_19609_ effect.
		world.player.m_146922_(180);
		world.tick(1);
		double z = follower.m_20189_();
		world.tick(1);
		assertEquals(z, follower.m_20189_());
		assertNull(follower.m_21573_().getTarget());
		assertTrue(follower.m_21023_(MobEffects.f_19609_));
		// Moving it to z 1, next to the player, counts as a touch within two ticks.
		follower.m_6021_(0.5, 64, 1);
		world.tick(2);
		assertFalse(follower.m_21023_(MobEffects.f_19609_));
		assertEquals("Neck Snap", follower.animationprocedure);
		assertTrue(world.player.m_21023_(MobEffects.f_216964_) && world.player.m_21023_(MobEffects.f_19597_));
		assertTrue(world.player.m_146908_() != 180);
		// The kill lands 20 ticks after the touch: 2 + 17 ticks leave both alive, and the next
		// tick kills the player and removes the follower.
		world.tick(17);
		assertTrue(world.player.m_6084_() && follower.m_6084_());
		world.tick(1);
		assertFalse(world.player.m_6084_());
		assertTrue(follower.m_213877_());
		List<String> printed = world.printed();
		assertTrue(printed.contains("sound tarnished:neck_snap at 0 64 1") && printed.contains("command stopsound @a"));
	}

	@Test
	void theHeldPlayerIsTurnedHalfRoundWithinFourteenTicks() {
		TestWorld world = new TestWorld(0.5, 64, 0.5);
		follower(world, 0.5, 1, 0);
		// A follower touching at z 1 must turn the player's yaw to -180 or lower within 14 ticks.
		assertTrue(world.tickUntil(14, () -> world.player.m_146908_() <= -180));
	}

	@Test
	void itIgnoresPlayersNotInSurvivalAndIsNotWatchedFromTwentyBlocks() {
		TestWorld world = new TestWorld(0.5, 64, 0.5);
		world.player.m_146922_(180);
		// At 25 blocks it is not watched even though the player faces it: it keeps its target and
		// gets no effect.
		TarnishFollowerEntity far = follower(world, 0.5, -25, 0);
		world.tick(1);
		assertNotNull(far.m_21573_().getTarget());
		assertFalse(far.m_21023_(MobEffects.f_19609_));
		far.m_146870_();
		world.player.m_143403_(GameType.CREATIVE);
		// In creative mode the player is not followed: no target, and z stays at -10.
		TarnishFollowerEntity idle = follower(world, 0.5, -10, 0);
		world.tick(1);
		assertNull(idle.m_21573_().getTarget());
		assertEquals(-10, idle.m_20189_());
	}

	@Test
	void itOpensWhatIsClosedAheadAndPutsOutLightsAroundIt() throws InterruptedException {
		// The player stands 40 blocks away, so the follower acts alone around the origin, facing
		// +z.
		TestWorld world = new TestWorld(0.5, 64, 40.5);
		world.run("/setblock 0 64 1 minecraft:oak_door[facing=north,half=lower]");
		world.run("/setblock 1 64 2 minecraft:oak_fence_gate[facing=north]");
		world.run("/setblock -1 65 2 minecraft:oak_trapdoor[facing=north]");
		world.run("/setblock 1 65 -1 minecraft:torch");
		world.run("/setblock -1 64 0 minecraft:lantern");
		world.run("/setblock 0 67 1 minecraft:glow_lichen");
		TarnishFollowerEntity follower = follower(world, 0.5, 0.5, 0);
		// Three ticks, each with the follower put back at 0.5 64 0.5 facing 0 and followed by a
		// 250 ms wall-clock pause.
		for (int i = 0; i < 3; i++) {
			follower.m_7678_(0.5, 64, 0.5, 0, 0);
			world.tick(1);
			Thread.sleep(250);
		}
		// The door, gate and trapdoor placed ahead within two blocks each end with the asserted
		// property true, with open sounds printed for the door and gate.
		assertTrue(world.block(0, 64, 1).m_61143_(DoorBlock.f_52727_));
		assertTrue(world.block(1, 64, 2).m_61143_(FenceGateBlock.f_53341_));
		assertTrue(world.block(-1, 65, 2).m_61143_(BlockStateProperties.f_61446_));
		assertTrue(world.printed().containsAll(List.of("sound minecraft:block.wooden_door.open at 0 64 1", "sound minecraft:block.fence_gate.open at 1 64 2")));
		// The torch, lantern and glow lichen, all within about two blocks, end as air.
		assertTrue(world.block(1, 65, -1).m_60795_() && world.block(-1, 64, 0).m_60795_() && world.block(0, 67, 1).m_60795_());
	}
}
