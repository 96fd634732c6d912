// Stand-in for the host (Minecraft 1.20.1): draws entities of one type.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
	protected EntityRenderer(EntityRendererProvider.Context context) {
	}

	/** Draws one frame of the entity. */
	public abstract void render(T entity, float partialTick);
}
