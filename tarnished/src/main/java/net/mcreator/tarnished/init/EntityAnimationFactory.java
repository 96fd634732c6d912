/*
 * Runs on every living-entity tick and, for each of the ten Tarnish entity classes, passes a
 * pending animation name from the synced value into the entity's animationprocedure field. The
 * string "undefined" serves as the marker for "nothing pending". Each request is therefore used
 * once: after it is read, the synced value goes back to the marker. The handler works with state
 * each entity class exposes: getSyncedAnimation, setAnimation and the animationprocedure field.
 */
package net.mcreator.tarnished.init;

import net.mcreator.tarnished.entity.TarnishDragEntity;
import net.mcreator.tarnished.entity.TarnishEntity;
import net.mcreator.tarnished.entity.TarnishFollowerEntity;
import net.mcreator.tarnished.entity.TarnishHangingEntity;
import net.mcreator.tarnished.entity.TarnishPeekingEntity;
import net.mcreator.tarnished.entity.TarnishRunFromHangEntity;
import net.mcreator.tarnished.entity.TarnishRunningEntity;
import net.mcreator.tarnished.entity.TarnishSleepEntity;
import net.mcreator.tarnished.entity.TarnishUnderBedEntity;
import net.mcreator.tarnished.entity.TarnishWrapAroundEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// Moves a synced animation request into the entity's animationprocedure and resets the synced value
@Mod.EventBusSubscriber
public class EntityAnimationFactory {

	/**
	 * Registered on the default Forge event bus through the class annotation and called once per
	 * tick for each living entity. Entities that are not Tarnish types fall through every
	 * instanceof check, so nothing changes for them.
	 */
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// Guards against a missing event or entity before any cast. If either is null, the tick is
		// ignored.
		if (event != null && event.getEntity() != null) {

			// The checks are separate ifs, not else-if. Every matching type below is tested in
			// turn, and adding a new Tarnish entity type means adding another block like this one.
			if (event.getEntity() instanceof TarnishEntity) {
				String animation = ((TarnishEntity) event.getEntity()).getSyncedAnimation();
				// Compares to the marker with equals, so getSyncedAnimation must not return null
				// or this throws. For example, a synced value of "attack" sets animationprocedure
				// to "attack" and then resets the synced value to "undefined", so the next tick
				// skips this block.
				if (!animation.equals("undefined")) {
					((TarnishEntity) event.getEntity()).setAnimation("undefined");
					((TarnishEntity) event.getEntity()).animationprocedure = animation;
				}
			}
			// The same handoff applies to the hanging type. Its synced value and
			// animationprocedure are separate from those of any other entity.
			if (event.getEntity() instanceof TarnishHangingEntity) {
				String animation = ((TarnishHangingEntity) event.getEntity()).getSyncedAnimation();
				if (!animation.equals("undefined")) {
					((TarnishHangingEntity) event.getEntity()).setAnimation("undefined");
					((TarnishHangingEntity) event.getEntity()).animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof TarnishWrapAroundEntity) {
				String animation = ((TarnishWrapAroundEntity) event.getEntity()).getSyncedAnimation();
				if (!animation.equals("undefined")) {
					((TarnishWrapAroundEntity) event.getEntity()).setAnimation("undefined");
					((TarnishWrapAroundEntity) event.getEntity()).animationprocedure = animation;
				}
			}
			// The follower type takes part here even though its model is not among the GeckoLib
			// model classes above. Only the synced-animation methods are required.
			if (event.getEntity() instanceof TarnishFollowerEntity) {
				String animation = ((TarnishFollowerEntity) event.getEntity()).getSyncedAnimation();
				if (!animation.equals("undefined")) {
					((TarnishFollowerEntity) event.getEntity()).setAnimation("undefined");
					((TarnishFollowerEntity) event.getEntity()).animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof TarnishSleepEntity) {
				String animation = ((TarnishSleepEntity) event.getEntity()).getSyncedAnimation();
				if (!animation.equals("undefined")) {
					((TarnishSleepEntity) event.getEntity()).setAnimation("undefined");
					((TarnishSleepEntity) event.getEntity()).animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof TarnishPeekingEntity) {
				String animation = ((TarnishPeekingEntity) event.getEntity()).getSyncedAnimation();
				if (!animation.equals("undefined")) {
					((TarnishPeekingEntity) event.getEntity()).setAnimation("undefined");
					((TarnishPeekingEntity) event.getEntity()).animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof TarnishRunningEntity) {
				String animation = ((TarnishRunningEntity) event.getEntity()).getSyncedAnimation();
				if (!animation.equals("undefined")) {
					((TarnishRunningEntity) event.getEntity()).setAnimation("undefined");
					((TarnishRunningEntity) event.getEntity()).animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof TarnishUnderBedEntity) {
				String animation = ((TarnishUnderBedEntity) event.getEntity()).getSyncedAnimation();
				if (!animation.equals("undefined")) {
					((TarnishUnderBedEntity) event.getEntity()).setAnimation("undefined");
					((TarnishUnderBedEntity) event.getEntity()).animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof TarnishDragEntity) {
				String animation = ((TarnishDragEntity) event.getEntity()).getSyncedAnimation();
				if (!animation.equals("undefined")) {
					((TarnishDragEntity) event.getEntity()).setAnimation("undefined");
					((TarnishDragEntity) event.getEntity()).animationprocedure = animation;
				}
			}
			// This is the last type checked. Any Tarnish entity class without a block like this
			// never has its synced animation consumed here.
			if (event.getEntity() instanceof TarnishRunFromHangEntity) {
				String animation = ((TarnishRunFromHangEntity) event.getEntity()).getSyncedAnimation();
				if (!animation.equals("undefined")) {
					((TarnishRunFromHangEntity) event.getEntity()).setAnimation("undefined");
					((TarnishRunFromHangEntity) event.getEntity()).animationprocedure = animation;
				}
			}
		}
	}
}
