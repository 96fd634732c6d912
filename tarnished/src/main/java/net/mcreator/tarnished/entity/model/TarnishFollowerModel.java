/*
 * Maps a TarnishFollowerEntity to its GeckoLib resources: it shares the tarnish animation and
 * geometry files, and its texture is picked per entity from getTexture.
 */
package net.mcreator.tarnished.entity.model;

import net.mcreator.tarnished.entity.TarnishFollowerEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TarnishFollowerModel extends GeoModel<TarnishFollowerEntity> {

	@Override
	public ResourceLocation getAnimationResource(TarnishFollowerEntity entity) {
		return new ResourceLocation("tarnished", "animations/tarnish.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TarnishFollowerEntity entity) {
		return new ResourceLocation("tarnished", "geo/tarnish.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TarnishFollowerEntity entity) {
		// The texture name becomes a path, so a getTexture value "x" gives
		// tarnished:textures/entities/x.png, read each time the model asks.
		return new ResourceLocation("tarnished", "textures/entities/" + entity.getTexture() + ".png");
	}

}
