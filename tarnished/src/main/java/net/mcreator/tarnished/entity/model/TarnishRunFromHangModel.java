/*
 * GeckoLib resources for TarnishRunFromHangEntity: a fixed shared animation file, a fixed shared
 * geometry file, and a texture chosen by the entity.
 */
package net.mcreator.tarnished.entity.model;

import net.mcreator.tarnished.entity.TarnishRunFromHangEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TarnishRunFromHangModel extends GeoModel<TarnishRunFromHangEntity> {

	@Override
	public ResourceLocation getAnimationResource(TarnishRunFromHangEntity entity) {
		return new ResourceLocation("tarnished", "animations/tarnish.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TarnishRunFromHangEntity entity) {
		return new ResourceLocation("tarnished", "geo/tarnish.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TarnishRunFromHangEntity entity) {
		// The texture name is placed between textures/entities/ and .png. For example, "abc" maps
		// to textures/entities/abc.png.
		return new ResourceLocation("tarnished", "textures/entities/" + entity.getTexture() + ".png");
	}

}
