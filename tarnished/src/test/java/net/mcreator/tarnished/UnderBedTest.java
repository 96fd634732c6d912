/*
 * Checks the under-bed Tarnish. withBed silences the world cycle and puts a west-facing bed, head
 * at (5, 64, 0) and foot at (6, 64, 0), under a stone roof. Both the command and the timer must
 * place the entity on the foot's block centre at y 64 with yaw 180. A bed on bedrock is skipped,
 * and the timer leaves a bed alone when a torch lights it.
 */
package net.mcreator.tarnished;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.tarnished.entity.TarnishUnderBedEntity;

class UnderBedTest {
	/** A bed facing west under a roof, its head nearer the player than its foot. */
	static TestWorld withBed() {
		TestWorld world = PlayerTimersTest.withoutWorldCycle(new TestWorld(0.5, 64, 0.5));
		world.run("/fill 4 65 -1 7 65 1 minecraft:stone");
		world.run("/setblock 6 64 0 minecraft:red_bed[facing=west,part=foot]");
		world.run("/setblock 5 64 0 minecraft:red_bed[facing=west,part=head]");
		return world;
	}

	static void assertAtFootTurnedByFacing(TestWorld world) {
		TarnishUnderBedEntity underBed = world.all(TarnishUnderBedEntity.class).get(0);
		assertEquals(6.5, underBed.m_20185_());
		assertEquals(64, underBed.m_20186_());
		assertEquals(0.5, underBed.m_20189_());
		// A west-facing bed gives yaw 180 here.
		assertEquals(180, underBed.m_146908_());
	}

	@Test
	void commandPutsTheTarnishAtTheFootOfTheNearestBedFacingItsEnd() {
		TestWorld world = withBed();
		world.run("/spawntarnishunderbed");
		assertAtFootTurnedByFacing(world);
		assertTrue(PlayerTimersTest.last(world).endsWith("] Tarnish Under Bed spawned facing the end of the bed!"));
	}

	@Test
	void bedsOnBedrockAreSkipped() {
		TestWorld world = withBed();
		// Bedrock under both halves makes the search skip this bed, so the fallback spot in front
		// is used, at z 4.5 from the player's z 0.5.
		world.run("/fill 5 63 0 6 63 0 minecraft:bedrock");
		world.run("/spawntarnishunderbed");
		assertEquals(4.5, world.all(TarnishUnderBedEntity.class).get(0).m_20189_());
		assertTrue(PlayerTimersTest.last(world).endsWith("] No bed found, spawned in front!"));
	}

	@Test
	void timerSpawnsUnderADarkBed() {
		TestWorld world = withBed();
		// Waits up to 48001 ticks for the timed spawn.
		assertTrue(world.tickUntil(48001, () -> !world.all(TarnishUnderBedEntity.class).isEmpty()));
		assertAtFootTurnedByFacing(world);
	}

	@Test
	void timerLeavesABedLitAboveThree() {
		TestWorld world = withBed();
		// A torch beside the foot raises the light above three, so a full 48001 ticks pass with no
		// spawn.
		world.run("/setblock 7 64 0 minecraft:torch");
		world.tick(48001);
		assertTrue(world.all(TarnishUnderBedEntity.class).isEmpty());
	}
}
