package net.mcreator.tarnished.procedures;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.tarnished.entity.TarnishEntity;
import net.mcreator.tarnished.entity.TarnishFollowerEntity;
import net.mcreator.tarnished.entity.TarnishHangingEntity;
import net.mcreator.tarnished.entity.TarnishRunningEntity;
import net.mcreator.tarnished.entity.TarnishWrapAroundEntity;
import net.mcreator.tarnished.init.TarnishedModEntities;
import net.minecraft.commands.Commands;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the Forge event bus, so the tick and command handlers below run without manual
 * wiring. The maps are static and keyed by player UUID, so state is shared by every level and is
 * never cleared on logout; the timers last until the server stops or the reset command runs.
 */
@Mod.EventBusSubscriber
public class TarnishRunningSpawningProcedure {

    // Track when each player last spawned a Tarnish Running
    private static final Map<UUID, Long> lastSpawnTime = new HashMap<>();
    // The random interval each player waits before the next spawn attempt
    private static final Map<UUID, Integer> spawnInterval = new HashMap<>();
    /**
     * Marks players whose timer has been seeded. The value is never read; only the presence of the
     * key matters.
     */
    private static final Map<UUID, Boolean> hasPlayerJoined = new HashMap<>();

    // How long between spawns (in ticks) - 40-50 minutes = 48000-60000 ticks
    private static final int SPAWN_INTERVAL_MIN = 48000; // 40 minutes
    /**
     * Both bounds are passed to the random pick below, which draws one interval for each wait, so
     * the gap between spawn attempts falls anywhere from 48000 to 60000 ticks.
     */
    private static final int SPAWN_INTERVAL_MAX = 60000; // 50 minutes

    // Check for entities within this radius before spawning
    private static final int CHECK_RADIUS = 40;

