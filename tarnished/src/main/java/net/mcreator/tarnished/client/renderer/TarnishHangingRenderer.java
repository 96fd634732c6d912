/*
 * Renders TarnishHangingEntity through GeckoLib's entity renderer, with a TarnishHangingModel
 * naming the geometry, texture and animation files it needs.
 */
package net.mcreator.tarnished.client.renderer;

import net.mcreator.tarnished.entity.TarnishHangingEntity;
import net.mcreator.tarnished.entity.model.TarnishHangingModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TarnishHangingRenderer extends GeoEntityRenderer<TarnishHangingEntity> {
	public TarnishHangingRenderer(EntityRendererProvider.Context renderManager) {
		// One model object serves every hanging entity this renderer draws; it is asked for the
		// resource locations on each frame.
		super(renderManager, new TarnishHangingModel());
	}
}
