/*
 * Declares the mod's items through a deferred register under the "tarnished" namespace: ten spawn
 * eggs, one for each entity type in TarnishedModEntities. Each entry stores only a supplier. The
 * egg objects are built once REGISTRY is attached to the mod event bus and the item registry is
 * filled, and get() on any entry works only after that. The eggs reach the creative menu through
 * TarnishedModTabs.
 */
package net.mcreator.tarnished.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TarnishedModItems {
	/**
	 * Every name registered below becomes an id in this namespace, for example "tarnish_spawn_egg"
	 * becomes tarnished:tarnish_spawn_egg.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "tarnished");
	/**
	 * ForgeSpawnEggItem is given the RegistryObject itself, not its value, so the entity type does
	 * not have to exist yet when the item is built. The two ints are the egg's base and spot
	 * colours as packed ints, and every egg in this class uses the same pair.
	 */
	public static final RegistryObject<Item> TARNISH_SPAWN_EGG = REGISTRY.register("tarnish_spawn_egg", () -> new ForgeSpawnEggItem(TarnishedModEntities.TARNISH, -16777216, -13434880, new Item.Properties()));
	public static final RegistryObject<Item> TARNISH_HANGING_SPAWN_EGG = REGISTRY.register("tarnish_hanging_spawn_egg", () -> new ForgeSpawnEggItem(TarnishedModEntities.TARNISH_HANGING, -16777216, -13434880, new Item.Properties()));
	public static final RegistryObject<Item> TARNISH_WRAP_AROUND_SPAWN_EGG = REGISTRY.register("tarnish_wrap_around_spawn_egg", () -> new ForgeSpawnEggItem(TarnishedModEntities.TARNISH_WRAP_AROUND, -16777216, -13434880, new Item.Properties()));
	public static final RegistryObject<Item> TARNISH_FOLLOWER_SPAWN_EGG = REGISTRY.register("tarnish_follower_spawn_egg", () -> new ForgeSpawnEggItem(TarnishedModEntities.TARNISH_FOLLOWER, -16777216, -13434880, new Item.Properties()));
	public static final RegistryObject<Item> TARNISH_SLEEP_SPAWN_EGG = REGISTRY.register("tarnish_sleep_spawn_egg", () -> new ForgeSpawnEggItem(TarnishedModEntities.TARNISH_SLEEP, -16777216, -13434880, new Item.Properties()));
	public static final RegistryObject<Item> TARNISH_PEEKING_SPAWN_EGG = REGISTRY.register("tarnish_peeking_spawn_egg", () -> new ForgeSpawnEggItem(TarnishedModEntities.TARNISH_PEEKING, -16777216, -13434880, new Item.Properties()));
	public static final RegistryObject<Item> TARNISH_RUNNING_SPAWN_EGG = REGISTRY.register("tarnish_running_spawn_egg", () -> new ForgeSpawnEggItem(TarnishedModEntities.TARNISH_RUNNING, -16777216, -13434880, new Item.Properties()));
	public static final RegistryObject<Item> TARNISH_UNDER_BED_SPAWN_EGG = REGISTRY.register("tarnish_under_bed_spawn_egg", () -> new ForgeSpawnEggItem(TarnishedModEntities.TARNISH_UNDER_BED, -16777216, -13434880, new Item.Properties()));
	public static final RegistryObject<Item> TARNISH_DRAG_SPAWN_EGG = REGISTRY.register("tarnish_drag_spawn_egg", () -> new ForgeSpawnEggItem(TarnishedModEntities.TARNISH_DRAG, -16777216, -13434880, new Item.Properties()));
	public static final RegistryObject<Item> TARNISH_RUN_FROM_HANG_SPAWN_EGG = REGISTRY.register("tarnish_run_from_hang_spawn_egg", () -> new ForgeSpawnEggItem(TarnishedModEntities.TARNISH_RUN_FROM_HANG, -16777216, -13434880, new Item.Properties()));
}
