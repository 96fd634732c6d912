/*
 * Resource lookup for TarnishHangingEntity. It reuses the shared tarnish animation and geometry
 * files and builds the texture path from the entity's own texture name on each call.
 */
package net.mcreator.tarnished.entity.model;

import net.mcreator.tarnished.entity.TarnishHangingEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TarnishHangingModel extends GeoModel<TarnishHangingEntity> {

	@Override
	public ResourceLocation getAnimationResource(TarnishHangingEntity entity) {
		return new ResourceLocation("tarnished", "animations/tarnish.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TarnishHangingEntity entity) {
		return new ResourceLocation("tarnished", "geo/tarnish.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TarnishHangingEntity entity) {
		// ResourceLocation only accepts lowercase path characters, so getTexture must return a
		// name made of those characters.
		return new ResourceLocation("tarnished", "textures/entities/" + entity.getTexture() + ".png");
	}

}
