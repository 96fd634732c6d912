/*
 * GeckoLib model for TarnishPeekingEntity. It points at the same animation and geo files as the
 * sibling models, so a change to those files affects every Tarnish model.
 */
package net.mcreator.tarnished.entity.model;

import net.mcreator.tarnished.entity.TarnishPeekingEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TarnishPeekingModel extends GeoModel<TarnishPeekingEntity> {

	@Override
	public ResourceLocation getAnimationResource(TarnishPeekingEntity entity) {
		return new ResourceLocation("tarnished", "animations/tarnish.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TarnishPeekingEntity entity) {
		return new ResourceLocation("tarnished", "geo/tarnish.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TarnishPeekingEntity entity) {
		// The texture is looked up again on every call, so a change to getTexture's result takes
		// effect on the next render.
		return new ResourceLocation("tarnished", "textures/entities/" + entity.getTexture() + ".png");
	}

}
