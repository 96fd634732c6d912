/*
 * Renders TarnishEntity through GeckoLib's entity renderer, with a TarnishModel naming the
 * geometry, texture and animation files it needs.
 */
package net.mcreator.tarnished.client.renderer;

import net.mcreator.tarnished.entity.TarnishEntity;
import net.mcreator.tarnished.entity.model.TarnishModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TarnishRenderer extends GeoEntityRenderer<TarnishEntity> {
	public TarnishRenderer(EntityRendererProvider.Context renderManager) {
		// One model object serves every entity this renderer draws; it is asked for the resource
		// locations on each frame.
		super(renderManager, new TarnishModel());
	}
}
