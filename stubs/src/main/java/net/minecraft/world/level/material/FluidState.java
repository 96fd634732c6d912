// Stand-in for the host (Minecraft 1.20.1): the fluid in a block.
package net.minecraft.world.level.material;

public record FluidState(Fluid fluid, boolean source) {
	public Fluid m_76152_() {
		return fluid;
	}

	public boolean m_76170_() {
		return source;
	}
}
