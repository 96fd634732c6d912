/*
 * Registers the two mob effects under the "tarnished" namespace through a deferred register. Each
 * entry creates its effect object only when the register is attached to the mod bus and filled, so
 * get() on either entry works only after that.
 */
package net.mcreator.tarnished.init;

import net.mcreator.tarnished.potion.DespawnTimer2MobEffect;
import net.mcreator.tarnished.potion.DespawnTimerMobEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TarnishedModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "tarnished");
	public static final RegistryObject<MobEffect> DESPAWN_TIMER = REGISTRY.register("despawn_timer", () -> new DespawnTimerMobEffect());
	public static final RegistryObject<MobEffect> DESPAWN_TIMER_2 = REGISTRY.register("despawn_timer_2", () -> new DespawnTimer2MobEffect());
}
