/*
 * Declares the mod's twenty-three sound events through one deferred register under the "tarnished"
 * namespace. In each entry the registry name and the path of the location passed to the factory
 * are the same string, so the event's id and the sound it names agree; for example "step" becomes
 * tarnished:step in both places. The game looks each location up in the namespace's sounds.json to
 * find the audio. The events exist only after REGISTRY is attached to the mod bus and filled.
 */
package net.mcreator.tarnished.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TarnishedModSounds {
	/**
	 * All entries below share this register, so attaching REGISTRY to the mod event bus once
	 * registers every sound.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "tarnished");
	/**
	 * Each is built as a variable-range sound event from the location, so no fixed range is set
	 * here.
	 */
	public static final RegistryObject<SoundEvent> DISAPPEAR = REGISTRY.register("disappear", () -> SoundEvent.m_262824_(new ResourceLocation("tarnished", "disappear")));
	/**
	 * The name is typed twice in each entry. If the two copies differ, the registry id and the
	 * event's own location no longer match, so a rename has to change both.
	 */
	public static final RegistryObject<SoundEvent> STEP = REGISTRY.register("step", () -> SoundEvent.m_262824_(new ResourceLocation("tarnished", "step")));
	public static final RegistryObject<SoundEvent> MUSCLE_CREAK = REGISTRY.register("muscle_creak", () -> SoundEvent.m_262824_(new ResourceLocation("tarnished", "muscle_creak")));
	/**
	 * MUSCLE_CREAK to MUSCLE_CREAK4 are four separate events, each with its own location. The
	 * number suffix is part of the path, as in tarnished:muscle_creak2.
	 */
	public static final RegistryObject<SoundEvent> MUSCLE_CREAK2 = REGISTRY.register("muscle_creak2", () -> SoundEvent.m_262824_(new ResourceLocation("tarnished", "muscle_creak2")));
	public static final RegistryObject<SoundEvent> MUSCLE_CREAK3 = REGISTRY.register("muscle_creak3", () -> SoundEvent.m_262824_(new ResourceLocation("tarnished", "muscle_creak3")));
	public static final RegistryObject<SoundEvent> MUSCLE_CREAK4 = REGISTRY.register("muscle_creak4", () -> SoundEvent.m_262824_(new ResourceLocation("tarnished", "muscle_creak4")));
	/**
	 * The whispers follow the same scheme, but the numbering starts differently. The first muscle
	 * creak has no suffix, while the first whisper ends in 1, so ids have to be copied exactly.
	 */
	public static final RegistryObject<SoundEvent> WHISPER1 = REGISTRY.register("whisper1", () -> SoundEvent.m_262824_(new ResourceLocation("tarnished", "whisper1")));
	public static final RegistryObject<SoundEvent> WHISPER2 = REGISTRY.register("whisper2", () -> SoundEvent.m_262824_(new ResourceLocation("tarnished", "whisper2")));
	public static final RegistryObject<SoundEvent> WHISPER3 = REGISTRY.register("whisper3", () -> SoundEvent.m_262824_(new ResourceLocation("tarnished", "whisper3")));
	public static final RegistryObject<SoundEvent> BREATHING = REGISTRY.register("breathing", () -> SoundEvent.m_262824_(new ResourceLocation("tarnished", "breathing")));
	public static final RegistryObject<SoundEvent> MOVEMENT = REGISTRY.register("movement", () -> SoundEvent.m_262824_(new ResourceLocation("tarnished", "movement")));
	public static final RegistryObject<SoundEvent> CREATURE_BREATHING_HEAVY = REGISTRY.register("creature_breathing_heavy", () -> SoundEvent.m_262824_(new ResourceLocation("tarnished", "creature_breathing_heavy")));
	public static final RegistryObject<SoundEvent> NECK_SNAP = REGISTRY.register("neck_snap", () -> SoundEvent.m_262824_(new ResourceLocation("tarnished", "neck_snap")));
	public static final RegistryObject<SoundEvent> CREATURE_AGGRESSIVE = REGISTRY.register("creature_aggressive", () -> SoundEvent.m_262824_(new ResourceLocation("tarnished", "creature_aggressive")));
	public static final RegistryObject<SoundEvent> PRE_SPAWN = REGISTRY.register("pre_spawn", () -> SoundEvent.m_262824_(new ResourceLocation("tarnished", "pre_spawn")));
	public static final RegistryObject<SoundEvent> KILL = REGISTRY.register("kill", () -> SoundEvent.m_262824_(new ResourceLocation("tarnished", "kill")));
	public static final RegistryObject<SoundEvent> MISS = REGISTRY.register("miss", () -> SoundEvent.m_262824_(new ResourceLocation("tarnished", "miss")));
	public static final RegistryObject<SoundEvent> MISS_HURT = REGISTRY.register("miss_hurt", () -> SoundEvent.m_262824_(new ResourceLocation("tarnished", "miss_hurt")));
	public static final RegistryObject<SoundEvent> FAILED = REGISTRY.register("failed", () -> SoundEvent.m_262824_(new ResourceLocation("tarnished", "failed")));
	public static final RegistryObject<SoundEvent> SKILL_HIT = REGISTRY.register("skill_hit", () -> SoundEvent.m_262824_(new ResourceLocation("tarnished", "skill_hit")));
	/**
	 * The skill music is split into three separate events: start, loop and end. This class sets no
	 * looping and no order between them.
	 */
	public static final RegistryObject<SoundEvent> SKILL_MUSIC_START = REGISTRY.register("skill_music_start", () -> SoundEvent.m_262824_(new ResourceLocation("tarnished", "skill_music_start")));
	public static final RegistryObject<SoundEvent> SKILL_MUSIC_LOOP = REGISTRY.register("skill_music_loop", () -> SoundEvent.m_262824_(new ResourceLocation("tarnished", "skill_music_loop")));
	public static final RegistryObject<SoundEvent> SKILL_MUSIC_END = REGISTRY.register("skill_music_end", () -> SoundEvent.m_262824_(new ResourceLocation("tarnished", "skill_music_end")));
}
