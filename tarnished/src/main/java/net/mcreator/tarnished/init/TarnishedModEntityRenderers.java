/*
 * Binds each of the ten entity types from TarnishedModEntities to its renderer class, on the
 * client only, when the mod event bus fires the renderer registration event. The renderers are
 * passed as constructor references. The event's owner calls each reference later with a context it
 * supplies, so no renderer is built here. The class keeps no state, and its one method is found
 * and called through the subscriber annotation.
 */
package net.mcreator.tarnished.init;

import net.mcreator.tarnished.client.renderer.TarnishDragRenderer;
import net.mcreator.tarnished.client.renderer.TarnishFollowerRenderer;
import net.mcreator.tarnished.client.renderer.TarnishHangingRenderer;
import net.mcreator.tarnished.client.renderer.TarnishPeekingRenderer;
import net.mcreator.tarnished.client.renderer.TarnishRenderer;
import net.mcreator.tarnished.client.renderer.TarnishRunFromHangRenderer;
import net.mcreator.tarnished.client.renderer.TarnishRunningRenderer;
import net.mcreator.tarnished.client.renderer.TarnishSleepRenderer;
import net.mcreator.tarnished.client.renderer.TarnishUnderBedRenderer;
import net.mcreator.tarnished.client.renderer.TarnishWrapAroundRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the MOD bus and only for the client distribution, so a dedicated server never
 * loads the renderer classes imported above.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TarnishedModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Each get() is called inside the event, when the entity types already exist in their
		// registry. Calling get() on a RegistryObject before its registry is filled throws.
		event.registerEntityRenderer(TarnishedModEntities.TARNISH.get(), TarnishRenderer::new);
		event.registerEntityRenderer(TarnishedModEntities.TARNISH_HANGING.get(), TarnishHangingRenderer::new);
		event.registerEntityRenderer(TarnishedModEntities.TARNISH_WRAP_AROUND.get(), TarnishWrapAroundRenderer::new);
		event.registerEntityRenderer(TarnishedModEntities.TARNISH_FOLLOWER.get(), TarnishFollowerRenderer::new);
		event.registerEntityRenderer(TarnishedModEntities.TARNISH_SLEEP.get(), TarnishSleepRenderer::new);
		event.registerEntityRenderer(TarnishedModEntities.TARNISH_PEEKING.get(), TarnishPeekingRenderer::new);
		event.registerEntityRenderer(TarnishedModEntities.TARNISH_RUNNING.get(), TarnishRunningRenderer::new);
		event.registerEntityRenderer(TarnishedModEntities.TARNISH_UNDER_BED.get(), TarnishUnderBedRenderer::new);
		event.registerEntityRenderer(TarnishedModEntities.TARNISH_DRAG.get(), TarnishDragRenderer::new);
		event.registerEntityRenderer(TarnishedModEntities.TARNISH_RUN_FROM_HANG.get(), TarnishRunFromHangRenderer::new);
	}
}
