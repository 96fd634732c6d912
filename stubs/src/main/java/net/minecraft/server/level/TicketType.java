// Stand-in for the host (Minecraft 1.20.1): kinds of chunk tickets; a ticket lapses its timeout in ticks after it was last added.
package net.minecraft.server.level;

import net.minecraft.world.level.ChunkPos;

public record TicketType<T>(String name, long timeout) {
	public static final TicketType<ChunkPos> f_9449_ = new TicketType<>("unknown", 1);
}
