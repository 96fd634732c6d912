/*
 * Reacts to a player getting into bed by sometimes summoning a TARNISH_SLEEP entity beside the
 * bed. The sleep event hands the bed's block coordinates to execute, which rolls a chance only
 * while the player's capability check flag is false, then defers the rest through queueServerWork.
 * The deferred task reads the bed block's direction and, for each of the four horizontal
 * directions, sets and syncs check, then summons the entity 2.5 blocks from the block centre on a
 * side chosen by that direction. The check flag in the player capability is the only state carried
 * from one call to the next.
 */
package net.mcreator.tarnished.procedures;

import javax.annotation.Nullable;

import net.mcreator.tarnished.TarnishedMod;
import net.mcreator.tarnished.init.TarnishedModEntities;
import net.mcreator.tarnished.network.TarnishedModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Annotated for the Forge event bus, so the static onPlayerInBed handler is subscribed without
 * manual registration.
 */
@Mod.EventBusSubscriber
public class TarnishSleepAppearanceProcedure {

    // Listen for when players try to sleep in beds
    @SubscribeEvent
    public static void onPlayerInBed(PlayerSleepInBedEvent event) {
        // Run the procedure at the bed position
        execute(event, event.getEntity().m_9236_(),
                event.getPos().m_123341_(), // x coordinate of bed
                event.getPos().m_123342_(), // y coordinate of bed
                event.getPos().m_123343_(), // z coordinate of bed
                event.getEntity() // the player entity
        );
    }

