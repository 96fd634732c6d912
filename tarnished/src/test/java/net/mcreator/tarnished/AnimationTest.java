/*
 * Checks, for each mod entity type, that a requested animation reaches the GeckoLib "procedure"
 * controller. A request made with setAnimation moves into animationprocedure on the next server
 * tick. ANIMATION then reads "undefined" again, and the next render starts the named animation.
 * This follows procedurePredicate: "empty" gives STOP, while a name on a stopped controller is set
 * and runs.
 */
package net.mcreator.tarnished;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

class AnimationTest {
	@Test
	@SuppressWarnings({"unchecked", "rawtypes"})
	void requestedAnimationReachesEachTypesControllerOnTheNextTick() throws Exception {
		TestWorld world = new TestWorld(0.5, 64, 0.5);
		for (String name : LoadingTest.NAMES) {
			EntityType type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("tarnished", name));
			Entity entity = world.spawn(type, 40, 64, 40);
			AnimationController<?> controller = ((GeoAnimatable) entity).getAnimatableInstanceCache().getManagerForId(entity.getId())
					.getAnimationControllers().get("procedure");
			// The first render with nothing queued leaves the controller STOPPED with no
			// animation.
			EntityRenderers.create(type).render(entity, 0);
			assertEquals(AnimationController.State.STOPPED, controller.getAnimationState());
			assertNull(controller.getCurrentRawAnimation());
			// setAnimation, animationprocedure and getSyncedAnimation are reached by name through
			// reflection on each class.
			entity.getClass().getMethod("setAnimation", String.class).invoke(entity, "Stare");
			Field procedure = entity.getClass().getField("animationprocedure");
			assertEquals("empty", procedure.get(entity));
			// One tick moves "Stare" into animationprocedure and leaves the synced value at
			// "undefined".
			world.tick(1);
			assertEquals("Stare", procedure.get(entity), name);
			assertEquals("undefined", entity.getClass().getMethod("getSyncedAnimation").invoke(entity));
			// This render finds "Stare" queued on a stopped controller, so the predicate sets it
			// and the state becomes RUNNING.
			EntityRenderers.create(type).render(entity, 0);
			assertEquals(RawAnimation.begin().thenPlay("Stare"), controller.getCurrentRawAnimation());
			assertEquals(AnimationController.State.RUNNING, controller.getAnimationState());
		}
	}
}
