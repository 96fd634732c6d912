/*
 * On each server-side living tick, a TarnishPeekingEntity that finds a player in a 20-block box
 * around itself plays its PeekNoticed animation once and is removed 20 ticks later. A persistent
 * soundPlayed flag keeps this from firing again on later ticks, and is cleared while no player is
 * in range.
 */
package net.mcreator.tarnished.procedures;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.tarnished.TarnishedMod;
import net.mcreator.tarnished.entity.TarnishPeekingEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TarnishPeekingOnEntityTickUpdateProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// Passes the entity's own position as x, y and z, so the search box follows the entity.
		if (event.getEntity() != null && event.getEntity().m_9236_() != null) {
			execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null || world == null)
			return;
		// Dead or already removed entities are skipped, so a removal already in progress is not
		// queued again.
		if (!entity.m_6084_() || entity.m_213877_()) {
			return;
		}

		if ((world.m_5776_())) {
			return;
		}

		if (entity instanceof TarnishPeekingEntity) {
			// The box is built from the entity position with size 20 on each axis.
			AABB playerSearchBox = AABB.m_165882_(new Vec3(x, y, z), 20, 20, 20);
			List<Player> nearbyPlayers = world.m_45976_(Player.class, playerSearchBox);

			if (!nearbyPlayers.isEmpty()) {
				// The flag is set before the removal is queued, so later ticks within the next 20
				// see it and queue nothing more.
				if (!entity.getPersistentData().m_128471_("soundPlayed")) {
					entity.getPersistentData().m_128379_("soundPlayed", true);

					if (entity instanceof TarnishPeekingEntity) {
						((TarnishPeekingEntity) entity).setAnimation("PeekNoticed");
					}

					// The entity's state is checked again when the task runs, since it may have
					// died in the 20 ticks in between.
					TarnishedMod.queueServerWork(20, () -> {
						if (entity != null && entity.m_6084_() && !entity.m_9236_().m_5776_()) {
							entity.m_146870_();
						}
					});
				}
			} else {
				// Clearing the flag lets a later approach trigger again, but a removal already
				// queued still runs.
				if (entity.getPersistentData().m_128471_("soundPlayed")) {
					entity.getPersistentData().m_128379_("soundPlayed", false);
				}
			}
		}
	}
}
