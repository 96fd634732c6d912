package net.mcreator.tarnished.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class AmbienceProcedure {
    /**
     * These fields are static, so the cooldown and the whisper rotation are shared by every player
     * and every world.
     */
    private static long lastPlayTime = 0;
    /**
     * 20 ticks per second * 60 * 15 = 18000 ticks.
     */
    private static final long COOLDOWN = 20 * 60 * 15; // 15 minutes minimum between sounds
    private static long cooldown = COOLDOWN;
    private static int soundCounter = 0;
    private static final int SOUNDS_BEFORE_WHISPER = 2; // After 2 hostile sounds
    private static boolean isActive = true;

    // Sound definitions
    private static final SoundEvent MUSCLE_CREAK = SoundEvent.m_262824_(new ResourceLocation("tarnished", "muscle_creak"));
    private static final SoundEvent MUSCLE_CREAK2 = SoundEvent.m_262824_(new ResourceLocation("tarnished", "muscle_creak2"));
    private static final SoundEvent MUSCLE_CREAK3 = SoundEvent.m_262824_(new ResourceLocation("tarnished", "muscle_creak3"));
    private static final SoundEvent MUSCLE_CREAK4 = SoundEvent.m_262824_(new ResourceLocation("tarnished", "muscle_creak4"));

    private static final SoundEvent WHISPER1 = SoundEvent.m_262824_(new ResourceLocation("tarnished", "whisper1"));
    private static final SoundEvent WHISPER2 = SoundEvent.m_262824_(new ResourceLocation("tarnished", "whisper2"));
    private static final SoundEvent WHISPER3 = SoundEvent.m_262824_(new ResourceLocation("tarnished", "whisper3"));

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            execute(event);
        }
    }

    public static void execute() {
        execute(null);
    }

    private static void execute(@Nullable Event event) {
        if (!(event instanceof TickEvent.PlayerTickEvent)) return;

        Player player = ((TickEvent.PlayerTickEvent)event).player;
        Level world = player.m_9236_();

        // Only the logical server plays; the client's player tick would reset the shared timestamp.
        if (world == null || player == null || !isActive || world.m_5776_()) return;

        long currentTime = world.m_46467_();
        // The cooldown is drawn once each time a sound plays, between 18000 and 35999 ticks.
        if (currentTime - lastPlayTime < cooldown) return;

        // Condition: underground, or night and dark
        if (!isSpookyConditionMet(world, player)) return;

        playAmbientSound(world, player);
        // The timestamp moves only when a sound plays; a failed chance roll is retried on the next
        // tick.
        lastPlayTime = currentTime;
        cooldown = getDynamicCooldown(world);
    }

    private static long getDynamicCooldown(Level world) {
        RandomSource random = world.m_213780_();
        return COOLDOWN + random.m_188503_((int) COOLDOWN); // Up to 15 minutes extra
    }

    private static boolean isSpookyConditionMet(Level world, Player player) {
        BlockPos playerPos = player.m_20183_();
        boolean isDark = world.m_46803_(playerPos) < 5;  // Light level
        boolean isUnderground = playerPos.m_123342_() < world.m_5736_() - 15; // Well below sea level
        boolean isNight = world.m_46462_(); // Nighttime check

        // If it's underground and also dark or night, use the highest chance
        if ((isDark && isUnderground) || (isNight && isUnderground)) {
            return world.m_213780_().m_188501_() < 0.25f; // 25% chance
        }

        // If only underground
        if (isUnderground) {
            return world.m_213780_().m_188501_() < 0.15f; // 15% chance when underground
        }

        // If it's night and dark but not underground
        if (isNight && isDark) {
            return world.m_213780_().m_188501_() < 0.10f; // 10% chance at night
        }

        // If only one of the conditions is met (night or dark) and not underground, no sound
        return false;
    }

    private static void playAmbientSound(Level world, Player player) {
        RandomSource random = world.m_213780_();
        BlockPos soundPos = calculateSoundPosition(world, player);

        SoundEvent soundToPlay = getNextSound(random);
        float volume = 1.0F;
        // The pitch varies evenly between 0.9 and 1.1.
        float pitch = 0.9f + random.m_188501_() * 0.2f;

        // Play at a random relative position
        world.m_5594_(null, soundPos, soundToPlay, SoundSource.AMBIENT, volume, pitch);
        soundCounter++;
    }

    private static BlockPos calculateSoundPosition(Level world, Player player) {
        RandomSource random = world.m_213780_();
        BlockPos playerPos = player.m_20183_();

        // Random point on a ring around the player
        double angle = random.m_188500_() * Math.PI * 2;
        // The int casts below truncate toward zero, so the offset on each axis can fall a block
        // short of the ring.
        double distance = 8 + random.m_188500_() * 7; // 8-15 blocks
        int x = playerPos.m_123341_() + (int)(Math.cos(angle) * distance);
        int z = playerPos.m_123343_() + (int)(Math.sin(angle) * distance);
        // The vertical offset is -2 to +2 blocks.
        int y = playerPos.m_123342_() + random.m_188503_(5) - 2;

        return new BlockPos(x, y, z);
    }

    private static SoundEvent getNextSound(RandomSource random) {
        // With a value of 2, counter values 0 and 1 pick creaks and 2 picks a whisper. The counter
        // advances only after a sound plays.
        if (soundCounter % (SOUNDS_BEFORE_WHISPER + 1) == SOUNDS_BEFORE_WHISPER) {
            // Every third sound is a random whisper
            return switch(random.m_188503_(3)) {
                case 0 -> WHISPER1;
                case 1 -> WHISPER2;
                default -> WHISPER3;
            };
        } else {
            return switch(random.m_188503_(4)) {
                case 0 -> MUSCLE_CREAK;
                case 1 -> MUSCLE_CREAK2;
                case 2 -> MUSCLE_CREAK3;
                default -> MUSCLE_CREAK4;
            };
        }
    }
}
