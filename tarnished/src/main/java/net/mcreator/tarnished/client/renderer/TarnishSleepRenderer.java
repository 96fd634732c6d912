/*
 * Renders TarnishSleepEntity through GeckoLib's entity renderer, with a TarnishSleepModel naming
 * the geometry, texture and animation files it needs.
 */
package net.mcreator.tarnished.client.renderer;

import net.mcreator.tarnished.entity.TarnishSleepEntity;
import net.mcreator.tarnished.entity.model.TarnishSleepModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TarnishSleepRenderer extends GeoEntityRenderer<TarnishSleepEntity> {
	public TarnishSleepRenderer(EntityRendererProvider.Context renderManager) {
		// One model object serves every sleep entity this renderer draws; it is asked for the
		// resource locations on each frame.
		super(renderManager, new TarnishSleepModel());
	}
}
