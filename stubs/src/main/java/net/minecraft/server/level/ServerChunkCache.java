// Stand-in for the host (Minecraft 1.20.1): the server's chunk source; it records the region tickets that keep chunks loaded.
package net.minecraft.server.level;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkSource;

public class ServerChunkCache extends ChunkSource {
	public record Ticket(TicketType<?> type, ChunkPos pos, int distance, Object value) {
	}

	/** Each ticket with the tick it was last added at. */
	private final Map<Ticket, Long> tickets = new LinkedHashMap<>();
	private long ticketTick;

	public <T> void m_8387_(TicketType<T> type, ChunkPos pos, int distance, T value) {
		tickets.put(new Ticket(type, pos, distance, value), ticketTick);
	}

	/** At the start of each level tick: the tickets whose timeout has passed lapse. */
	public void tick() {
		ticketTick++;
		// A timeout of 0 lapses next tick here; Minecraft keeps such tickets.
		tickets.entrySet().removeIf(e -> ticketTick - e.getValue() > e.getKey().type().timeout());
	}

	public Set<Ticket> getTickets() {
		return tickets.keySet();
	}
}
