// Stand-in for the host (Minecraft 1.20.1): kinds of chunk tickets.
package net.minecraft.server.level;

import net.minecraft.world.level.ChunkPos;

public record TicketType<T>(String name) {
	public static final TicketType<ChunkPos> f_9445_ = new TicketType<>("forced");
}
