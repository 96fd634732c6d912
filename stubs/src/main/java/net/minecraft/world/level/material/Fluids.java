// Stand-in for the host (Minecraft 1.20.1): the fluids the stand-in's world holds.
package net.minecraft.world.level.material;

public class Fluids {
	public static final Fluid f_76191_ = new Fluid();
	public static final Fluid f_76193_ = new Fluid();
}
