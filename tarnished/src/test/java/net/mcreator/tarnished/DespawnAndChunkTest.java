/*
 * Checks the despawn timers and chunk tickets of the mod's entities. A wrap-around spawned by
 * command lasts exactly 100 ticks and leaves particles, sounds and a stopsound. The tarnish and
 * hanging mobs carry a 2400-tick timer effect, and removing that effect despawns the mob at once.
 * An entity tagged to keep its chunk holds a single ticket, and that ticket follows it when it
 * moves to another chunk.
 */
package net.mcreator.tarnished;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.tarnished.entity.TarnishEntity;
import net.mcreator.tarnished.entity.TarnishHangingEntity;
import net.mcreator.tarnished.entity.TarnishSleepEntity;
import net.mcreator.tarnished.entity.TarnishWrapAroundEntity;
import net.mcreator.tarnished.init.TarnishedModEntities;
import net.mcreator.tarnished.init.TarnishedModMobEffects;
import net.minecraft.server.level.ServerChunkCache;
import net.minecraft.server.level.TicketType;
import net.minecraft.world.level.ChunkPos;

class DespawnAndChunkTest {
	@Test
	void wrapAroundDespawnsAfterItsTimerWithFleshSoundAndStopsound() {
		TestWorld world = new TestWorld(0.5, 64, 0.5);
		world.run("/spawntarnishwrap");
		TarnishWrapAroundEntity wrap = world.all(TarnishWrapAroundEntity.class).get(0);
		// Alive after 99 ticks, removed on the 100th.
		world.tick(99);
		assertTrue(wrap.m_6084_());
		world.tick(1);
		assertTrue(wrap.m_213877_());
		List<String> printed = world.printed();
		// Particles print 1.5 above the player's feet at 0.5 64 0.5, while the sound prints at the
		// block position 0 64 0.
		assertTrue(printed.contains("particles tarnished:flesh x250 at 0.5 65.5 0.5"), printed::toString);
		assertTrue(printed.contains("sound tarnished:disappear at 0 64 0"));
		assertTrue(printed.contains("command stopsound @a * tarnished:breathing"));
		assertTrue(printed.contains("stopsound: stopped tarnished:breathing for " + world.player.m_6302_()));
		// Removal is the last thing printed, after the sounds and stopsound.
		assertEquals("tarnished:tarnish_wrap_around removed", printed.get(printed.size() - 1));
	}

	@Test
	void tarnishAndHangingGetTheLongTimerAndRemovingItDespawnsThem() {
		TestWorld world = new TestWorld(0.5, 64, 0.5);
		TarnishEntity tarnish = world.spawn(TarnishedModEntities.TARNISH.get(), 20, 64, 20);
		TarnishHangingEntity hanging = world.spawn(TarnishedModEntities.TARNISH_HANGING.get(), -20, 64, 20);
		// Both mobs start with a DESPAWN_TIMER whose m_19557_ is 2400 ticks.
		assertEquals(2400, tarnish.m_21124_(TarnishedModMobEffects.DESPAWN_TIMER.get()).m_19557_());
		assertEquals(2400, hanging.m_21124_(TarnishedModMobEffects.DESPAWN_TIMER.get()).m_19557_());
		// Spawned at -20 64 20, the hanging mob's particles print at the block centre plus 1.5 up:
		// -19.5 65.5 20.5.
		assertTrue(world.printed().contains("particles tarnished:flesh x250 at -19.5 65.5 20.5"));
		hanging.m_21195_(TarnishedModMobEffects.DESPAWN_TIMER.get());
		assertTrue(hanging.m_213877_());
		// Removing the effect despawns only the mob it was removed from.
		assertFalse(tarnish.m_213877_());
	}

	@Test
	void taggedEntityKeepsItsChunkLoadedAndPlayersDoNot() {
		TestWorld world = new TestWorld(0.5, 64, 0.5);
		TarnishSleepEntity sleep = world.spawn(TarnishedModEntities.TARNISH_SLEEP.get(), -20, 64, 40);
		world.tick(1);
		// x -20 and z 40 fall in chunk (-2, 2): floor(-20/16) is -2 and floor(40/16) is 2.
		ChunkPos chunk = new ChunkPos(-2, 2);
		// The only ticket is this one of type f_9449_ at level 2; the player's chunk gets none.
		assertEquals(List.of(new ServerChunkCache.Ticket(TicketType.f_9449_, chunk, 2, chunk)), List.copyOf(world.level.m_7726_().getTickets()));
		assertTrue(sleep.m_6084_());
	}

	@Test
	void theChunkATaggedEntityLeavesIsReleased() {
		TestWorld world = new TestWorld(0.5, 64, 0.5);
		TarnishSleepEntity sleep = world.spawn(TarnishedModEntities.TARNISH_SLEEP.get(), -20, 64, 40);
		world.tick(1);
		sleep.m_6021_(20, 64, 40);
		world.tick(2);
		ChunkPos chunk = new ChunkPos(1, 2);
		// After moving to x 20, chunk (1, 2) holds the only ticket, so the one for (-2, 2) has
		// been released within two ticks.
		assertEquals(List.of(new ServerChunkCache.Ticket(TicketType.f_9449_, chunk, 2, chunk)), List.copyOf(world.level.m_7726_().getTickets()));
	}
}
