/*
 * Sets up a newly spawned entity with two hidden effects on the server and sends a burst of flesh
 * particles at its spawn point.
 */
package net.mcreator.tarnished.procedures;

import net.mcreator.tarnished.init.TarnishedModMobEffects;
import net.mcreator.tarnished.init.TarnishedModParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class TarnishHangingOnInitialEntitySpawnProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Lasts 5 ticks at amplifier 1; the two false arguments mark it as not ambient and hide
		// its particles.
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 5, 1, false, false));
		// 2400 ticks is two minutes at 20 ticks per second.
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(TarnishedModMobEffects.DESPAWN_TIMER.get(), 2400, 1, false, false));
		// Uses the same particle burst as the despawn procedure, 1.5 above the spawn point.
		if (world instanceof ServerLevel _level)
			_level.m_8767_(TarnishedModParticleTypes.FLESH.get(), x, (y + 1.5), z, 250, 0.5, 0.7, 0.5, 0);
	}
}
