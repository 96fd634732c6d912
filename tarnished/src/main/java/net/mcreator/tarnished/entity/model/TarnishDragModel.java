/*
 * Tells GeckoLib which animation, geometry and texture to use for TarnishDragEntity. The animation
 * and geometry files are fixed and shared with the other Tarnish models; only the texture depends
 * on the entity.
 */
package net.mcreator.tarnished.entity.model;

import net.mcreator.tarnished.entity.TarnishDragEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TarnishDragModel extends GeoModel<TarnishDragEntity> {

	@Override
	public ResourceLocation getAnimationResource(TarnishDragEntity entity) {
		return new ResourceLocation("tarnished", "animations/tarnish.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TarnishDragEntity entity) {
		return new ResourceLocation("tarnished", "geo/tarnish.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TarnishDragEntity entity) {
		// If getTexture returns "abc", the path becomes textures/entities/abc.png in the tarnished
		// namespace.
		return new ResourceLocation("tarnished", "textures/entities/" + entity.getTexture() + ".png");
	}

}
