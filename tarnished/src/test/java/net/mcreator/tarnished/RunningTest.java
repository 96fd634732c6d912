/*
 * Checks the running Tarnish. The command places it 8 blocks to the player's side and 2 ahead,
 * turning with the player's yaw, and lands on top of a taller column. It refuses when another
 * Tarnish is within forty blocks. A per-player timer spawns it, and its reset command restarts
 * that count.
 */
package net.mcreator.tarnished;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.tarnished.entity.TarnishRunningEntity;
import net.mcreator.tarnished.init.TarnishedModEntities;

class RunningTest {
	@Test
	void commandSpawnsItEightAsideAndTwoAheadOnTheSurface() {
		TestWorld world = new TestWorld(0.5, 64, 0.5);
		// A stone pillar capped with leaves at x -8, z -2 is where the 180-degree case lands, so
		// that case expects y 67 instead of 64.
		world.run("/fill -8 64 -2 -8 66 -2 minecraft:stone");
		world.run("/setblock -8 67 -2 minecraft:oak_leaves");
		float[] yaws = {0, 90, 180, 270};
		// For yaw 0 the spot is (8.5, 64, 2.5), 8 across and 2 ahead of the player at (0.5, 0.5);
		// each later yaw turns it a quarter turn.
		double[][] expected = {{8.5, 64, 2.5}, {-1.5, 64, 8.5}, {-7.5, 67, -1.5}, {2.5, 64, -7.5}};
		for (int i = 0; i < yaws.length; i++) {
			// Earlier runners are removed so that get(0) is the new one, and so they cannot count
			// as a nearby Tarnish.
			world.all(TarnishRunningEntity.class).forEach(TarnishRunningEntity::m_146870_);
			world.player.m_146922_(yaws[i]);
			world.run("/spawntarnishrunning");
			TarnishRunningEntity running = world.all(TarnishRunningEntity.class).get(0);
			assertEquals(List.of(expected[i][0], expected[i][1], expected[i][2]), List.of(running.m_20185_(), running.m_20186_(), running.m_20189_()));
			assertTrue(PlayerTimersTest.last(world).endsWith("] Tarnish Running spawned!"));
		}
	}

	@Test
	void refusedWithATarnishWithinForty() {
		TestWorld world = new TestWorld(0.5, 64, 0.5);
		// A hanging Tarnish 30 blocks away is inside forty, so the command must refuse.
		world.spawn(TarnishedModEntities.TARNISH_HANGING.get(), 30, 64, 0);
		world.run("/spawntarnishrunning");
		assertTrue(world.all(TarnishRunningEntity.class).isEmpty());
		assertTrue(PlayerTimersTest.last(world).endsWith("] Failed to spawn Tarnish Running! Make sure no other Tarnish entities are nearby."));
	}

	@Test
	void timerSpawnsItAfterFortyFiveMinutesAndTheResetStartsAgain() {
		TestWorld world = PlayerTimersTest.withoutWorldCycle(new TestWorld(0.5, 64, 0.5));
		// Encloses the player in a 5-by-5 stone room three blocks tall.
		world.run("/fill -5 64 -5 5 69 5 minecraft:stone");
		world.run("/fill -2 64 -2 2 66 2 minecraft:air");
		// 20000 ticks pass before the reset. Nothing appears in the next 53990 ticks, but a spawn
		// comes within 12020 more, so the count restarted at the reset.
		world.tick(20000);
		world.run("/resettarnishrunningtimer");
		assertTrue(PlayerTimersTest.last(world).endsWith("] Tarnish Running spawn timer reset!"));
		world.tick(53990);
		assertTrue(world.all(TarnishRunningEntity.class).isEmpty());
		assertTrue(world.tickUntil(12020, () -> !world.all(TarnishRunningEntity.class).isEmpty()));
	}
}
