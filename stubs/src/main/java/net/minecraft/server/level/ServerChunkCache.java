// Stand-in for the host (Minecraft 1.20.1): the server's chunk source; it records the region tickets that keep chunks loaded.
package net.minecraft.server.level;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkSource;

public class ServerChunkCache extends ChunkSource {
	public record Ticket(TicketType<?> type, ChunkPos pos, int distance, Object value) {
	}

	private final Set<Ticket> tickets = new LinkedHashSet<>();

	public <T> void m_8387_(TicketType<T> type, ChunkPos pos, int distance, T value) {
		tickets.add(new Ticket(type, pos, distance, value));
	}

	public Set<Ticket> getTickets() {
		return tickets;
	}
}
