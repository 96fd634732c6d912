/*
 * Checks the per-player spawn commands and the per-player spawn timer for the Tarnish variants.
 * The helpers read the last printed line, measure distance to a point, and count the three cave
 * variants together. withoutWorldCycle pushes the three world-wide cooldowns to NEVER, so during a
 * timed test only the per-player timer can spawn. The tests cover placement ranges, the light,
 * ceiling and line-of-sight rules, the depth rule that picks the variant, and the Nether
 * exception.
 */
package net.mcreator.tarnished;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.tarnished.entity.TarnishEntity;
import net.mcreator.tarnished.entity.TarnishFollowerEntity;
import net.mcreator.tarnished.entity.TarnishHangingEntity;
import net.mcreator.tarnished.entity.TarnishWrapAroundEntity;
import net.mcreator.tarnished.network.TarnishedModVariables.MapVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

class PlayerTimersTest {
	static String last(TestWorld world) {
		// Throws if nothing has been printed since the world was built.
		List<String> printed = world.printed();
		return printed.get(printed.size() - 1);
	}

	static double distance(Entity entity, double x, double y, double z) {
		// Square root of m_20275_ at the given point; callers compare the result with ranges in
		// blocks.
		return Math.sqrt(entity.m_20275_(x, y, z));
	}

	static int spawned(TestWorld world) {
		// Follower, peeking and other types are left out, so a timed spawn is detected only
		// through these three.
		return world.all(TarnishEntity.class).size() + world.all(TarnishHangingEntity.class).size() + world.all(TarnishWrapAroundEntity.class).size();
	}

	static TestWorld withoutWorldCycle(TestWorld world) {
		MapVariables vars = world.vars();
		// NEVER is far larger than any tick count run here, so these cooldowns cannot reach zero.
		vars.tarnish1spawncooldown = vars.tarnishfollowspawncooldown = vars.bedpeekcooldown = WorldSpawnCycleTest.NEVER;
		return world;
	}

	@Test
	void commandsSpawnEachVariantWhereItsRulesAllow() {
		TestWorld cave = TestWorld.inCave(30);
		cave.run("/spawntarnish");
		TarnishEntity tarnish = cave.all(TarnishEntity.class).get(0);
		// The message carries the entity's integer X and Z with the fixed Y of 30.
		assertTrue(last(cave).endsWith("] Tarnish spawned at " + tarnish.m_146903_() + ", 30, " + tarnish.m_146907_() + "!"));
		// The spot must lie between 11 and 26 blocks from the player's centre at (0.5, 30, 0.5).
		assertTrue(distance(tarnish, 0.5, 30, 0.5) >= 11 && distance(tarnish, 0.5, 30, 0.5) <= 26);
		cave.run("/spawntarnishhanging");
		TarnishHangingEntity hanging = cave.all(TarnishHangingEntity.class).get(0);
		// y 35 is the top air layer of the cave, which runs from 30 to 35.
		assertEquals(35, hanging.m_20186_());
		assertTrue(last(cave).contains("] Tarnish Hanging spawned at "));
		cave.run("/spawntarnishwrap");
		// The Wrap Around appears on the player's own X of 0.5.
		assertEquals(0.5, cave.all(TarnishWrapAroundEntity.class).get(0).m_20185_());
		assertTrue(last(cave).endsWith("] Tarnish Wrap Around spawned at your position!"));
		cave.run("/resettarnishspawn");
		assertTrue(last(cave).endsWith("] Tarnish spawn timer reset!"));
		TestWorld surface = new TestWorld(0.5, 64, 0.5);
		surface.run("/spawntarnishfollower");
		TarnishFollowerEntity follower = surface.all(TarnishFollowerEntity.class).get(0);
		assertTrue(last(surface).endsWith("] Tarnish Follower spawned in the distance!"));
		assertEquals(64, follower.m_20186_());
		// The follower stays on the surface at y 64, between 24 and 61 blocks from the origin.
		assertTrue(distance(follower, 0, 64, 0) >= 24 && distance(follower, 0, 64, 0) <= 61);
	}

