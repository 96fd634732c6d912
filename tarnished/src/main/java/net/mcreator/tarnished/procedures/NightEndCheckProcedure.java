/*
 * Clears the player's check flag and syncs it once m_46461_ reports true for the player's level,
 * checked at the end of each player tick.
 */
package net.mcreator.tarnished.procedures;

import javax.annotation.Nullable;

import net.mcreator.tarnished.network.TarnishedModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class NightEndCheckProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player);
		}
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// When the capability is absent, orElse reads a fresh PlayerVariables, and ifPresent below
		// then does nothing.
		if ((entity.getCapability(TarnishedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new TarnishedModVariables.PlayerVariables())).check
				&& (world instanceof Level _lvl && _lvl.m_46461_())) {
			entity.getCapability(TarnishedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.check = false;
				// Syncing right after the change keeps the other side's copy of check matching.
				capability.syncPlayerVariables(entity);
			});
		} else if ((entity.getCapability(TarnishedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new TarnishedModVariables.PlayerVariables())).check
				&& world.m_6106_().m_6534_() && (world instanceof Level _lvl && _lvl.m_46461_())) {
			entity.getCapability(TarnishedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.check = false;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