    /**
     * Runs twice per player per tick otherwise (START and END), and on both sides; the filter
     * keeps the timer logic on the server and once per tick.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only run on server, during end phase, and for players
        if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer) {
            ServerPlayer player = (ServerPlayer) event.player;
            UUID playerId = player.m_20148_();
            // Uses the game time of the player's current level. If the player moves to a level
            // with a different clock, the stored last time can be far ahead of or behind it.
            long currentTime = player.m_9236_().m_46467_();

            // Check if this is a new join
            if (!hasPlayerJoined.containsKey(playerId)) {
                // The first tick seeds the timer 6000 ticks in the future. The difference stays
                // negative until then, so the first spawn comes at the earliest about 6000 + 48000
                // = 54000 ticks after joining.
                hasPlayerJoined.put(playerId, true);
                // Start the timer with an extra delay of 6000 ticks (~5 minutes)
                lastSpawnTime.put(playerId, currentTime + 6000);
                // Returning here skips the interval check on the seeding tick.
                return;
            }

            // Get last spawn time for this player
            long lastTime = lastSpawnTime.getOrDefault(playerId, currentTime);

            // Calculate random interval before next spawn, once for each wait
            int randomInterval = spawnInterval.computeIfAbsent(playerId, id -> Mth.m_216271_(RandomSource.m_216327_(), SPAWN_INTERVAL_MIN, SPAWN_INTERVAL_MAX));

            // Check if enough time has passed
            if (currentTime - lastTime >= randomInterval) {
                spawnInterval.remove(playerId);
                // Call the spawn procedure
                execute(event, player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), player);
            }
        }
    }

    // Commands to spawn manually and to reset the timer
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // Runs the same nearby-entity check and facing-based placement as the timed path, but
        // ignores dimension and does not touch the timer.
        event.getDispatcher().register(Commands.m_82127_("spawntarnishrunning")
                .requires(source -> source.m_6761_(2)) // OP only
                .executes(context -> {
                    // Null when the command is run from the console or a command block. Nothing is
                    // reported then, yet the command still returns 1.
                    ServerPlayer player = context.getSource().m_230896_();
                    if (player != null) {
                        if (spawnTarnishRunningAtPlayer(player)) {
                            context.getSource().m_288197_(() -> Component.m_237113_("Tarnish Running spawned!"), true);
                        } else {
                            context.getSource().m_288197_(
                                    () -> Component.m_237113_("Failed to spawn Tarnish Running! Make sure no other Tarnish entities are nearby."),
                                    true);
                        }
                    }
                    // Returns success even when the spawn was refused.
                    return 1;
                }));

        // Command to reset timer for current player
        event.getDispatcher().register(Commands.m_82127_("resettarnishrunningtimer")
                .requires(source -> source.m_6761_(2)) // OP only
                .executes(context -> {
                    // Clearing both maps makes the next player tick treat this as a fresh join,
                    // which reseeds the 6000-tick delay rather than spawning at once.
                    ServerPlayer player = context.getSource().m_230896_();
                    if (player != null) {
                        UUID playerId = player.m_20148_();
                        lastSpawnTime.remove(playerId);
                        hasPlayerJoined.remove(playerId);
                        context.getSource().m_288197_(() -> Component.m_237113_("Tarnish Running spawn timer reset!"), true);
                    }
                    return 1;
                }));
    }

    /**
     * Public entry point. The event is not used by the logic below.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        execute(null, world, x, y, z, entity);
    }

    private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
        // Only server players have a timer and can be cast below; other entities are ignored.
        if (entity == null || !(entity instanceof ServerPlayer)) {
            return;
        }
        ServerPlayer player = (ServerPlayer) entity;
        UUID playerId = player.m_20148_();
        long currentTime = player.m_9236_().m_46467_();
        // Spawns only in the overworld. In other levels the timer is not updated, so the interval
        // check keeps passing every tick and this runs again until the player returns.
        if (entity.m_9236_().m_46472_() == Level.f_46428_) {
            // Each query covers a cube of 40 blocks on every side of the given coordinates,
            // counting only living entities of that class.
            boolean tarnishNearPlayer = !world
                    .m_6443_(
                            TarnishEntity.class, AABB
                                    .m_165882_(new Vec3(x, y, z), CHECK_RADIUS * 2.0, CHECK_RADIUS * 2.0, CHECK_RADIUS * 2.0),
                            e -> e.m_6084_())
                    .isEmpty();
            boolean tarnishHangingNearPlayer = !world
                    .m_6443_(TarnishHangingEntity.class,
                            AABB.m_165882_(new Vec3(x, y, z), CHECK_RADIUS * 2.0, CHECK_RADIUS * 2.0, CHECK_RADIUS * 2.0),
                            e -> e.m_6084_())
                    .isEmpty();
            boolean tarnishWrapNearPlayer = !world
                    .m_6443_(
                            TarnishWrapAroundEntity.class, AABB
                                    .m_165882_(new Vec3(x, y, z), CHECK_RADIUS * 2.0, CHECK_RADIUS * 2.0, CHECK_RADIUS * 2.0),
                            e -> e.m_6084_())
                    .isEmpty();
            boolean tarnishFollowerNearPlayer = !world
                    .m_6443_(
                            TarnishFollowerEntity.class, AABB
                                    .m_165882_(new Vec3(x, y, z), CHECK_RADIUS * 2.0, CHECK_RADIUS * 2.0, CHECK_RADIUS * 2.0),
                            e -> e.m_6084_())
                    .isEmpty();
            boolean tarnishRunningNearPlayer = !world
                    .m_6443_(
                            TarnishRunningEntity.class, AABB
                                    .m_165882_(new Vec3(x, y, z), CHECK_RADIUS * 2.0, CHECK_RADIUS * 2.0, CHECK_RADIUS * 2.0),
                            e -> e.m_6084_())
                    .isEmpty();
            // Any live Tarnish-family entity in range blocks the spawn. All three outcomes below
            // restart the timer, so a blocked attempt waits another full interval.
            if (!tarnishNearPlayer && !tarnishHangingNearPlayer && !tarnishWrapNearPlayer && !tarnishFollowerNearPlayer && !tarnishRunningNearPlayer) {
                boolean spawned = false;
                // Horizontal facing only, so it is always one of the four directions handled
                // below; spawned therefore never stays false because of an unhandled direction.
                Direction playerDir = player.m_6350_();
                // Calculate spawn position based on player's facing direction
                if (playerDir == Direction.NORTH) {
                    // Player faces North (-Z), spawn at West
                    spawned = spawnTarnishRunningAtPosition((ServerLevel) world, x - 8, world
                            .m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mth.m_14107_(x - 8), Mth.m_14107_(z - 2)), z - 2);
                } else if (playerDir == Direction.SOUTH) {
                    // Player faces South (+Z), spawn at East
                    spawned = spawnTarnishRunningAtPosition((ServerLevel) world, x + 8, world
                            .m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mth.m_14107_(x + 8), Mth.m_14107_(z + 2)), z + 2);
                } else if (playerDir == Direction.WEST) {
                    // Player faces West (-X), spawn at South
                    spawned = spawnTarnishRunningAtPosition((ServerLevel) world, x - 2, world
                            .m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mth.m_14107_(x - 2), Mth.m_14107_(z + 8)), z + 8);
                } else if (playerDir == Direction.EAST) {
                    // Player faces East (+X), spawn at North
                    spawned = spawnTarnishRunningAtPosition((ServerLevel) world, x + 2, world
                            .m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mth.m_14107_(x + 2), Mth.m_14107_(z - 8)), z - 8);
                }
                // Success and failure both restart the timer; only the log line differs.
                if (spawned) {
                    // Update last spawn time
                    lastSpawnTime.put(playerId, currentTime);
                    System.out
                            .println("Tarnish Running spawned for player " + player.m_6302_() + " at " + x + ", " + y + ", " + z + " facing "
                                    + playerDir);
                } else {
                    // If spawning failed, reset timer so it won't try again immediately
                    lastSpawnTime.put(playerId, currentTime);
                }
            } else {
                // If there are nearby Tarnish entities, reset timer
                lastSpawnTime.put(playerId, currentTime);
            }
        }
    }

    // Helper method for command spawning
    private static boolean spawnTarnishRunningAtPlayer(ServerPlayer player) {
        // The command path reads position from the player, while the timed path uses the
        // coordinates passed in, which are the same values.
        double x = player.m_20185_();
        double y = player.m_20186_();
        double z = player.m_20189_();

        // Check for nearby Tarnish entities
        ServerLevel world = player.m_284548_();
        boolean tarnishNearPlayer = !world
                .m_6443_(
                        TarnishEntity.class, AABB
                                .m_165882_(new Vec3(x, y, z), CHECK_RADIUS * 2.0, CHECK_RADIUS * 2.0, CHECK_RADIUS * 2.0),
                        e -> e.m_6084_())
                .isEmpty();
        boolean tarnishHangingNearPlayer = !world
                .m_6443_(TarnishHangingEntity.class,
                        AABB.m_165882_(new Vec3(x, y, z), CHECK_RADIUS * 2.0, CHECK_RADIUS * 2.0, CHECK_RADIUS * 2.0),
                        e -> e.m_6084_())
                .isEmpty();
        boolean tarnishWrapNearPlayer = !world
                .m_6443_(
                        TarnishWrapAroundEntity.class, AABB
                                .m_165882_(new Vec3(x, y, z), CHECK_RADIUS * 2.0, CHECK_RADIUS * 2.0, CHECK_RADIUS * 2.0),
                        e -> e.m_6084_())
                .isEmpty();
        boolean tarnishFollowerNearPlayer = !world
                .m_6443_(
                        TarnishFollowerEntity.class, AABB
                                .m_165882_(new Vec3(x, y, z), CHECK_RADIUS * 2.0, CHECK_RADIUS * 2.0, CHECK_RADIUS * 2.0),
                        e -> e.m_6084_())
                .isEmpty();
        boolean tarnishRunningNearPlayer = !world
                .m_6443_(
                        TarnishRunningEntity.class, AABB
                                .m_165882_(new Vec3(x, y, z), CHECK_RADIUS * 2.0, CHECK_RADIUS * 2.0, CHECK_RADIUS * 2.0),
                        e -> e.m_6084_())
                .isEmpty();

        // Refuses when any Tarnish-family entity is alive within 40 blocks, which is the reason
        // given in the command's failure message.
        if (tarnishNearPlayer || tarnishHangingNearPlayer || tarnishWrapNearPlayer || tarnishFollowerNearPlayer || tarnishRunningNearPlayer) {
            return false; // Can't spawn if other Tarnish entities are nearby
        }

        // The spawn lands 8 blocks to one side and 2 blocks ahead of the player, with Y taken from
        // the surface heightmap at that column. For example, facing north at (100, 64, 50) it
        // targets column (92, 48), on top of the highest solid non-leaf block.
        Direction playerDir = player.m_6350_();
        boolean spawned = false;

        // Calculate spawn position based on player's facing direction (same logic)
        if (playerDir == Direction.NORTH) {
            spawned = spawnTarnishRunningAtPosition(world, x - 8, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    Mth.m_14107_(x - 8), Mth.m_14107_(z - 2)), z - 2);
        } else if (playerDir == Direction.SOUTH) {
            spawned = spawnTarnishRunningAtPosition(world, x + 8, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    Mth.m_14107_(x + 8), Mth.m_14107_(z + 2)), z + 2);
        } else if (playerDir == Direction.WEST) {
            spawned = spawnTarnishRunningAtPosition(world, x - 2, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    Mth.m_14107_(x - 2), Mth.m_14107_(z + 8)), z + 8);
        } else if (playerDir == Direction.EAST) {
            spawned = spawnTarnishRunningAtPosition(world, x + 2, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    Mth.m_14107_(x + 2), Mth.m_14107_(z - 8)), z - 8);
        }

        if (spawned) {
            System.out.println("Tarnish Running spawned via command for player " + player.m_6302_());
            return true;
        }
        return false;
    }

    // Helper method to actually spawn the entity
    private static boolean spawnTarnishRunningAtPosition(ServerLevel world, double x, double y, double z) {
        // Create can return null, and that is reported as a failure. Any result that is not null
        // counts as spawned, whether or not the world accepts it.
        Entity entityToSpawn = TarnishedModEntities.TARNISH_RUNNING.get().m_20615_(world);
        if (entityToSpawn != null) {
            // Gives a random yaw in the range 0 to 360 with zero pitch.
            entityToSpawn.m_7678_(x, y, z, world.m_213780_().m_188501_() * 360.0F, 0.0F);
            if (entityToSpawn instanceof Mob) {
                ((Mob) entityToSpawn).m_6518_(world, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null,
                        null);
            }
            world.m_7967_(entityToSpawn);
            return true;
        }
        return false;
    }
}
