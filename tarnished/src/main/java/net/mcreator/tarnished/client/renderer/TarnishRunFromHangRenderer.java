/*
 * Renders TarnishRunFromHangEntity through GeckoLib's entity renderer, with a
 * TarnishRunFromHangModel naming the geometry, texture and animation files it needs.
 */
package net.mcreator.tarnished.client.renderer;

import net.mcreator.tarnished.entity.TarnishRunFromHangEntity;
import net.mcreator.tarnished.entity.model.TarnishRunFromHangModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TarnishRunFromHangRenderer extends GeoEntityRenderer<TarnishRunFromHangEntity> {
	public TarnishRunFromHangRenderer(EntityRendererProvider.Context renderManager) {
		// One model object serves every entity of this type the renderer draws; it is asked for
		// the resource locations on each frame.
		super(renderManager, new TarnishRunFromHangModel());
	}
}
