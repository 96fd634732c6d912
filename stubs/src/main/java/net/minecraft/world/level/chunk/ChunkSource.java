// Stand-in for the host (Minecraft 1.20.1): a level's chunk source.
package net.minecraft.world.level.chunk;

public abstract class ChunkSource {
}
