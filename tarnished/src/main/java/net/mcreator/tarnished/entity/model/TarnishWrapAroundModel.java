/*
 * GeckoLib model for TarnishWrapAroundEntity. It reuses the common animation and geometry files
 * and resolves the texture from the entity on each call.
 */
package net.mcreator.tarnished.entity.model;

import net.mcreator.tarnished.entity.TarnishWrapAroundEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TarnishWrapAroundModel extends GeoModel<TarnishWrapAroundEntity> {

	@Override
	public ResourceLocation getAnimationResource(TarnishWrapAroundEntity entity) {
		return new ResourceLocation("tarnished", "animations/tarnish.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TarnishWrapAroundEntity entity) {
		return new ResourceLocation("tarnished", "geo/tarnish.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TarnishWrapAroundEntity entity) {
		// For an entity whose getTexture returns "abc", this resolves to textures/entities/abc.png
		// in the tarnished namespace.
		return new ResourceLocation("tarnished", "textures/entities/" + entity.getTexture() + ".png");
	}

}
