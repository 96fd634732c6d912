// Stand-in for the host (Minecraft 1.20.1): sound categories.
package net.minecraft.sounds;

public enum SoundSource {
	/**
	 * Minecraft has more categories than these four.
	 */
	MASTER, BLOCKS, NEUTRAL, AMBIENT
}
