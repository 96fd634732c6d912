/*
 * Checks what mod loading leaves behind and how the registered pieces behave once a TestWorld
 * exists. The first test covers the ten entity types in a fixed order and the spawn eggs that fill
 * one creative tab while another stays empty. It also covers the sound, effect and particle
 * registrations, the config defaults and the skill-check key. The second test builds each type's
 * renderer and expects shared geometry and animation with a per-type texture, and the third checks
 * the flesh particle's life span. Each test builds its TestWorld before reading any registry,
 * because TestWorld's static block is what loads the mods.
 */
package net.mcreator.tarnished;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.tarnished.client.particle.FleshParticle;
import net.mcreator.tarnished.init.TarnishedModItems;
import net.mcreator.tarnished.init.TarnishedModKeyMappings;
import net.mcreator.tarnished.init.TarnishedModParticleTypes;
import net.mcreator.tarnished.potion.DespawnTimer2MobEffect;
import net.mcreator.tarnished.potion.DespawnTimerMobEffect;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

class LoadingTest {
	/**
	 * Entity type paths in registration order. The first test compares the registry's key order
	 * against this list, and the renderer test looks types up by these names, so a new or
	 * reordered type must be reflected here.
	 */
	static final List<String> NAMES = List.of("tarnish", "tarnish_hanging", "tarnish_wrap_around", "tarnish_follower", "tarnish_sleep", "tarnish_peeking",
			"tarnish_running", "tarnish_under_bed", "tarnish_drag", "tarnish_run_from_hang");

