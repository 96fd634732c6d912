/*
 * On each client camera-angle event, stores the event in a shared static field and, when a level
 * and camera entity exist, jitters yaw and pitch while the entity's skillcheckactive value is
 * above zero. Angle changes are written through that stored event, so they only take effect after
 * an event has arrived.
 */
package net.mcreator.tarnished.procedures;

import javax.annotation.Nullable;

import net.mcreator.tarnished.network.TarnishedModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT) public class TarnishedSkillCheckCameraProcedure {
	/**
	 * Must be assigned by computeCameraAngles before setAngles is called, since setAngles writes
	 * through it.
	 */
	public static ViewportEvent.ComputeCameraAngles provider = null;
	public static void setAngles(float yaw, float pitch, float roll) {
		provider.setYaw(yaw);
		provider.setPitch(pitch);
		provider.setRoll(roll);
	}

	@SubscribeEvent public static void computeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
		provider = event;
		ClientLevel level = Minecraft.m_91087_().f_91073_;
		Entity entity = provider.getCamera().m_90592_();
		if (level != null && entity != null) {
			entity.m_20318_((float) provider.getPartialTick());
			// Arguments are passed as pitch, roll, yaw to match the execute parameters, not the
			// yaw, pitch, roll order of setAngles.
			execute(provider, entity, provider.getPitch(), provider.getRoll(), provider.getYaw());
		}
	}

	/**
	 * Overload without an event; it still writes through the stored provider.
	 */
	public static boolean execute(Entity entity, double pitch, double roll, double yaw) {
		return execute(null, entity, pitch, roll, yaw);
	}

	private static boolean execute(@Nullable Event event, Entity entity, double pitch, double roll, double yaw) {
		if (entity == null)
			return false;
		double shakeMin = 0;
		double shakeMax = 0;
		// Returns true only when angles were written.
		if ((entity.getCapability(TarnishedModVariables.PLAYER_VARIABLES_CAPABILITY,
				null).orElse(new TarnishedModVariables.PlayerVariables())).skillcheckactive > 0) {
			// Camera shake range widens with the fraction of health lost
			shakeMin = (-0.2) - ((entity instanceof LivingEntity _livEnt0 ? _livEnt0.m_21233_() : -1)
					- (entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21223_() : -1))
					/ (entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21233_() : -1);
			// Example: m_21233_ 20 and m_21223_ 5 give (20-5)/20 = 0.75, so the range is -0.95 to
			// 0.95; a non-LivingEntity gives (-1-(-1))/-1 = 0, leaving -0.2 to 0.2.
			shakeMax = 0.2 + ((entity instanceof LivingEntity _livEnt3 ? _livEnt3.m_21233_() : -1)
					- (entity instanceof LivingEntity _livEnt4 ? _livEnt4.m_21223_() : -1))
					/ (entity instanceof LivingEntity _livEnt5 ? _livEnt5.m_21233_() : -1);
			// Yaw and pitch each get a separate offset computed from shakeMin and shakeMax, while
			// roll passes through unchanged.
			setAngles((float) (yaw + Mth.m_216263_(RandomSource.m_216327_(), shakeMin, shakeMax)),
					(float) (pitch + Mth.m_216263_(RandomSource.m_216327_(), shakeMin, shakeMax)),
					(float) roll);
			return true;
		}
		return false;
	}
}
