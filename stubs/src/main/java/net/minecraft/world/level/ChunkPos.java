// Stand-in for the host (Minecraft 1.20.1): a chunk's coordinates.
package net.minecraft.world.level;

public record ChunkPos(int x, int z) {
}
