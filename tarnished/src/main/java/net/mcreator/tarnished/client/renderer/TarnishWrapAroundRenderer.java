/*
 * Client-side renderer for TarnishWrapAroundEntity that passes GeckoLib's entity renderer a new
 * TarnishWrapAroundModel, so every lookup of model, texture and animation resources goes through
 * that model object.
 */
package net.mcreator.tarnished.client.renderer;

import net.mcreator.tarnished.entity.TarnishWrapAroundEntity;
import net.mcreator.tarnished.entity.model.TarnishWrapAroundModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TarnishWrapAroundRenderer extends GeoEntityRenderer<TarnishWrapAroundEntity> {
	public TarnishWrapAroundRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new TarnishWrapAroundModel());
	}
}