	@Test
	void caveSpotsNeedLightFourOrLessAndHangingSpotsACeiling() {
		TestWorld pit = new TestWorld(0.5, 30, 0.5);
		// Clears y 30 to 63 over 61 by 61 blocks, leaving the floor open above with no nearby
		// ceiling.
		pit.run("/fill -30 30 -30 30 63 30 minecraft:air");
		pit.run("/spawntarnish");
		// By day the floor is too bright; after nightfall the hanging variant still fails for lack
		// of a ceiling, while the plain Tarnish now spawns.
		assertTrue(last(pit).endsWith("] Failed to find spawn position! Make sure you're in a dark area underground or in the Nether."));
		pit.run("/time set night");
		pit.run("/spawntarnishhanging");
		assertTrue(last(pit).endsWith("] Failed to find spawn position for hanging variant! Make sure you're in a dark area with ceiling space."));
		pit.run("/spawntarnish");
		assertEquals(1, pit.all(TarnishEntity.class).size());
	}

	@Test
	void aSpotMustSeeThePlayerThroughFewBlocks() {
		TestWorld cave = TestWorld.inCave(30);
		// Walls the player into a 3-by-3 chamber three blocks tall, so every spot 11 or more
		// blocks away is behind stone, and both commands find nothing.
		cave.run("/fill -9 30 -9 9 35 9 minecraft:stone");
		cave.run("/fill -1 30 -1 1 32 1 minecraft:air");
		cave.run("/spawntarnish");
		assertTrue(cave.all(TarnishEntity.class).isEmpty());
		cave.run("/spawntarnishfollower");
		assertTrue(last(cave).endsWith("] Failed to spawn Tarnish Follower!"));
	}

	@Test
	void timedSpawnComesAfterThirtyMinutesBelowYFifty() {
		TestWorld cave = withoutWorldCycle(TestWorld.inCave(30));
		// Nothing by tick 35995 and a spawn within the next 100 ticks brackets 36000 ticks, thirty
		// minutes at 20 ticks a second.
		cave.tick(35995);
		assertEquals(0, spawned(cave));
		assertTrue(cave.tickUntil(100, () -> spawned(cave) > 0));
	}

	@Test
	void timedSpawnAboveYFiftyInTheOverworldIsOnlyTheWrapAround() {
		// At y 52 the timer must produce a Wrap Around and no other cave variant.
		TestWorld cave = withoutWorldCycle(TestWorld.inCave(52));
		assertTrue(cave.tickUntil(36200, () -> spawned(cave) > 0));
		assertEquals(1, cave.all(TarnishWrapAroundEntity.class).size());
		assertEquals(1, spawned(cave));
	}

	@Test
	void timedSpawnInTheNetherMayBeAnyVariantAtAnyHeight() {
		TestWorld world = withoutWorldCycle(new TestWorld(0.5, 64, 0.5));
		// Moves the player into the Nether at y 52 and clears a 61-by-61 pocket there.
		world.player.m_8999_(world.server.m_129880_(Level.f_46429_), 0.5, 52, 0.5, 0, 0);
		world.run("/fill -30 52 -30 30 57 30 minecraft:air");
		boolean notWrap = false;
		// Up to eight rounds of reset, wait and clear, ending once a spawn is not a Wrap Around,
		// since a single random round may pick it anyway.
		for (int round = 0; round < 8 && !notWrap; round++) {
			world.run("/resettarnishspawn");
			assertTrue(world.tickUntil(36200, () -> spawned(world) > 0));
			notWrap = world.all(TarnishWrapAroundEntity.class).isEmpty();
			world.tick(101);
			// Every non-player entity is removed so the next round starts empty.
			world.all(Entity.class).stream().filter(e -> !(e instanceof net.minecraft.world.entity.player.Player)).forEach(Entity::m_146870_);
		}
		assertTrue(notWrap);
	}
}
