// Stand-in for the host (Minecraft 1.20.1): data shared by a group of spawns.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
