/*
 * GeckoLib model for TarnishSleepEntity. Only the texture varies per entity; the animation and geo
 * files are shared constants.
 */
package net.mcreator.tarnished.entity.model;

import net.mcreator.tarnished.entity.TarnishSleepEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TarnishSleepModel extends GeoModel<TarnishSleepEntity> {

	@Override
	public ResourceLocation getAnimationResource(TarnishSleepEntity entity) {
		return new ResourceLocation("tarnished", "animations/tarnish.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TarnishSleepEntity entity) {
		return new ResourceLocation("tarnished", "geo/tarnish.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TarnishSleepEntity entity) {
		// A new ResourceLocation is built on every call from the entity's current texture name.
		return new ResourceLocation("tarnished", "textures/entities/" + entity.getTexture() + ".png");
	}

}
