/*
 * Maps a TarnishEntity to its GeckoLib resources. It uses the same tarnish animation and geometry
 * files as the follower model, and takes its texture from the entity's own getTexture.
 */
package net.mcreator.tarnished.entity.model;

import net.mcreator.tarnished.entity.TarnishEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TarnishModel extends GeoModel<TarnishEntity> {

	@Override
	public ResourceLocation getAnimationResource(TarnishEntity entity) {
		return new ResourceLocation("tarnished", "animations/tarnish.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TarnishEntity entity) {
		return new ResourceLocation("tarnished", "geo/tarnish.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TarnishEntity entity) {
		// Built on each call from the entity's current texture name; a name "x" resolves to
		// tarnished:textures/entities/x.png.
		return new ResourceLocation("tarnished", "textures/entities/" + entity.getTexture() + ".png");
	}

}
