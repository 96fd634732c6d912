package net.mcreator.tarnished.potion;

import net.mcreator.tarnished.procedures.DespawnTimerEffectExpiresProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

/**
 * A neutral mob effect with no work of its own beyond m_6386_. After the base call, that method
 * hands the entity, its level and its x, y and z to DespawnTimerEffectExpiresProcedure.
 */
public class DespawnTimerMobEffect extends MobEffect {
	public DespawnTimerMobEffect() {
		super(MobEffectCategory.NEUTRAL, -16777216);
	}

	@Override
	public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		// Runs whenever m_6386_ fires, including an early removal; DespawnAndChunkTest removes
		// DESPAWN_TIMER and sees the mob despawn at once.
		super.m_6386_(entity, attributeMap, amplifier);
		DespawnTimerEffectExpiresProcedure.execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
	}
}
