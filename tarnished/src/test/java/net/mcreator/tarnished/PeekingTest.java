/*
 * Checks where and when the peeking Tarnish appears by doors and how it reacts to the player.
 * darkRoom clears a 13-by-13 pocket from y 40 to 44 and moves the player onto its floor. at finds
 * the entity by exact X and Z, so every expected position is a block centre.
 */
package net.mcreator.tarnished;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.tarnished.entity.TarnishPeekingEntity;

class PeekingTest {
	static TestWorld darkRoom() {
		TestWorld world = new TestWorld(0.5, 64, 0.5);
		world.run("/fill -6 40 -6 6 44 6 minecraft:air");
		world.run("/tp @s 0 40 0");
		return world;
	}

	static TarnishPeekingEntity at(TestWorld world, double x, double z) {
		// Returns null when nothing matches, which lets tickUntil poll it; exact double comparison
		// works because spawns land on .5 centres.
		return world.all(TarnishPeekingEntity.class).stream().filter(e -> e.m_20185_() == x && e.m_20189_() == z).findFirst().orElse(null);
	}

	@Test
	void commandPutsAPeekingTarnishAtTheDoorFacingBackThroughIt() {
		TestWorld world = darkRoom();
		world.run("/setblock 3 40 0 minecraft:oak_door[facing=north,half=lower]");
		world.run("/spawntarnishpeeking");
		TarnishPeekingEntity peeking = at(world, 3.5, 0.5);
		assertEquals(40, peeking.m_20186_());
		// Yaw is compared unwrapped, so 360 here is not the same value as 0.
		assertEquals(360, peeking.m_146908_());
		assertEquals("PeekThroughDoor", peeking.getSyncedAnimation());
		assertTrue(PlayerTimersTest.last(world).endsWith("] Tarnish Peeking spawned at door!"));
	}

	@Test
	void searchTakesTheLowerHalfOfTheNearestDoorRingElseSpawnsInFront() {
		TestWorld world = darkRoom();
		world.run("/spawntarnishpeeking");
		// With no door in reach, it lands in front of the player at (0.5, 40, 4.5).
		assertEquals(40, at(world, 0.5, 4.5).m_20186_());
		assertTrue(PlayerTimersTest.last(world).endsWith("] No door found, spawned in front!"));
		// The upper half at (1, 41, 0) is nearest but is not taken; the entity appears at the
		// lower half at (-4, 40, 2), turned to yaw 180.
		world.run("/setblock 1 41 0 minecraft:oak_door[facing=east,half=upper]");
		world.run("/setblock -4 40 2 minecraft:oak_door[facing=south,half=lower]");
		world.run("/setblock 5 40 5 minecraft:iron_door[facing=west,half=lower]");
		world.run("/spawntarnishpeeking");
		assertEquals(180, at(world, -3.5, 2.5).m_146908_());
	}

	@Test
	void timerPutsAPeekingTarnishAtADoorNearARandomPlayer() {
		TestWorld world = new TestWorld(0.5, 64, 0.5);
		world.run("/setblock 15 64 0 minecraft:oak_door[facing=east,half=lower]");
		// Waits up to 36001 ticks for the timed spawn at the door 15 blocks east; tickUntil checks
		// once more after its last tick.
		assertTrue(world.tickUntil(36001, () -> at(world, 15.5, 0.5) != null));
		// An east-facing door gives yaw 450, again unwrapped.
		assertEquals(450, at(world, 15.5, 0.5).m_146908_());
	}

	@Test
	void noticedWithinTenBlocksItPlaysPeekNoticedAndGoesTwentyTicksLater() {
		TestWorld world = darkRoom();
		world.run("/setblock 3 40 0 minecraft:oak_door[facing=north,half=lower]");
		world.run("/spawntarnishpeeking");
		TarnishPeekingEntity peeking = at(world, 3.5, 0.5);
		// The player is about three blocks away, within ten. PeekNoticed plays within two ticks,
		// and the entity is still alive after 19 ticks but gone after 20.
		world.tick(2);
		assertEquals("PeekNoticed", peeking.animationprocedure);
		world.tick(17);
		assertTrue(peeking.m_6084_());
		world.tick(1);
		assertFalse(peeking.m_6084_());
	}

	@Test
	void unnoticedItStaysAndALeavingPlayerResetsTheNotice() {
		TestWorld world = new TestWorld(0.5, 64, 0.5);
		// Placed about 11 blocks east, just beyond ten, so 40 ticks pass without it being noticed
		// or removed.
		TarnishPeekingEntity peeking = world.spawn(net.mcreator.tarnished.init.TarnishedModEntities.TARNISH_PEEKING.get(), 11, 64, 0);
		world.tick(40);
		assertTrue(peeking.m_6084_());
		// Stepping within range sets soundPlayed in its persistent data on the next tick; moving
		// 20 blocks away clears it one tick later.
		world.player.m_6021_(5, 64, 0.5);
		world.tick(1);
		assertTrue(peeking.getPersistentData().m_128471_("soundPlayed"));
		world.player.m_6021_(-20, 64, 0.5);
		world.tick(1);
		assertFalse(peeking.getPersistentData().m_128471_("soundPlayed"));
	}
}
