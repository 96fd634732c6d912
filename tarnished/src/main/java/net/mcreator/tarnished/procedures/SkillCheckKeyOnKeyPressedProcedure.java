package net.mcreator.tarnished.procedures;

import net.mcreator.tarnished.network.TarnishedModVariables;
import net.minecraft.world.entity.Entity;

/**
 * Starts a skill-check button press for a player's capability and reports whether it did.
 */
public class SkillCheckKeyOnKeyPressedProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A press counts only when skillcheckbutton is 0 or less and skillcheckactive is above 0,
		// so repeated presses are ignored while the button value is still positive.
		if ((entity.getCapability(TarnishedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TarnishedModVariables.PlayerVariables())).skillcheckbutton <= 0
				&& (entity.getCapability(TarnishedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new TarnishedModVariables.PlayerVariables())).skillcheckactive > 0) {
			entity.getCapability(TarnishedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.skillcheckbutton = 5;
				capability.syncPlayerVariables(entity);
			});
			// Returns true even if the capability was absent and nothing was set.
			return true;
		}
		return false;
	}
}
