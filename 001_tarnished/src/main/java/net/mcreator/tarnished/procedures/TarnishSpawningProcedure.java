package net.mcreator.tarnished.procedures;

import javax.annotation.Nullable;

import net.mcreator.tarnished.entity.TarnishDragEntity;
import net.mcreator.tarnished.entity.TarnishEntity;
import net.mcreator.tarnished.entity.TarnishFollowerEntity;
import net.mcreator.tarnished.entity.TarnishHangingEntity;
import net.mcreator.tarnished.entity.TarnishPeekingEntity;
import net.mcreator.tarnished.entity.TarnishRunFromHangEntity;
import net.mcreator.tarnished.entity.TarnishUnderBedEntity;
import net.mcreator.tarnished.entity.TarnishWrapAroundEntity;
import net.mcreator.tarnished.init.TarnishedModEntities;
import net.mcreator.tarnished.network.TarnishedModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Subscribed on the Forge event bus, so each player's tick drives one call to the spawning logic
 * below.
 */
@Mod.EventBusSubscriber
public class TarnishSpawningProcedure {
	/**
	 * Player ticks fire in two phases; without the phase check below, every counter would move
	 * twice per tick.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase runs, so each player contributes exactly one call per tick.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Entry point for callers that have no event; passes null through to the private overload.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * Shared spawn state lives in the map variables, so every player in the world advances the
	 * same counters and cooldowns.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean found = false;
		boolean soundplayed = false;
		double blockeventnum = 0;
		double eventnumber = 0;
		double zpos = 0;
		double xpos = 0;
		double sx = 0;
		double sy = 0;
		double sz = 0;
		double blockeventnum2 = 0;
		// The counter is shared by all players, so with N players only one of every N player ticks
		// gets past the check below. For example, with 3 players it is reset to 3, and the three
		// following decrements bring it back to 0, so the spawn checks run about once per game
		// tick in total.
		TarnishedModVariables.MapVariables.get(world).multiplayertick1 -= 1;
		TarnishedModVariables.MapVariables.get(world).syncData(world);
		// If the player count is 0, the counter is reset to 0 and the checks run again on the very
		// next call.
		if (TarnishedModVariables.MapVariables.get(world).multiplayertick1 <= 0) {
			// The reset value is the player count: the client reads the size of its connection's
			// player list, and the server asks the running server.
			TarnishedModVariables.MapVariables.get(world).multiplayertick1 = world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size()
					: ServerLifecycleHooks.getCurrentServer().m_7416_();
			TarnishedModVariables.MapVariables.get(world).syncData(world);
			// Any existing entity of these eight types blocks every spawn below. The first four
			// are searched in a box 10000 blocks on each side and the other four in a box 600 on
			// each side, centred on the calling player.
			if (world.m_6443_(TarnishEntity.class, AABB.m_165882_(new Vec3(x, y, z), 10000, 10000, 10000), e -> true).isEmpty() && world
					.m_6443_(TarnishDragEntity.class, AABB.m_165882_(new Vec3(x, y, z), 10000, 10000, 10000), e -> true).isEmpty() && world
					.m_6443_(TarnishFollowerEntity.class, AABB.m_165882_(new Vec3(x, y, z), 10000, 10000, 10000), e -> true).isEmpty() && world
					.m_6443_(TarnishHangingEntity.class, AABB.m_165882_(new Vec3(x, y, z), 10000, 10000, 10000), e -> true).isEmpty() && world
					.m_6443_(TarnishUnderBedEntity.class, AABB.m_165882_(new Vec3(x, y, z), 600, 600, 600), e -> true).isEmpty() && world
					.m_6443_(TarnishPeekingEntity.class, AABB.m_165882_(new Vec3(x, y, z), 600, 600, 600), e -> true).isEmpty() && world
					.m_6443_(TarnishRunFromHangEntity.class, AABB.m_165882_(new Vec3(x, y, z), 600, 600, 600), e -> true).isEmpty() && world
					.m_6443_(TarnishWrapAroundEntity.class, AABB.m_165882_(new Vec3(x, y, z), 600, 600, 600), e -> true).isEmpty()) {
				// A cooldown only counts down while no tracked entity is near, so a spawned entity
				// pauses all timers until it is gone.
				if (TarnishedModVariables.MapVariables.get(world).tarnish1spawncooldown > 0) {
					TarnishedModVariables.MapVariables.get(world).tarnish1spawncooldown -= 1;
					TarnishedModVariables.MapVariables.get(world).syncData(world);
				} else if (Math.random() < 0.00016666666488163173) {
					// After a spawn, the next one is 36000 to 48000 checks away.
					TarnishedModVariables.MapVariables.get(world).tarnish1spawncooldown = Mth.m_216263_(RandomSource.m_216327_(), 36000, 48000);
					TarnishedModVariables.MapVariables.get(world).syncData(world);
					// The two raises below only lift the other cooldowns to a minimum and never
					// shorten them, so a different event cannot follow this one too soon.
					if (TarnishedModVariables.MapVariables.get(world).tarnishfollowspawncooldown < 8000) {
						TarnishedModVariables.MapVariables.get(world).tarnishfollowspawncooldown = 8000;
						TarnishedModVariables.MapVariables.get(world).syncData(world);
					}
					if (TarnishedModVariables.MapVariables.get(world).dragspawncooldown < 12000) {
						TarnishedModVariables.MapVariables.get(world).dragspawncooldown = 12000;
						TarnishedModVariables.MapVariables.get(world).syncData(world);
					}
					// Spawning happens only on a server level; on the client the cooldowns still
					// change but nothing is spawned.
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = TarnishedModEntities.TARNISH.get().m_262496_(_level, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
						if (entityToSpawn != null) {
							// Random facing from 0 to 360 degrees.
							entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360F);
						}
					}
				}
				// This block runs in the same check as the one above, right after it. Because the
				// first spawn has already raised this cooldown to at least 8000, a follower can
				// never appear in the same check.
				if (TarnishedModVariables.MapVariables.get(world).tarnishfollowspawncooldown > 0) {
					TarnishedModVariables.MapVariables.get(world).tarnishfollowspawncooldown -= 1;
					TarnishedModVariables.MapVariables.get(world).syncData(world);
				} else if (Math.random() < 0.0001250000059371814) {
					TarnishedModVariables.MapVariables.get(world).tarnishfollowspawncooldown = Mth.m_216263_(RandomSource.m_216327_(), 48000, 72000);
					TarnishedModVariables.MapVariables.get(world).syncData(world);
					if (TarnishedModVariables.MapVariables.get(world).tarnish1spawncooldown < 12000) {
						TarnishedModVariables.MapVariables.get(world).tarnish1spawncooldown = 12000;
						TarnishedModVariables.MapVariables.get(world).syncData(world);
					}
					if (TarnishedModVariables.MapVariables.get(world).dragspawncooldown < 16000) {
						TarnishedModVariables.MapVariables.get(world).dragspawncooldown = 16000;
						TarnishedModVariables.MapVariables.get(world).syncData(world);
					}
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = TarnishedModEntities.TARNISH_FOLLOWER.get().m_262496_(_level, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
						if (entityToSpawn != null) {
							entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360F);
						}
					}
				}
				// Chance about 1/11000 per check. The cooldown is reset only if the bed condition
				// also holds, so a failed condition leaves the timer at zero and the roll is
				// repeated on later checks.
				if (TarnishedModVariables.MapVariables.get(world).bedpeekcooldown > 0) {
					TarnishedModVariables.MapVariables.get(world).bedpeekcooldown -= 1;
					TarnishedModVariables.MapVariables.get(world).syncData(world);
				} else if (Math.random() < 9.09090886125341e-05) {
					// the respawn point must be a bed and the player must be more than 6 blocks away from it
					if ((world.m_8055_(BlockPos.m_274561_(
							Math.floor((entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_())
									? (_player.m_8963_().equals(_player.m_9236_().m_46472_()) && _player.m_8961_() != null ? _player.m_8961_().m_123341_()
											: _player.m_9236_().m_6106_().m_6789_())
									: 0) + 0.5,
							(entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_())
									? (_player.m_8963_().equals(_player.m_9236_().m_46472_()) && _player.m_8961_() != null ? _player.m_8961_().m_123342_()
											: _player.m_9236_().m_6106_().m_6527_())
									: 0,
							Math.floor((entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_())
									? (_player.m_8963_().equals(_player.m_9236_().m_46472_()) && _player.m_8961_() != null ? _player.m_8961_().m_123343_()
											: _player.m_9236_().m_6106_().m_6526_())
									: 0) + 0.5))
							.m_204336_(BlockTags.create(new ResourceLocation("minecraft:beds")))
							|| world.m_8055_(BlockPos.m_274561_(
									Math.floor((entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_())
											? (_player.m_8963_().equals(_player.m_9236_().m_46472_()) && _player.m_8961_() != null ? _player.m_8961_().m_123341_()
													: _player.m_9236_().m_6106_().m_6789_())
											: 0) + 0.5,
									(entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_())
											? (_player.m_8963_().equals(_player.m_9236_().m_46472_()) && _player.m_8961_() != null ? _player.m_8961_().m_123342_()
													: _player.m_9236_().m_6106_().m_6527_())
											: 0,
									Math.floor((entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_())
											? (_player.m_8963_().equals(_player.m_9236_().m_46472_()) && _player.m_8961_() != null ? _player.m_8961_().m_123343_()
													: _player.m_9236_().m_6106_().m_6526_())
											: 0) + 0.5))
									.m_204336_(BlockTags.create(new ResourceLocation("forge:beds"))))
							&& (!(x <= Math.floor((entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_())
									? (_player.m_8963_().equals(_player.m_9236_().m_46472_()) && _player.m_8961_() != null ? _player.m_8961_().m_123341_()
											: _player.m_9236_().m_6106_().m_6789_())
									: 0) + 0.5 + 6)
									|| !(x >= Math.floor((entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_())
											? (_player.m_8963_().equals(_player.m_9236_().m_46472_()) && _player.m_8961_() != null ? _player.m_8961_().m_123341_()
													: _player.m_9236_().m_6106_().m_6789_())
											: 0) + 0.5 - 6)
									|| !(z <= Math.floor((entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_())
											? (_player.m_8963_().equals(_player.m_9236_().m_46472_()) && _player.m_8961_() != null ? _player.m_8961_().m_123343_()
													: _player.m_9236_().m_6106_().m_6526_())
											: 0) + 0.5 + 6)
									|| !(z >= Math.floor((entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_())
											? (_player.m_8963_().equals(_player.m_9236_().m_46472_()) && _player.m_8961_() != null ? _player.m_8961_().m_123343_()
													: _player.m_9236_().m_6106_().m_6526_())
											: 0) + 0.5 - 6))) {
						// Everything from here on uses the same derived position. The player's
						// respawn position is used if it is set and lies in the current dimension,
						// and the level's shared spawn is used otherwise. Entities that are not
						// server players get 0,0,0. Math.floor plus 0.5 centres the value on the
						// block, and BlockPos truncates it back to that block.
						TarnishedModVariables.MapVariables.get(world).bedpeekcooldown = Mth.m_216263_(RandomSource.m_216327_(), 24000, 64000);
						TarnishedModVariables.MapVariables.get(world).syncData(world);
						// Each of these raises only applies a minimum, as with the other spawn
						// types.
						if (TarnishedModVariables.MapVariables.get(world).tarnish1spawncooldown < 4000) {
							TarnishedModVariables.MapVariables.get(world).tarnish1spawncooldown = 4000;
							TarnishedModVariables.MapVariables.get(world).syncData(world);
						}
						if (TarnishedModVariables.MapVariables.get(world).dragspawncooldown < 12000) {
							TarnishedModVariables.MapVariables.get(world).dragspawncooldown = 12000;
							TarnishedModVariables.MapVariables.get(world).syncData(world);
						}
						if (TarnishedModVariables.MapVariables.get(world).tarnishfollowspawncooldown < 8000) {
							TarnishedModVariables.MapVariables.get(world).tarnishfollowspawncooldown = 8000;
							TarnishedModVariables.MapVariables.get(world).syncData(world);
						}
						// The direction is read from a "facing" property first, then from either
						// of the two axis properties (always the positive end of that axis), and
						// is NORTH otherwise. A bed block without any of these properties
						// therefore falls into the NORTH case.
						if (new Object() {
							public Direction getDirection(BlockPos pos) {
								BlockState _bs = world.m_8055_(pos);
								Property<?> _dp = _bs.m_60734_().m_49965_().m_61081_("facing");
								if (_dp != null && _bs.m_61143_(_dp) instanceof Direction _dv)
									return _dv;
								if (_bs.m_61138_(BlockStateProperties.f_61365_))
									return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61365_), Direction.AxisDirection.POSITIVE);
								if (_bs.m_61138_(BlockStateProperties.f_61364_))
									return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61364_), Direction.AxisDirection.POSITIVE);
								return Direction.NORTH;
							}
						}.getDirection(BlockPos.m_274561_(
								Math.floor((entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_())
										? (_player.m_8963_().equals(_player.m_9236_().m_46472_()) && _player.m_8961_() != null ? _player.m_8961_().m_123341_()
												: _player.m_9236_().m_6106_().m_6789_())
										: 0) + 0.5,
								(entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_())
										? (_player.m_8963_().equals(_player.m_9236_().m_46472_()) && _player.m_8961_() != null ? _player.m_8961_().m_123342_()
												: _player.m_9236_().m_6106_().m_6527_())
										: 0,
								Math.floor((entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_())
										? (_player.m_8963_().equals(_player.m_9236_().m_46472_()) && _player.m_8961_() != null ? _player.m_8961_().m_123343_()
												: _player.m_9236_().m_6106_().m_6526_())
										: 0) + 0.5)) == Direction.NORTH) {
							// The four direction tests are independent ifs, but the block state
							// cannot change between them, so at most one of them spawns an entity.
							if (world instanceof ServerLevel _level) {
								Entity entityToSpawn = TarnishedModEntities.TARNISH_UNDER_BED.get().m_262496_(_level,
										BlockPos.m_274561_(
												Math.floor((entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_())
														? (_player.m_8963_().equals(_player.m_9236_().m_46472_()) && _player.m_8961_() != null ? _player.m_8961_().m_123341_()
																: _player.m_9236_().m_6106_().m_6789_())
														: 0) + 0.5,
												(entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_())
														? (_player.m_8963_().equals(_player.m_9236_().m_46472_()) && _player.m_8961_() != null ? _player.m_8961_().m_123342_()
																: _player.m_9236_().m_6106_().m_6527_())
														: 0,
												Math.floor((entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_())
														? (_player.m_8963_().equals(_player.m_9236_().m_46472_()) && _player.m_8961_() != null ? _player.m_8961_().m_123343_()
																: _player.m_9236_().m_6106_().m_6526_())
														: 0) + 0.5),
										MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									// For NORTH the body, head and yaw are all set to 180 degrees.
									entityToSpawn.m_146922_(180F);
									entityToSpawn.m_5618_(180F);
									entityToSpawn.m_5616_(180F);
									// Velocity is zeroed so the entity stays in place after
									// spawning.
									entityToSpawn.m_20334_(0, 0, 0);
								}
							}
						}
						// Same lookup as above, repeated for SOUTH.
						if (new Object() {
							public Direction getDirection(BlockPos pos) {
								BlockState _bs = world.m_8055_(pos);
								Property<?> _dp = _bs.m_60734_().m_49965_().m_61081_("facing");
								if (_dp != null && _bs.m_61143_(_dp) instanceof Direction _dv)
									return _dv;
								if (_bs.m_61138_(BlockStateProperties.f_61365_))
									return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61365_), Direction.AxisDirection.POSITIVE);
								if (_bs.m_61138_(BlockStateProperties.f_61364_))
									return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61364_), Direction.AxisDirection.POSITIVE);
								return Direction.NORTH;
							}
						}.getDirection(BlockPos.m_274561_(
								Math.floor((entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_())
										? (_player.m_8963_().equals(_player.m_9236_().m_46472_()) && _player.m_8961_() != null ? _player.m_8961_().m_123341_()
												: _player.m_9236_().m_6106_().m_6789_())
										: 0) + 0.5,
								(entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_())
										? (_player.m_8963_().equals(_player.m_9236_().m_46472_()) && _player.m_8961_() != null ? _player.m_8961_().m_123342_()
												: _player.m_9236_().m_6106_().m_6527_())
										: 0,
								Math.floor((entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_())
										? (_player.m_8963_().equals(_player.m_9236_().m_46472_()) && _player.m_8961_() != null ? _player.m_8961_().m_123343_()
												: _player.m_9236_().m_6106_().m_6526_())
										: 0) + 0.5)) == Direction.SOUTH) {
							if (world instanceof ServerLevel _level) {
								Entity entityToSpawn = TarnishedModEntities.TARNISH_UNDER_BED.get().m_262496_(_level,
										BlockPos.m_274561_(
												Math.floor((entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_())
														? (_player.m_8963_().equals(_player.m_9236_().m_46472_()) && _player.m_8961_() != null ? _player.m_8961_().m_123341_()
																: _player.m_9236_().m_6106_().m_6789_())
														: 0) + 0.5,
												(entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_())
														? (_player.m_8963_().equals(_player.m_9236_().m_46472_()) && _player.m_8961_() != null ? _player.m_8961_().m_123342_()
																: _player.m_9236_().m_6106_().m_6527_())
														: 0,
												Math.floor((entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_())
														? (_player.m_8963_().equals(_player.m_9236_().m_46472_()) && _player.m_8961_() != null ? _player.m_8961_().m_123343_()
																: _player.m_9236_().m_6106_().m_6526_())
														: 0) + 0.5),
										MobSpawnType.MOB_SUMMONED);
								// For SOUTH no rotation is applied, so the entity keeps the
								// rotation it spawned with.
								if (entityToSpawn != null) {
									entityToSpawn.m_20334_(0, 0, 0);
								}
							}
						}
						// Same lookup as above, repeated for WEST.
						if (new Object() {
							public Direction getDirection(BlockPos pos) {
								BlockState _bs = world.m_8055_(pos);
								Property<?> _dp = _bs.m_60734_().m_49965_().m_61081_("facing");
								if (_dp != null && _bs.m_61143_(_dp) instanceof Direction _dv)
									return _dv;
								if (_bs.m_61138_(BlockStateProperties.f_61365_))
									return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61365_), Direction.AxisDirection.POSITIVE);
								if (_bs.m_61138_(BlockStateProperties.f_61364_))
									return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61364_), Direction.AxisDirection.POSITIVE);
								return Direction.NORTH;
							}
						}.getDirection(BlockPos.m_274561_(
								Math.floor((entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_())
										? (_player.m_8963_().equals(_player.m_9236_().m_46472_()) && _player.m_8961_() != null ? _player.m_8961_().m_123341_()
												: _player.m_9236_().m_6106_().m_6789_())
										: 0) + 0.5,
								(entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_())
										? (_player.m_8963_().equals(_player.m_9236_().m_46472_()) && _player.m_8961_() != null ? _player.m_8961_().m_123342_()
												: _player.m_9236_().m_6106_().m_6527_())
										: 0,
								Math.floor((entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_())
										? (_player.m_8963_().equals(_player.m_9236_().m_46472_()) && _player.m_8961_() != null ? _player.m_8961_().m_123343_()
												: _player.m_9236_().m_6106_().m_6526_())
										: 0) + 0.5)) == Direction.WEST) {
							if (world instanceof ServerLevel _level) {
								Entity entityToSpawn = TarnishedModEntities.TARNISH_UNDER_BED.get().m_262496_(_level,
										BlockPos.m_274561_(
												Math.floor((entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_())
														? (_player.m_8963_().equals(_player.m_9236_().m_46472_()) && _player.m_8961_() != null ? _player.m_8961_().m_123341_()
																: _player.m_9236_().m_6106_().m_6789_())
														: 0) + 0.5,
												(entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_())
														? (_player.m_8963_().equals(_player.m_9236_().m_46472_()) && _player.m_8961_() != null ? _player.m_8961_().m_123342_()
																: _player.m_9236_().m_6106_().m_6527_())
														: 0,
												Math.floor((entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_())
														? (_player.m_8963_().equals(_player.m_9236_().m_46472_()) && _player.m_8961_() != null ? _player.m_8961_().m_123343_()
																: _player.m_9236_().m_6106_().m_6526_())
														: 0) + 0.5),
										MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									// For WEST the rotation is 90 degrees.
									entityToSpawn.m_146922_(90F);
									entityToSpawn.m_5618_(90F);
									entityToSpawn.m_5616_(90F);
									entityToSpawn.m_20334_(0, 0, 0);
								}
							}
						}
						// Same lookup as above, repeated for EAST.
						if (new Object() {
							public Direction getDirection(BlockPos pos) {
								BlockState _bs = world.m_8055_(pos);
								Property<?> _dp = _bs.m_60734_().m_49965_().m_61081_("facing");
								if (_dp != null && _bs.m_61143_(_dp) instanceof Direction _dv)
									return _dv;
								if (_bs.m_61138_(BlockStateProperties.f_61365_))
									return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61365_), Direction.AxisDirection.POSITIVE);
								if (_bs.m_61138_(BlockStateProperties.f_61364_))
									return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61364_), Direction.AxisDirection.POSITIVE);
								return Direction.NORTH;
							}
						}.getDirection(BlockPos.m_274561_(
								Math.floor((entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_())
										? (_player.m_8963_().equals(_player.m_9236_().m_46472_()) && _player.m_8961_() != null ? _player.m_8961_().m_123341_()
												: _player.m_9236_().m_6106_().m_6789_())
										: 0) + 0.5,
								(entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_())
										? (_player.m_8963_().equals(_player.m_9236_().m_46472_()) && _player.m_8961_() != null ? _player.m_8961_().m_123342_()
												: _player.m_9236_().m_6106_().m_6527_())
										: 0,
								Math.floor((entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_())
										? (_player.m_8963_().equals(_player.m_9236_().m_46472_()) && _player.m_8961_() != null ? _player.m_8961_().m_123343_()
												: _player.m_9236_().m_6106_().m_6526_())
										: 0) + 0.5)) == Direction.EAST) {
							if (world instanceof ServerLevel _level) {
								Entity entityToSpawn = TarnishedModEntities.TARNISH_UNDER_BED.get().m_262496_(_level,
										BlockPos.m_274561_(
												Math.floor((entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_())
														? (_player.m_8963_().equals(_player.m_9236_().m_46472_()) && _player.m_8961_() != null ? _player.m_8961_().m_123341_()
																: _player.m_9236_().m_6106_().m_6789_())
														: 0) + 0.5,
												(entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_())
														? (_player.m_8963_().equals(_player.m_9236_().m_46472_()) && _player.m_8961_() != null ? _player.m_8961_().m_123342_()
																: _player.m_9236_().m_6106_().m_6527_())
														: 0,
												Math.floor((entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_())
														? (_player.m_8963_().equals(_player.m_9236_().m_46472_()) && _player.m_8961_() != null ? _player.m_8961_().m_123343_()
																: _player.m_9236_().m_6106_().m_6526_())
														: 0) + 0.5),
										MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									// For EAST the rotation is -90 degrees. The distance test
									// above is a square on X and Z only, ignores height and
									// includes its edge: a player exactly 6 blocks away on both
									// axes still counts as near.
									entityToSpawn.m_146922_(-90F);
									entityToSpawn.m_5618_(-90F);
									entityToSpawn.m_5616_(-90F);
									entityToSpawn.m_20334_(0, 0, 0);
								}
							}
						}
					}
				}
			}
		}
	}
}
