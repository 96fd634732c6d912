/*
 * On the client only, attaches FleshParticle's provider to the FLESH type. The game then loads the
 * sprite set for that type and builds each flesh particle through this provider.
 */
package net.mcreator.tarnished.init;

import net.mcreator.tarnished.client.particle.FleshParticle;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TarnishedModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		event.registerSpriteSet(TarnishedModParticleTypes.FLESH.get(), FleshParticle::provider);
	}
}
