/*
 * Checks the world-wide spawn cycle kept in MapVariables: three cooldowns, one each for the cave
 * Tarnish, the follower and the bed spawn, plus dragspawncooldown. Each roll test sets two
 * cooldowns to NEVER so only the third can fire, then checks the entity and the new cooldown
 * values. tickUntilSpawned resets the per-player timer every round so it cannot cause the spawn.
 * The last two tests cover the shared countdown with its pause, and the base teleport that moves a
 * freshly spawned Tarnish to a cave spot.
 */
package net.mcreator.tarnished;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.tarnished.entity.TarnishEntity;
import net.mcreator.tarnished.entity.TarnishFollowerEntity;
import net.mcreator.tarnished.entity.TarnishUnderBedEntity;
import net.mcreator.tarnished.init.TarnishedModEntities;
import net.mcreator.tarnished.network.TarnishedModVariables.MapVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

class WorldSpawnCycleTest {
	/**
	 * Far beyond any tick count here, so a cooldown set to it never reaches zero.
	 */
	static final double NEVER = 1e9;

	/** Ticks until an entity of the type appears; the per-player timer is reset on the way so only the world-wide cycle spawns. */
	static boolean tickUntilSpawned(TestWorld world, Class<? extends net.minecraft.world.entity.Entity> type) {
		// Ten rounds of 30000 ticks, each starting with a reset, so the per-player timer, which
		// needs 36000, never fires.
		for (int round = 0; round < 10; round++) {
			world.run("/resettarnishspawn");
			if (world.tickUntil(30000, () -> !world.all(type).isEmpty()))
				return true;
		}
		return false;
	}

	@Test
	void rollSpawnsATarnishThatBaseTpMovesToACaveSpot() {
		TestWorld world = TestWorld.inCave(30);
		MapVariables vars = world.vars();
		vars.tarnishfollowspawncooldown = vars.bedpeekcooldown = NEVER;
		assertTrue(tickUntilSpawned(world, TarnishEntity.class));
		TarnishEntity tarnish = world.all(TarnishEntity.class).get(0);
		// Horizontal distance 11 to 26 and y 30 show the Tarnish was moved to a cave spot around
		// the player.
		double distance = Math.hypot(tarnish.m_20185_() - 0.5, tarnish.m_20189_() - 0.5);
		assertTrue(distance >= 11 && distance <= 26, "moved " + distance);
		assertEquals(30, tarnish.m_20186_());
		// After firing, the cooldown is rerolled between 36000 and 48000; the lower bound allows
		// for one tick of countdown since then.
		assertTrue(vars.tarnish1spawncooldown >= 36000 - 1 && vars.tarnish1spawncooldown <= 48000);
		// A cave spawn sets the drag cooldown to exactly 12000; a follower spawn sets 16000.
		assertEquals(12000, vars.dragspawncooldown);
		// The follower cooldown was above its minimum, so it is not lowered and has only counted
		// down from NEVER.
		assertTrue(vars.tarnishfollowspawncooldown > NEVER - 400000);
	}

	@Test
	void rollSpawnsAFollowerAndRaisesTheOtherCooldownsToTheirMinimum() {
		TestWorld world = new TestWorld(0.5, 64, 0.5);
		MapVariables vars = world.vars();
		vars.tarnish1spawncooldown = vars.bedpeekcooldown = NEVER;
		assertTrue(tickUntilSpawned(world, TarnishFollowerEntity.class));
		assertTrue(vars.tarnishfollowspawncooldown >= 48000 - 1 && vars.tarnishfollowspawncooldown < 72000);
		assertEquals(16000, vars.dragspawncooldown);
		assertTrue(vars.tarnish1spawncooldown > NEVER - 400000);
	}

	@Test
	void rollSpawnsAnUnderBedTarnishAtARespawnBedFarAwayTurnedByItsFacing() {
		TestWorld world = new TestWorld(0.5, 64, 0.5);
		// Bed 10 blocks east, lit by a torch and set as the respawn point; the light does not stop
		// this spawn.
		world.run("/setblock 10 64 0 minecraft:red_bed[facing=west]");
		world.run("/setblock 11 64 0 minecraft:torch");
		world.player.m_9158_(Level.f_46428_, new BlockPos(10, 64, 0), 0, false, false);
		MapVariables vars = world.vars();
		vars.tarnish1spawncooldown = vars.tarnishfollowspawncooldown = NEVER;
		assertTrue(tickUntilSpawned(world, TarnishUnderBedEntity.class));
		TarnishUnderBedEntity underBed = world.all(TarnishUnderBedEntity.class).get(0);
		assertEquals(10.5, underBed.m_20185_());
		assertEquals(0.5, underBed.m_20189_());
		// The west-facing bed gives yaw 90 on this path, unlike 180 from the command and the
		// per-player timer.
		assertEquals(90, underBed.m_146908_());
		// bedpeekcooldown is rerolled between 24000 and 64000.
		assertTrue(vars.bedpeekcooldown >= 24000 - 1 && vars.bedpeekcooldown < 64000);
		assertEquals(12000, vars.dragspawncooldown);
	}

	@Test
	void cooldownsCountDownOncePerCheckForAnyPlayerCountAndPauseNearATrackedEntity() {
		TestWorld world = new TestWorld(0.5, 64, 0.5);
		// A second player joins, yet ten ticks lower each cooldown by 10, not 20.
		world.join(world.level, 5.5, 64, 5.5);
		MapVariables vars = world.vars();
		vars.tarnish1spawncooldown = vars.tarnishfollowspawncooldown = vars.bedpeekcooldown = 1000;
		world.tick(10);
		assertEquals(990, vars.tarnish1spawncooldown);
		assertEquals(990, vars.tarnishfollowspawncooldown);
		assertEquals(990, vars.bedpeekcooldown);
		// A peeking Tarnish 200 blocks away keeps bedpeekcooldown at 990 through the next ten
		// ticks.
		world.spawn(TarnishedModEntities.TARNISH_PEEKING.get(), 200, 64, 0);
		world.tick(10);
		assertEquals(990, vars.bedpeekcooldown);
	}

	@Test
	void baseTpLeavesATarnishWithNoPlayerOnItOrNoSpotWhereItIs() {
		TestWorld world = new TestWorld(0.5, 64, 0.5);
		// On the surface no cave spot exists, so a Tarnish placed on the player stays.
		TarnishEntity onPlayer = world.spawn(TarnishedModEntities.TARNISH.get(), 0, 64, 0);
		assertEquals(0.5, onPlayer.m_20185_());
		TestWorld cave = TestWorld.inCave(30);
		// In the cave, one placed about 13 blocks from the player stays, while one placed beside
		// the player is moved at least 11 blocks away.
		TarnishEntity away = cave.spawn(TarnishedModEntities.TARNISH.get(), 10, 30, 10);
		assertEquals(10.5, away.m_20185_());
		TarnishEntity moved = cave.spawn(TarnishedModEntities.TARNISH.get(), 1, 30, 1);
		assertTrue(Math.hypot(moved.m_20185_() - 0.5, moved.m_20189_() - 0.5) >= 11);
	}
}
