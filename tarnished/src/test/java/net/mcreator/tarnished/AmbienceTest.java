/*
 * Checks the ambient sounds played around a player. Creaks and whispers play underground, and on
 * the surface sounds only come at night. A quarter-hour cooldown limits how often they play. Each
 * test starts later than the one before it in name order: 2^40, then 2^42, then 2^44. That keeps
 * the shared cooldown from one test from blocking the next.
 */
package net.mcreator.tarnished;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/** The cooldown is shared by all, so the tests run in name order, each at a later time than the last. */
@TestMethodOrder(MethodOrderer.MethodName.class)
class AmbienceTest {
	static List<String[]> sounds(TestWorld world) {
		// Keeps only the mod's sound lines, strips the 16-character "sound tarnished:" prefix and
		// splits on spaces, so "sound tarnished:whisper1 at 9 30 -8" gives name, "at", x, y, z.
		return world.printed().stream().filter(l -> l.startsWith("sound tarnished:")).map(l -> l.substring(16).split("[ ]")).toList();
	}

	@Test
	void creaksAndEveryThirdAWhisperPlayRoundAPlayerUndergroundAtMostOnceAQuarterHour() {
		TestWorld cave = PlayerTimersTest.withoutWorldCycle(TestWorld.inCave(30));
		long time = 1L << 40;
		int whispers = 0;
		for (int i = 1; i <= 3; i++) {
			// Each round jumps 40000 ticks past the last, well beyond the cooldown, so one new
			// sound is due.
			cave.setTime(time += 40000, 1000);
			int played = i;
			assertTrue(cave.tickUntil(200, () -> sounds(cave).size() == played));
			String[] sound = sounds(cave).get(i - 1);
			assertTrue(sound[0].matches("muscle_creak[234]?|whisper[123]"), sound[0]);
			whispers += sound[0].startsWith("whisper") ? 1 : 0;
			// Horizontal distance from the x and z of the sound; y must stay within 2 of the cave
			// height 30.
			double distance = Math.hypot(Integer.parseInt(sound[2]), Integer.parseInt(sound[4]));
			assertTrue(distance >= 6 && distance <= 15 && Math.abs(Integer.parseInt(sound[3]) - 30) <= 2, String.join(" ", sound));
			if (i == 1) {
				// 17990 more ticks, just under the 18000 ticks of a quarter hour, must bring no
				// second sound.
				cave.tick(17990);
				assertEquals(1, sounds(cave).size());
			}
		}
		// Over the three sounds, exactly one is a whisper.
		assertEquals(1, whispers);
	}

	@Test
	void onTheSurfaceOnlyTheDarkNightIsSpooky() {
		TestWorld world = PlayerTimersTest.withoutWorldCycle(new TestWorld(0.5, 64, 0.5));
		world.setTime(1L << 42, 1000);
		world.tick(300);
		assertTrue(sounds(world).isEmpty());
		world.run("/time set night");
		// In daytime 300 ticks play nothing; after the time is set to night, a sound must come
		// within 1000 ticks.
		assertTrue(world.tickUntil(1000, () -> !sounds(world).isEmpty()));
	}

	@Test
	void theClientsOwnPlayerTicksLeaveTheCooldownToTheServer() {
		TestWorld cave = PlayerTimersTest.withoutWorldCycle(TestWorld.inCave(30));
		cave.setTime(1L << 44, 1000);
		// The host keeps the client's clock in step with the server's; its player ticks there too.
		cave.client.f_91073_.setGameTime(1L << 44);
		// A hundred END-phase player ticks for the client's own player at the same game time must
		// not use up the cooldown; the server still plays a sound within 200 ticks.
		for (int i = 0; i < 100; i++)
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, cave.client.f_91074_));
		assertTrue(cave.tickUntil(200, () -> !sounds(cave).isEmpty()));
	}
}
