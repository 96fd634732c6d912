/*
 * Renders TarnishFollowerEntity through GeckoLib's entity renderer, with a TarnishFollowerModel
 * naming the geometry, texture and animation files it needs.
 */
package net.mcreator.tarnished.client.renderer;

import net.mcreator.tarnished.entity.TarnishFollowerEntity;
import net.mcreator.tarnished.entity.model.TarnishFollowerModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TarnishFollowerRenderer extends GeoEntityRenderer<TarnishFollowerEntity> {
	public TarnishFollowerRenderer(EntityRendererProvider.Context renderManager) {
		// One model object serves every follower entity this renderer draws; it is asked for the
		// resource locations on each frame.
		super(renderManager, new TarnishFollowerModel());
	}
}
