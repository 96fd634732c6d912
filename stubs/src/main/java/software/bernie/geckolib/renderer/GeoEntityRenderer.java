// Stand-in for the host's GeckoLib 4: renders an entity with its model. A frame needs the model's three resource files
// and runs the entity's controllers once.
package software.bernie.geckolib.renderer;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
	private final GeoModel<T> model;

	public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
		super(context);
		this.model = model;
	}

	public GeoModel<T> getGeoModel() {
		return model;
	}

	@Override
	public void render(T entity, float partialTick) {
		require(model.getModelResource(entity));
		require(model.getAnimationResource(entity));
		// A missing texture throws here; in the game it only draws as the missing-texture
		// placeholder.
		require(model.getTextureResource(entity));
		AnimatableManager<T> manager = entity.getAnimatableInstanceCache().getManagerForId(entity.getId());
		for (AnimationController<T> controller : manager.getAnimationControllers().values())
			controller.process(new AnimationState<>(entity));
	}

	private static void require(ResourceLocation resource) {
		if (GeoEntityRenderer.class.getClassLoader().getResource("assets/" + resource.getNamespace() + "/" + resource.getPath()) == null)
			throw new IllegalStateException("Missing resource " + resource);
	}
}
