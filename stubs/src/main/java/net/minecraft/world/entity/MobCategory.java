// Stand-in for the host (Minecraft 1.20.1): mob categories.
package net.minecraft.world.entity;

public enum MobCategory {
	/**
	 * Minecraft has more categories than these two.
	 */
	MONSTER, MISC
}
