/*
 * Renders TarnishDragEntity through GeckoLib's entity renderer, which gets the entity's geometry,
 * texture and animation locations from a TarnishDragModel.
 */
package net.mcreator.tarnished.client.renderer;

import net.mcreator.tarnished.entity.TarnishDragEntity;
import net.mcreator.tarnished.entity.model.TarnishDragModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TarnishDragRenderer extends GeoEntityRenderer<TarnishDragEntity> {
	public TarnishDragRenderer(EntityRendererProvider.Context renderManager) {
		// The model is made once per renderer and kept for its lifetime, asked on each frame where
		// the entity's files are.
		super(renderManager, new TarnishDragModel());
	}
}
