// Stand-in for the host (Minecraft 1.20.1): the reasons a mob spawns.
package net.minecraft.world.entity;

public enum MobSpawnType {
	/**
	 * Minecraft has many more spawn reasons.
	 */
	MOB_SUMMONED
}
