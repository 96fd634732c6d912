/*
 * Tells GeckoLib which animation, geometry and texture to use for a TarnishHuntEntity, and poses
 * two bones on each animation pass. The texture varies per entity, the head follows the look
 * direction, and the root copies rotations held on the entity.
 */
package net.mcreator.tarnished.entity.model;

import net.mcreator.tarnished.entity.TarnishHuntEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class TarnishHuntModel extends GeoModel<TarnishHuntEntity> {
	@Override
	public ResourceLocation getAnimationResource(TarnishHuntEntity entity) {
		return new ResourceLocation("tarnished", "animations/tarnish.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TarnishHuntEntity entity) {
		return new ResourceLocation("tarnished", "geo/tarnish.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TarnishHuntEntity entity) {
		// An entity whose getTexture() returns "red" uses textures/entities/red.png.
		return new ResourceLocation("tarnished", "textures/entities/" + entity.getTexture() + ".png");
	}

	@Override
	public void setCustomAnimations(TarnishHuntEntity animatable, long instanceId, AnimationState<TarnishHuntEntity> animationState) {
		// Base processing runs first, so the rotations below are written last.
		super.setCustomAnimations(animatable, instanceId, animationState);

		CoreGeoBone head = this.getAnimationProcessor().getBone("head");
		if (head != null) {
			EntityModelData entityData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
			// Converts degrees to radians: a 90 degree pitch becomes about 1.571.
			head.setRotX(entityData.headPitch() * ((float)Math.PI / 180F));
			head.setRotY(entityData.netHeadYaw() * ((float)Math.PI / 180F));
		}

		CoreGeoBone root = this.getAnimationProcessor().getBone("root");
		if (root != null) {
			// Root angles are used without conversion, unlike the head's.
			root.setRotX(animatable.getRootRotX());
			root.setRotY(animatable.getRootRotY());
			root.setRotZ(animatable.getRootRotZ());
		}
	}
}
