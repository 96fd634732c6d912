/*
 * Renders TarnishRunningEntity through GeckoLib's entity renderer, with a TarnishRunningModel
 * naming the geometry, texture and animation files it needs.
 */
package net.mcreator.tarnished.client.renderer;

import net.mcreator.tarnished.entity.TarnishRunningEntity;
import net.mcreator.tarnished.entity.model.TarnishRunningModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TarnishRunningRenderer extends GeoEntityRenderer<TarnishRunningEntity> {
	public TarnishRunningRenderer(EntityRendererProvider.Context renderManager) {
		// One model object serves every running entity this renderer draws; it is asked for the
		// resource locations on each frame.
		super(renderManager, new TarnishRunningModel());
	}
}
