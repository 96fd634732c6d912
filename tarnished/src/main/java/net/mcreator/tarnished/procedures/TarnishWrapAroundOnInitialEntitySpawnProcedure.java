/*
 * Gives a living entity, when its level's m_5776_ returns false, a DESPAWN_TIMER_2 effect of
 * duration 100 at amplifier 1, not ambient and hidden; null or non-living entities are skipped.
 */
package net.mcreator.tarnished.procedures;

import net.mcreator.tarnished.init.TarnishedModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class TarnishWrapAroundOnInitialEntitySpawnProcedure {

    public static void execute(Entity entity) {
        if (entity == null)
            return;
        if (entity instanceof LivingEntity _livingEntity && !_livingEntity.m_9236_().m_5776_())
            _livingEntity.m_7292_(new MobEffectInstance(TarnishedModMobEffects.DESPAWN_TIMER_2.get(), 100, 1, false, false));
    }
}
