/*
 * Declares the ten Tarnish entity types in a DeferredRegister and hooks into two mod-bus events.
 * Each type is given a constructor, monster category, tracking settings and two size floats. When
 * the registry fires, the stored builders are turned into EntityTypes. Common setup then runs each
 * entity class's init, and the attribute event maps each registered type to the attributes its
 * class builds. Any new type needs an entry in all three places.
 */
package net.mcreator.tarnished.init;

import net.mcreator.tarnished.entity.TarnishDragEntity;
import net.mcreator.tarnished.entity.TarnishEntity;
import net.mcreator.tarnished.entity.TarnishFollowerEntity;
import net.mcreator.tarnished.entity.TarnishHangingEntity;
import net.mcreator.tarnished.entity.TarnishPeekingEntity;
import net.mcreator.tarnished.entity.TarnishRunFromHangEntity;
import net.mcreator.tarnished.entity.TarnishRunningEntity;
import net.mcreator.tarnished.entity.TarnishSleepEntity;
import net.mcreator.tarnished.entity.TarnishUnderBedEntity;
import net.mcreator.tarnished.entity.TarnishWrapAroundEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Bound to the MOD bus because FMLCommonSetupEvent and EntityAttributeCreationEvent are fired
 * there, not on the Forge bus.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TarnishedModEntities {
	/**
	 * The entries below take effect only once this DeferredRegister is registered with the mod
	 * event bus. It is declared first because the register calls in the following static fields
	 * use it during class initialization.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "tarnished");
	/**
	 * Every type shares the same settings: velocity updates on, tracking range 64, update interval
	 * 3, and a client factory from the same constructor. Only the two floats given to m_20699_
	 * differ: 0.6 and 2 here, 0.6 for the second value on the hanging type, 1.5 for the follower
	 * and 0.1 for the under-bed type.
	 */
	public static final RegistryObject<EntityType<TarnishEntity>> TARNISH = register("tarnish",
			EntityType.Builder.<TarnishEntity>m_20704_(TarnishEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(TarnishEntity::new).m_20719_().m_20699_(0.6f, 2f));
	public static final RegistryObject<EntityType<TarnishHangingEntity>> TARNISH_HANGING = register("tarnish_hanging",
			EntityType.Builder.<TarnishHangingEntity>m_20704_(TarnishHangingEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(TarnishHangingEntity::new).m_20719_().m_20699_(0.6f, 0.6f));
	public static final RegistryObject<EntityType<TarnishWrapAroundEntity>> TARNISH_WRAP_AROUND = register("tarnish_wrap_around",
			EntityType.Builder.<TarnishWrapAroundEntity>m_20704_(TarnishWrapAroundEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(TarnishWrapAroundEntity::new).m_20719_().m_20699_(0.6f, 2f));
	public static final RegistryObject<EntityType<TarnishFollowerEntity>> TARNISH_FOLLOWER = register("tarnish_follower",
			EntityType.Builder.<TarnishFollowerEntity>m_20704_(TarnishFollowerEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(TarnishFollowerEntity::new).m_20719_().m_20699_(0.6f, 1.5f));
	public static final RegistryObject<EntityType<TarnishSleepEntity>> TARNISH_SLEEP = register("tarnish_sleep",
			EntityType.Builder.<TarnishSleepEntity>m_20704_(TarnishSleepEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(TarnishSleepEntity::new).m_20719_().m_20699_(0.6f, 2f));
	public static final RegistryObject<EntityType<TarnishPeekingEntity>> TARNISH_PEEKING = register("tarnish_peeking",
			EntityType.Builder.<TarnishPeekingEntity>m_20704_(TarnishPeekingEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(TarnishPeekingEntity::new).m_20719_().m_20699_(0.6f, 2f));
	public static final RegistryObject<EntityType<TarnishRunningEntity>> TARNISH_RUNNING = register("tarnish_running",
			EntityType.Builder.<TarnishRunningEntity>m_20704_(TarnishRunningEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(TarnishRunningEntity::new).m_20719_().m_20699_(0.6f, 2f));
	public static final RegistryObject<EntityType<TarnishUnderBedEntity>> TARNISH_UNDER_BED = register("tarnish_under_bed",
			EntityType.Builder.<TarnishUnderBedEntity>m_20704_(TarnishUnderBedEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(TarnishUnderBedEntity::new).m_20719_().m_20699_(0.6f, 0.1f));
	public static final RegistryObject<EntityType<TarnishDragEntity>> TARNISH_DRAG = register("tarnish_drag",
			EntityType.Builder.<TarnishDragEntity>m_20704_(TarnishDragEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(TarnishDragEntity::new).m_20719_().m_20699_(0.6f, 2f));
	public static final RegistryObject<EntityType<TarnishRunFromHangEntity>> TARNISH_RUN_FROM_HANG = register("tarnish_run_from_hang",
			EntityType.Builder.<TarnishRunFromHangEntity>m_20704_(TarnishRunFromHangEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(TarnishRunFromHangEntity::new).m_20719_().m_20699_(0.6f, 2f));

	/**
	 * The builder is created immediately, but m_20712_ runs only inside the supplier, when the
	 * registry fires. The registry name is used both as the registration key and as m_20712_'s
	 * argument, so the two always match. A duplicate name would be rejected by the
	 * DeferredRegister.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	/**
	 * enqueueWork defers these calls to the main thread after the parallel setup phase, so the
	 * init calls run one after another in this order instead of concurrently with other mods'
	 * setup.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		event.enqueueWork(() -> {
			TarnishEntity.init();
			TarnishHangingEntity.init();
			TarnishWrapAroundEntity.init();
			TarnishFollowerEntity.init();
			TarnishSleepEntity.init();
			TarnishPeekingEntity.init();
			TarnishRunningEntity.init();
			TarnishUnderBedEntity.init();
			TarnishDragEntity.init();
			TarnishRunFromHangEntity.init();
		});
	}

	/**
	 * get() on each RegistryObject needs the entity registry to be filled in first, which is
	 * already the case when this event fires. Every type in the list above has one put here, and a
	 * type left out would have no attributes.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(TARNISH.get(), TarnishEntity.createAttributes().m_22265_());
		event.put(TARNISH_HANGING.get(), TarnishHangingEntity.createAttributes().m_22265_());
		event.put(TARNISH_WRAP_AROUND.get(), TarnishWrapAroundEntity.createAttributes().m_22265_());
		event.put(TARNISH_FOLLOWER.get(), TarnishFollowerEntity.createAttributes().m_22265_());
		event.put(TARNISH_SLEEP.get(), TarnishSleepEntity.createAttributes().m_22265_());
		event.put(TARNISH_PEEKING.get(), TarnishPeekingEntity.createAttributes().m_22265_());
		event.put(TARNISH_RUNNING.get(), TarnishRunningEntity.createAttributes().m_22265_());
		event.put(TARNISH_UNDER_BED.get(), TarnishUnderBedEntity.createAttributes().m_22265_());
		event.put(TARNISH_DRAG.get(), TarnishDragEntity.createAttributes().m_22265_());
		event.put(TARNISH_RUN_FROM_HANG.get(), TarnishRunFromHangEntity.createAttributes().m_22265_());
	}
}
