// Stand-in for the host (Minecraft 1.20.1): the two parts of a bed.
package net.minecraft.world.level.block.state.properties;

public enum BedPart {
	HEAD, FOOT;

	@Override
	public String toString() {
		return name().toLowerCase();
	}
}