	@Test
	void loadingFillsTheRegistriesTabsConfigAndKey() {
		TestWorld world = new TestWorld(0.5, 64, 0.5);
		// Only paths are compared, so namespaces are not checked here, but both count and order
		// must match NAMES exactly.
		assertEquals(NAMES, ForgeRegistries.ENTITY_TYPES.getKeys().stream().map(ResourceLocation::getPath).toList());
		// Every type is created in the test level and cast to LivingEntity, so a non-living type
		// fails at the cast; each must report 10 from m_21233_.
		for (ResourceLocation id : ForgeRegistries.ENTITY_TYPES.getKeys())
			assertEquals(10, ((LivingEntity) ForgeRegistries.ENTITY_TYPES.getValue(id).m_20615_(world.level)).m_21233_());
		// Same order as NAMES, so position i in the tab lines up with NAMES.get(i) in the loop
		// below.
		List<RegistryObject<Item>> eggs = List.of(TarnishedModItems.TARNISH_SPAWN_EGG, TarnishedModItems.TARNISH_HANGING_SPAWN_EGG,
				TarnishedModItems.TARNISH_WRAP_AROUND_SPAWN_EGG, TarnishedModItems.TARNISH_FOLLOWER_SPAWN_EGG, TarnishedModItems.TARNISH_SLEEP_SPAWN_EGG,
				TarnishedModItems.TARNISH_PEEKING_SPAWN_EGG, TarnishedModItems.TARNISH_RUNNING_SPAWN_EGG, TarnishedModItems.TARNISH_UNDER_BED_SPAWN_EGG,
				TarnishedModItems.TARNISH_DRAG_SPAWN_EGG, TarnishedModItems.TARNISH_RUN_FROM_HANG_SPAWN_EGG);
		List<Item> tab = CreativeModeTabs.TABS.get(CreativeModeTabs.f_256731_).getItems();
		// The tab must hold exactly these eggs in this order, with no extra items.
		assertEquals(eggs.stream().map(RegistryObject::get).toList(), tab);
		// Each egg, asked with a null argument, must name the type whose path sits at the same
		// index in NAMES.
		for (int i = 0; i < NAMES.size(); i++)
			assertEquals(NAMES.get(i), ((ForgeSpawnEggItem) tab.get(i)).m_43228_(null).getKey().getPath());
		assertTrue(CreativeModeTabs.TABS.get(CreativeModeTabs.f_256788_).getItems().isEmpty());
		// The total sound key count is pinned at 23, so adding or removing a sound changes this
		// number.
		assertEquals(23, ForgeRegistries.SOUND_EVENTS.getKeys().size());
		assertTrue(ForgeRegistries.SOUND_EVENTS.getKeys().contains(new ResourceLocation("tarnished:skill_music_end")));
		assertInstanceOf(DespawnTimerMobEffect.class, ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("tarnished:despawn_timer")));
		assertInstanceOf(DespawnTimer2MobEffect.class, ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("tarnished:despawn_timer_2")));
		assertEquals(TarnishedModParticleTypes.FLESH.get(), ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("tarnished:flesh")));
		// Reads the first registered config only; its values come back in declaration order.
		List<ForgeConfigSpec.ConfigValue<?>> config = ModLoadingContext.get().getConfigs().get(0).spec().getValues();
		// Defaults in declaration order: two booleans, then two doubles.
		assertEquals(List.of(true, false, 36000.0, 9000.0), config.stream().map(ForgeConfigSpec.ConfigValue::get).toList());
		// The fourth value lives under this two-segment path, so renaming either the section or
		// the value breaks this check.
		assertEquals(List.of("Tarnished Configurations", "Tarnished Grab Spawn Chance"), config.get(3).getPath());
		assertTrue(KeyMapping.REGISTERED.contains(TarnishedModKeyMappings.SKILL_CHECK_KEY));
		// 32 is the GLFW space key code, the same code SkillCheckTest presses.
		assertEquals(32, TarnishedModKeyMappings.SKILL_CHECK_KEY.getKey());
	}

	@Test
	@SuppressWarnings({"unchecked", "rawtypes"})
	void eachRendererDrawsItsTypeWithTheSharedGeometryAndItsOwnTexture() {
		TestWorld world = new TestWorld(0.5, 64, 0.5);
		// Raw types let one generic model be queried with each entity in turn; every type must
		// yield a GeoEntityRenderer or the cast fails.
		for (String name : NAMES) {
			EntityType type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("tarnished", name));
			GeoEntityRenderer renderer = (GeoEntityRenderer) EntityRenderers.create(type);
			GeoModel model = renderer.getGeoModel();
			GeoAnimatable entity = (GeoAnimatable) type.m_20615_(world.level);
			// All types share one geometry file and one animation file; only the texture path
			// varies, and it is built from the registry name.
			assertEquals("tarnished:geo/tarnish.geo.json", model.getModelResource(entity).toString());
			assertEquals("tarnished:animations/tarnish.animation.json", model.getAnimationResource(entity).toString());
			assertEquals("tarnished:textures/entities/" + name + ".png", model.getTextureResource(entity).toString());
			// Rendering at partial tick 0 must complete without throwing; nothing about the output
			// is checked.
			renderer.render((Entity) entity, 0);
		}
	}

	@Test
	void fleshParticleStaysWhereItAppearsForTenTicks() {
		TestWorld world = new TestWorld(0.5, 64, 0.5);
		// Created at (1, 2, 3) with 0.5 on each speed axis; the position check after ten ticks
		// shows that speed does not move it.
		Particle particle = world.client.f_91061_.createParticle(TarnishedModParticleTypes.FLESH.get(), 1, 2, 3, 0.5, 0.5, 0.5);
		assertEquals("tarnished:flesh", ((FleshParticle) particle).getSprite().name().toString());
		// Still alive and unmoved after 10 ticks, gone after the 11th, so its life is exactly ten
		// ticks.
		world.tick(10);
		assertTrue(particle.isAlive());
		assertEquals(List.of(1.0, 2.0, 3.0), List.of(particle.getPos().f_82479_, particle.getPos().f_82480_, particle.getPos().f_82481_));
		world.tick(1);
		assertFalse(particle.isAlive());
	}
}
