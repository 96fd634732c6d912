/*
 * Prepares a newly spawned entity. A living entity gets the DESPAWN_TIMER effect, and a
 * TarnishHuntEntity also has its sneaking, m_6858_ and climbing flags cleared.
 */
package net.mcreator.tarnished.procedures;

import net.mcreator.tarnished.entity.TarnishHuntEntity;
import net.mcreator.tarnished.init.TarnishedModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class TarnishHuntOnInitialEntitySpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Added only when m_5776_() is false; 3000 ticks at 20 per second lasts 150 seconds.
		if (entity instanceof LivingEntity _livingEntity2 && !_livingEntity2.m_9236_().m_5776_()) {
			_livingEntity2.m_7292_(new MobEffectInstance(TarnishedModMobEffects.DESPAWN_TIMER.get(), 3000, 1, false, false));
		}
		if (entity instanceof TarnishHuntEntity _datEntSetS)
			_datEntSetS.setSneaking(false);
        if (entity instanceof TarnishHuntEntity _datEntSetL)
            _datEntSetL.m_6858_(false);
		if (entity instanceof TarnishHuntEntity _datEntSetS)
			_datEntSetS.setClimbing(false);
	}
}