    /**
     * Entry point for callers that have no event; it delegates to the private overload with a null
     * event.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        execute(null, world, x, y, z, entity);
    }

    /**
     * From the sleep handler the coordinates are whole block coordinates, so Math.floor below
     * leaves them unchanged and adding 0.5 gives the block centre.
     */
    private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
        // A null entity ends the call before any roll or scheduled work.
        if (entity == null)
            return;
        // Passes only when check is false and Math.random() falls below the float 0.1 widened to
        // double, roughly one sleep in ten; a missing capability falls back to a fresh
        // PlayerVariables instead of failing.
        if (!(entity.getCapability(TarnishedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new TarnishedModVariables.PlayerVariables())).check
                && Math.random() < 0.10000000149011612) {
            // Everything below runs later through queueServerWork with a delay of 2, using the
            // world, coordinates and entity captured here.
            TarnishedMod.queueServerWork(2, () -> {
                // Only a LivingEntity for which m_5803_ returns true when the task runs goes on;
                // otherwise nothing spawns and check stays false, so the next sleep rolls again.
                if (entity instanceof LivingEntity _livEnt1 && _livEnt1.m_5803_()) {
                    // Each of the four tests builds an anonymous helper that reads the block state
                    // at the bed centre and returns a Direction; the tests differ only in the
                    // direction compared and the spawn offset.
                    if (new Object() {
                        public Direction getDirection(BlockPos pos) {
                            BlockState _bs = world.m_8055_(pos);
                            // Looks up a property named facing on the block's state definition; a
                            // block whose facing value is a Direction returns that value directly.
                            Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
                            if (_prop != null && _bs.m_61143_(_prop) instanceof Direction _dir)
                                return _dir;
                            // Without a usable facing property, the two other properties are
                            // checked in turn and their value is combined with
                            // AxisDirection.POSITIVE, so such a block yields the positive
                            // direction along that axis.
                            if (_bs.m_61138_(BlockStateProperties.f_61365_))
                                return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61365_),
                                        Direction.AxisDirection.POSITIVE);
                            if (_bs.m_61138_(BlockStateProperties.f_61364_))
                                return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61364_),
                                        Direction.AxisDirection.POSITIVE);
                            // Any other block, including air if the bed is gone by the time the
                            // task runs, reads as NORTH and so takes the NORTH branch.
                            return Direction.NORTH;
                        }
                    }.getDirection(BlockPos.m_274561_(Math.floor(x) + .5, y, Math.floor(z) + .5)) == Direction.NORTH) {
                        // Sets and syncs check before spawning, which makes the roll above fail on
                        // later sleeps while check stays true; if the capability is absent the
                        // flag is not set, yet the spawn below still happens.
                        entity.getCapability(TarnishedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.check = true;
                            capability.syncPlayerVariables(entity);
                        });
                        // Spawning needs a ServerLevel; on any other LevelAccessor the flag is
                        // still set but nothing is summoned.
                        if (world instanceof ServerLevel _level) {
                            // NORTH places the entity 2.5 blocks toward positive z from the block
                            // centre: for a bed at x 10, z -3 the centre is (10.5, -2.5) and the
                            // target is (10.5, 0.0) before BlockPos.m_274561_ turns it into a
                            // block position.
                            Entity entityToSpawn = TarnishedModEntities.TARNISH_SLEEP.get().m_262496_(_level,
                                    BlockPos.m_274561_(Math.floor(x) + .5, y, Math.floor(z) + .5 + 2.5), MobSpawnType.MOB_SUMMONED);
                            // m_262496_ may return null, so the follow-up call with three zeros
                            // runs only on an entity that was actually summoned.
                            if (entityToSpawn != null) {
                                entityToSpawn.m_20334_(0, 0, 0);
                            }
                        }
                    }
                    // SOUTH mirrors NORTH with the offset toward negative z; the same bed gives z
                    // -5.0.
                    if (new Object() {
                        public Direction getDirection(BlockPos pos) {
                            BlockState _bs = world.m_8055_(pos);
                            Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
                            if (_prop != null && _bs.m_61143_(_prop) instanceof Direction _dir)
                                return _dir;
                            if (_bs.m_61138_(BlockStateProperties.f_61365_))
                                return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61365_),
                                        Direction.AxisDirection.POSITIVE);
                            if (_bs.m_61138_(BlockStateProperties.f_61364_))
                                return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61364_),
                                        Direction.AxisDirection.POSITIVE);
                            return Direction.NORTH;
                        }
                    }.getDirection(BlockPos.m_274561_(Math.floor(x) + .5, y, Math.floor(z) + .5)) == Direction.SOUTH) {
                        entity.getCapability(TarnishedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.check = true;
                            capability.syncPlayerVariables(entity);
                        });
                        if (world instanceof ServerLevel _level) {
                            Entity entityToSpawn = TarnishedModEntities.TARNISH_SLEEP.get().m_262496_(_level,
                                    BlockPos.m_274561_(Math.floor(x) + .5, y, Math.floor(z) + .5 - 2.5), MobSpawnType.MOB_SUMMONED);
                            if (entityToSpawn != null) {
                                entityToSpawn.m_20334_(0, 0, 0);
                            }
                        }
                    }
                    if (new Object() {
                        public Direction getDirection(BlockPos pos) {
                            BlockState _bs = world.m_8055_(pos);
                            Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
                            if (_prop != null && _bs.m_61143_(_prop) instanceof Direction _dir)
                                return _dir;
                            if (_bs.m_61138_(BlockStateProperties.f_61365_))
                                return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61365_),
                                        Direction.AxisDirection.POSITIVE);
                            if (_bs.m_61138_(BlockStateProperties.f_61364_))
                                return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61364_),
                                        Direction.AxisDirection.POSITIVE);
                            return Direction.NORTH;
                        }
                    }.getDirection(BlockPos.m_274561_(Math.floor(x) + .5, y, Math.floor(z) + .5)) == Direction.WEST) {
                        entity.getCapability(TarnishedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.check = true;
                            capability.syncPlayerVariables(entity);
                        });
                        if (world instanceof ServerLevel _level) {
                            // WEST moves 2.5 blocks toward positive x instead; the same bed gives
                            // x 13.0 with z kept at -2.5.
                            Entity entityToSpawn = TarnishedModEntities.TARNISH_SLEEP.get().m_262496_(_level,
                                    BlockPos.m_274561_(Math.floor(x) + .5 + 2.5, y, Math.floor(z) + .5), MobSpawnType.MOB_SUMMONED);
                            if (entityToSpawn != null) {
                                entityToSpawn.m_20334_(0, 0, 0);
                            }
                        }
                    }
                    // EAST is the last test; a Direction of UP or DOWN matches none of the four,
                    // leaving check false and nothing summoned.
                    if (new Object() {
                        public Direction getDirection(BlockPos pos) {
                            BlockState _bs = world.m_8055_(pos);
                            Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
                            if (_prop != null && _bs.m_61143_(_prop) instanceof Direction _dir)
                                return _dir;
                            if (_bs.m_61138_(BlockStateProperties.f_61365_))
                                return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61365_),
                                        Direction.AxisDirection.POSITIVE);
                            if (_bs.m_61138_(BlockStateProperties.f_61364_))
                                return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61364_),
                                        Direction.AxisDirection.POSITIVE);
                            return Direction.NORTH;
                        }
                    }.getDirection(BlockPos.m_274561_(Math.floor(x) + .5, y, Math.floor(z) + .5)) == Direction.EAST) {
                        entity.getCapability(TarnishedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.check = true;
                            capability.syncPlayerVariables(entity);
                        });
                        if (world instanceof ServerLevel _level) {
                            // EAST moves 2.5 blocks toward negative x; the same bed gives x 8.0.
                            Entity entityToSpawn = TarnishedModEntities.TARNISH_SLEEP.get().m_262496_(_level,
                                    BlockPos.m_274561_(Math.floor(x) + .5 - 2.5, y, Math.floor(z) + .5), MobSpawnType.MOB_SUMMONED);
                            if (entityToSpawn != null) {
                                entityToSpawn.m_20334_(0, 0, 0);
                            }
                        }
                    }
                }
            });
        }
    }
}
