/*
 * Resource mapping for TarnishUnderBedEntity. It uses the shared tarnish animation and geometry
 * and builds the texture path from the entity's texture name.
 */
package net.mcreator.tarnished.entity.model;

import net.mcreator.tarnished.entity.TarnishUnderBedEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TarnishUnderBedModel extends GeoModel<TarnishUnderBedEntity> {

	@Override
	public ResourceLocation getAnimationResource(TarnishUnderBedEntity entity) {
		return new ResourceLocation("tarnished", "animations/tarnish.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TarnishUnderBedEntity entity) {
		return new ResourceLocation("tarnished", "geo/tarnish.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TarnishUnderBedEntity entity) {
		// ResourceLocation rejects uppercase or other invalid path characters, so getTexture's
		// value must be a valid lowercase name.
		return new ResourceLocation("tarnished", "textures/entities/" + entity.getTexture() + ".png");
	}

}
