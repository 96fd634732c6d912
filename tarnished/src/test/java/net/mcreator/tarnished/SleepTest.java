/*
 * Checks the sleep spawn. Using a bed at night may bring a Tarnish behind it, at most once, marked
 * by the check flag on both the server and client PlayerVariables, and the flag clears when day
 * comes. useBedUntilTheSleeperComes uses the bed at BED every two ticks until a sleeper exists or
 * the uses run out.
 */
package net.mcreator.tarnished;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.tarnished.entity.TarnishSleepEntity;
import net.minecraft.core.BlockPos;

class SleepTest {
	static final BlockPos BED = new BlockPos(3, 64, 0);

	static boolean useBedUntilTheSleeperComes(TestWorld world, int uses) {
		// Stops early once a sleeper exists, so the return value tells whether any use brought
		// one.
		for (int i = 0; i < uses && world.all(TarnishSleepEntity.class).isEmpty(); i++) {
			world.player.m_7720_(BED);
			world.tick(2);
		}
		return !world.all(TarnishSleepEntity.class).isEmpty();
	}

	@Test
	void sleepingAtNightSometimesBringsATarnishBehindTheBedOnce() {
		TestWorld world = new TestWorld(0.5, 64, 0.5);
		world.run("/setblock 3 64 0 minecraft:red_bed[facing=north,part=foot]");
		world.run("/time set night");
		// Up to 400 tries, because each use only sometimes succeeds.
		assertTrue(useBedUntilTheSleeperComes(world, 400));
		TarnishSleepEntity sleeper = world.all(TarnishSleepEntity.class).get(0);
		// The foot is at (3, 64, 0) facing north; the sleeper stands at x 3.5, z 3.5, three blocks
		// further along +z.
		assertEquals(3.5, sleeper.m_20185_());
		assertEquals(3.5, sleeper.m_20189_());
		assertTrue(TestWorld.vars(world.player).check);
		assertTrue(TestWorld.vars(world.client.f_91074_).check);
		sleeper.m_146870_();
		// With check still set, another 100 uses bring no second sleeper.
		assertFalse(useBedUntilTheSleeperComes(world, 100));
	}

	@Test
	void usingTheBedByDayBringsNothing() {
		TestWorld world = new TestWorld(0.5, 64, 0.5);
		world.run("/setblock 3 64 0 minecraft:red_bed[facing=north,part=foot]");
		assertFalse(useBedUntilTheSleeperComes(world, 300));
		assertFalse(TestWorld.vars(world.player).check);
	}

	@Test
	void checkClearsWhenTheNightEnds() {
		TestWorld world = new TestWorld(0.5, 64, 0.5);
		world.run("/time set night");
		TestWorld.vars(world.player).check = TestWorld.vars(world.client.f_91074_).check = true;
		// The flag survives five ticks of night and clears on both sides within one tick of day.
		world.tick(5);
		assertTrue(TestWorld.vars(world.player).check);
		world.run("/time set day");
		world.tick(1);
		assertFalse(TestWorld.vars(world.player).check);
		assertFalse(TestWorld.vars(world.client.f_91074_).check);
	}
}
