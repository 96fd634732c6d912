/*
 * Registers the single flesh particle type in the "tarnished" namespace. TarnishedModParticles
 * later binds a client sprite provider to this same entry.
 */
package net.mcreator.tarnished.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TarnishedModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "tarnished");
	/**
	 * Passing false means this particle type does not override the client's particle limit.
	 */
	public static final RegistryObject<SimpleParticleType> FLESH = REGISTRY.register("flesh", () -> new SimpleParticleType(false));
}
