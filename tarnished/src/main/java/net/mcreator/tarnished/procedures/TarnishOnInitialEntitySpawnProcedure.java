/*
 * Runs the shared setup in BaseTPProcedure for a newly spawned entity, then gives it the same two
 * hidden effects as the hanging spawn, with no particles.
 */
package net.mcreator.tarnished.procedures;

import net.mcreator.tarnished.init.TarnishedModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class TarnishOnInitialEntitySpawnProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Runs before the effects are added, with the same coordinates and entity.
		BaseTPProcedure.execute(world, x, y, z, entity);
		// Both effect calls skip non-living entities and client-side levels.
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 5, 1, false, false));
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(TarnishedModMobEffects.DESPAWN_TIMER.get(), 2400, 1, false, false));
	}
}
