/*
 * Supplies GeckoLib paths for TarnishRunningEntity. Animation and geometry are constants shared
 * with the other Tarnish models; the texture comes from the entity each time it is requested.
 */
package net.mcreator.tarnished.entity.model;

import net.mcreator.tarnished.entity.TarnishRunningEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TarnishRunningModel extends GeoModel<TarnishRunningEntity> {

	@Override
	public ResourceLocation getAnimationResource(TarnishRunningEntity entity) {
		return new ResourceLocation("tarnished", "animations/tarnish.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TarnishRunningEntity entity) {
		return new ResourceLocation("tarnished", "geo/tarnish.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TarnishRunningEntity entity) {
		// getTexture must not return null, or the concatenation yields the path
		// textures/entities/null.png.
		return new ResourceLocation("tarnished", "textures/entities/" + entity.getTexture() + ".png");
	}

}
