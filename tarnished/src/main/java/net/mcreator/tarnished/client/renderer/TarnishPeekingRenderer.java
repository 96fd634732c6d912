/*
 * Renders TarnishPeekingEntity through GeckoLib's entity renderer, with a TarnishPeekingModel
 * naming the geometry, texture and animation files it needs.
 */
package net.mcreator.tarnished.client.renderer;

import net.mcreator.tarnished.entity.TarnishPeekingEntity;
import net.mcreator.tarnished.entity.model.TarnishPeekingModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TarnishPeekingRenderer extends GeoEntityRenderer<TarnishPeekingEntity> {
	public TarnishPeekingRenderer(EntityRendererProvider.Context renderManager) {
		// One model object serves every peeking entity this renderer draws; it is asked for the
		// resource locations on each frame.
		super(renderManager, new TarnishPeekingModel());
	}
}
