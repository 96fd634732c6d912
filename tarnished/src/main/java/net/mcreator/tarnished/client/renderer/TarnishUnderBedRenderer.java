/*
 * Renders TarnishUnderBedEntity through GeckoLib's entity renderer, with a TarnishUnderBedModel
 * naming the geometry, texture and animation files it needs.
 */
package net.mcreator.tarnished.client.renderer;

import net.mcreator.tarnished.entity.TarnishUnderBedEntity;
import net.mcreator.tarnished.entity.model.TarnishUnderBedModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TarnishUnderBedRenderer extends GeoEntityRenderer<TarnishUnderBedEntity> {
	public TarnishUnderBedRenderer(EntityRendererProvider.Context renderManager) {
		// One model object serves every under-bed entity this renderer draws; it is asked for the
		// resource locations on each frame.
		super(renderManager, new TarnishUnderBedModel());
	}
}
