// Stand-in for the host (Minecraft 1.20.1): the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Eight door, gate and trapdoor sounds only; the game defines every vanilla sound.
 */
public class SoundEvents {
	public static final SoundEvent f_12627_ = of("block.wooden_door.open");
	public static final SoundEvent f_12626_ = of("block.wooden_door.close");
	public static final SoundEvent f_12056_ = of("block.iron_door.open");
	public static final SoundEvent f_12055_ = of("block.iron_door.close");
	public static final SoundEvent f_11873_ = of("block.fence_gate.open");
	public static final SoundEvent f_11872_ = of("block.fence_gate.close");
	public static final SoundEvent f_12012_ = of("block.iron_trapdoor.open");
	public static final SoundEvent f_12011_ = of("block.iron_trapdoor.close");

	private static SoundEvent of(String path) {
		return SoundEvent.m_262824_(new ResourceLocation("minecraft", path));
	}
}
