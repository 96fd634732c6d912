/*
 * Spawns the mod's Tarnish creatures near players from two per-player tick handlers and a set of
 * operator commands. The first handler, onPlayerTick, counts down world-wide cooldowns kept in
 * TarnishedModVariables.MapVariables and rolls chances for the regular, follower and under-bed
 * variants. The second, onPlayerTickTimed, keeps per-player timestamps in static maps. When an
 * interval has passed, it calls executeTimed or spawnTarnishFollower. Those search random nearby
 * positions through the find*, is* and has* checks, then hand the result to spawnTarnishAtPos or
 * the follower entity type. The commands reuse the same search and spawn helpers, and
 * resettarnishspawn clears the timestamp maps.
 */
package net.mcreator.tarnished.procedures;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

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
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber
public class TarnishSpawningProcedure {
	/**
	 * Acts only in the END phase, so each player tick runs the cooldown logic once and not also in
	 * START. It passes the player's position, and the result of m_9236_() as the world.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Entry point for callers that have no event; it forwards a null event to the private
	 * overload.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * Every counter read here lives in MapVariables for the given world, so all players in that
	 * world share it. Each write is followed by syncData, so the counter value and its sync stay
	 * paired. A maintainer adding a counter should keep that write-then-sync order.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// multiplayertick1 gates the rest of the body. It drops by one per call, and the body runs
		// only when it reaches zero or less, after which it is reset. Example: a reset value of 3
		// makes the body run on every third call.
		TarnishedModVariables.MapVariables.get(world).multiplayertick1 -= 1;
		TarnishedModVariables.MapVariables.get(world).syncData(world);
		if (TarnishedModVariables.MapVariables.get(world).multiplayertick1 <= 0) {
			// The reset value comes from the size of a collection on the Minecraft client instance
			// when world.m_5776_() is true, and from the current server's m_7416_ otherwise. If
			// that value is zero or negative, the counter stays at or below zero and the body runs
			// on every call.
			TarnishedModVariables.MapVariables.get(world).multiplayertick1 = world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size()
					: ServerLifecycleHooks.getCurrentServer().m_7416_();
			TarnishedModVariables.MapVariables.get(world).syncData(world);
			// The body goes on only when none of the eight Tarnish types is found. Four types are
			// searched in a box of size 10000 around the player and four in a box of size 600,
			// with a predicate that accepts every match. While any is present, no cooldown below
			// changes in this cycle, so the cooldowns stay frozen.
			if (world.m_6443_(TarnishEntity.class, AABB.m_165882_(new Vec3(x, y, z), 10000, 10000, 10000), e -> true).isEmpty() && world
					.m_6443_(TarnishDragEntity.class, AABB.m_165882_(new Vec3(x, y, z), 10000, 10000, 10000), e -> true).isEmpty() && world
					.m_6443_(TarnishFollowerEntity.class, AABB.m_165882_(new Vec3(x, y, z), 10000, 10000, 10000), e -> true).isEmpty() && world
					.m_6443_(TarnishHangingEntity.class, AABB.m_165882_(new Vec3(x, y, z), 10000, 10000, 10000), e -> true).isEmpty() && world
					.m_6443_(TarnishUnderBedEntity.class, AABB.m_165882_(new Vec3(x, y, z), 600, 600, 600), e -> true).isEmpty() && world
					.m_6443_(TarnishPeekingEntity.class, AABB.m_165882_(new Vec3(x, y, z), 600, 600, 600), e -> true).isEmpty() && world
					.m_6443_(TarnishRunFromHangEntity.class, AABB.m_165882_(new Vec3(x, y, z), 600, 600, 600), e -> true).isEmpty() && world
					.m_6443_(TarnishWrapAroundEntity.class, AABB.m_165882_(new Vec3(x, y, z), 600, 600, 600), e -> true).isEmpty()) {
				// The regular spawn cooldown drops by one per gated cycle. The chance is rolled
				// only once it is zero or less, so a spawn can never happen while the cooldown is
				// still running.
				if (TarnishedModVariables.MapVariables.get(world).tarnish1spawncooldown > 0) {
					TarnishedModVariables.MapVariables.get(world).tarnish1spawncooldown -= 1;
					TarnishedModVariables.MapVariables.get(world).syncData(world);
				} else if (Math.random() < 0.00016666666488163173) {
					// On a successful roll, the new regular cooldown is drawn between 36000 and
					// 48000. It is then stored before the entity is created, so a failed creation
					// still starts the cooldown.
					TarnishedModVariables.MapVariables.get(world).tarnish1spawncooldown = Mth.m_216263_(RandomSource.m_216327_(), 36000, 48000);
					TarnishedModVariables.MapVariables.get(world).syncData(world);
					// Raises the other cooldowns to a minimum instead of overwriting them.
					// Example: a follower cooldown of 3000 becomes 8000, while 20000 is left
					// alone. Because this runs before the follower check below, a regular spawn
					// also stops a follower roll in the same cycle.
					if (TarnishedModVariables.MapVariables.get(world).tarnishfollowspawncooldown < 8000) {
						TarnishedModVariables.MapVariables.get(world).tarnishfollowspawncooldown = 8000;
						TarnishedModVariables.MapVariables.get(world).syncData(world);
					}
					if (TarnishedModVariables.MapVariables.get(world).dragspawncooldown < 12000) {
						TarnishedModVariables.MapVariables.get(world).dragspawncooldown = 12000;
						TarnishedModVariables.MapVariables.get(world).syncData(world);
					}
					// Entities are only created on a ServerLevel. The regular Tarnish goes at the
					// player's own block position, and m_146922_ gets a random angle between 0 and
					// 360.
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = TarnishedModEntities.TARNISH.get().m_262496_(_level, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
						if (entityToSpawn != null) {
							entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360F);
						}
					}
				}
				// The follower cooldown uses the same decrement-then-roll pattern. A success draws
				// a new cooldown between 48000 and 72000, then lifts the regular cooldown to at
				// least 12000 and the drag cooldown to at least 16000.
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
						// The follower appears at the player's block position with a random angle,
						// like the regular spawn above.
						Entity entityToSpawn = TarnishedModEntities.TARNISH_FOLLOWER.get().m_262496_(_level, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
						if (entityToSpawn != null) {
							entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360F);
						}
					}
				}
				// The under-bed spot is the player's stored spawn position. For a ServerPlayer
				// whose level's m_5776_ is false, this is m_8961_ when m_8963_ equals the level's
				// m_46472_ and m_8961_ is non-null, and the level data's m_6789_, m_6527_ and
				// m_6526_ otherwise. Any other entity gets 0, 0, 0. X and Z are floored and then
				// shifted by 0.5.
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
						// Runs only when the bed test and the distance test passed. A roll that
						// wins without a bed, or with the player near it, sets nothing, so
						// bedpeekcooldown stays at zero and the roll repeats next cycle. Example:
						// a spot x of 100 gives 100.5, so x 107 passes, while x 104 fails unless z
						// is over 6 away.
						TarnishedModVariables.MapVariables.get(world).bedpeekcooldown = Mth.m_216263_(RandomSource.m_216327_(), 24000, 64000);
						TarnishedModVariables.MapVariables.get(world).syncData(world);
						// The under-bed spawn pushes the regular cooldown to at least 4000, the
						// drag cooldown to at least 12000 and the follower cooldown to at least
						// 8000. This stops the other variants from following right after.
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
						// The helper returns the block's "facing" property when it holds a
						// Direction. Otherwise it turns the first of the two axis properties that
						// is present into its positive direction. If neither exists, it falls back
						// to NORTH, so a block without these properties is treated as facing
						// NORTH.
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
							// A NORTH result spawns the under-bed variant at the spawn position
							// itself, not at the player.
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
								// NORTH gives 180 to m_146922_, m_5618_ and m_5616_, and zeros to
								// m_20334_, so all three angles agree.
								if (entityToSpawn != null) {
									entityToSpawn.m_146922_(180F);
									entityToSpawn.m_5618_(180F);
									entityToSpawn.m_5616_(180F);
									entityToSpawn.m_20334_(0, 0, 0);
								}
							}
						}
						// The same lookup is repeated for each direction. One block state yields a
						// single Direction, so at most one of these four tests matches, and at
						// most one under-bed entity is created. An UP or DOWN result matches none.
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
								if (entityToSpawn != null) {
									// For SOUTH the body, head and yaw are all set to 0 degrees.
									entityToSpawn.m_146922_(0F);
									entityToSpawn.m_5618_(0F);
									entityToSpawn.m_5616_(0F);
									entityToSpawn.m_20334_(0, 0, 0);
								}
							}
						}
						// A WEST result gives the entity 90 for all three angles.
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
									entityToSpawn.m_146922_(90F);
									entityToSpawn.m_5618_(90F);
									entityToSpawn.m_5616_(90F);
									entityToSpawn.m_20334_(0, 0, 0);
								}
							}
						}
						// An EAST result gives -90 for all three angles, which is the opposite of
						// the WEST case.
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

	/**
	 * Maps each player's UUID to the m_46467_ value stored at the last finished regular attempt.
	 * These static maps belong to the class, not to a world, so they are shared by every level and
	 * are empty again after the process restarts.
	 */
	private static final Map<UUID, Long> lastSpawnTime = new HashMap<>();
	/**
	 * Only containsKey is read from this map. An entry just marks that the player's timers were
	 * set up.
	 */
	private static final Map<UUID, Boolean> hasPlayerJoined = new HashMap<>();
	private static final int SPAWN_INTERVAL = 36000; // 30 minutes
	/**
	 * Spawn positions are sampled at a distance from MIN_DISTANCE up to just below MAX_DISTANCE.
	 * CHECK_RADIUS is passed as the box size in the presence check.
	 */
	private static final int MIN_DISTANCE = 12;
	private static final int MAX_DISTANCE = 25;
	private static final int CHECK_RADIUS = 40;
	
	// Follower spawn logic
	private static final Map<UUID, Long> lastFollowerSpawnTime = new HashMap<>();
	/**
	 * Compared with the difference of two m_46467_ values, as SPAWN_INTERVAL is.
	 */
	private static final int FOLLOWER_SPAWN_INTERVAL = 48000; // 40 minutes
	private static final int FOLLOWER_MIN_DISTANCE = 25;
	private static final int FOLLOWER_MAX_DISTANCE = 60;
	/**
	 * Rolled once each time the follower interval comes due. Both outcomes restart the timer, so
	 * the expected gap between followers is about twice the interval.
	 */
	private static final double FOLLOWER_SPAWN_CHANCE = 0.5; // 50% chance per interval
	
	/**
	 * The per-player timed path runs only for ServerPlayer instances, in the END phase.
	 */
	@SubscribeEvent
	public static void onPlayerTickTimed(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer serverPlayer) {
			UUID playerId = serverPlayer.m_20148_();
			long currentTime = serverPlayer.m_9236_().m_46467_();
			// A new Random is made on every tick, and it is used only for the follower roll below.
			Random random = new Random();
			
			// Initialize player data on first join
			if (!hasPlayerJoined.containsKey(playerId)) {
				hasPlayerJoined.put(playerId, true);
				lastSpawnTime.put(playerId, currentTime);
				lastFollowerSpawnTime.put(playerId, currentTime + (12000)); // Delay follower spawn by 10 minutes
				return; // Don't spawn immediately on first join
			}
			
			// Check regular tarnish spawn logic
			long lastTime = lastSpawnTime.getOrDefault(playerId, currentTime);
			// executeTimed leaves lastSpawnTime unchanged when it returns early or finds no
			// position. The difference then stays over the interval, and the attempt repeats on
			// every following tick until a spawn happens or a Tarnish is found nearby.
			if (currentTime - lastTime >= SPAWN_INTERVAL) {
				executeTimed(event, serverPlayer.m_9236_(), serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), serverPlayer);
			}
			
			// Check follower spawn logic (every 40 minutes)
			long lastFollowerTime = lastFollowerSpawnTime.getOrDefault(playerId, currentTime);
			// spawnTarnishFollower stores a new time on each of its return paths, and so does the
			// else branch. So one due check either spawns or restarts the full interval.
			if (currentTime - lastFollowerTime >= FOLLOWER_SPAWN_INTERVAL) {
				if (random.nextDouble() < FOLLOWER_SPAWN_CHANCE) { // 50% chance
					spawnTarnishFollower(serverPlayer);
				} else {
					// Reset timer even if no spawn occurred
					lastFollowerSpawnTime.put(playerId, currentTime);
				}
			}
		}
	}
	
	/**
	 * Each command needs permission level 2 through m_6761_. Each returns 1 even when the spawn
	 * fails, and does nothing when m_230896_ gives null.
	 */
	@SubscribeEvent
	public static void onRegisterCommands(RegisterCommandsEvent event) {
		// Regular tarnish spawn command
		event.getDispatcher().register(Commands.m_82127_("spawntarnish")
				.requires(source -> source.m_6761_(2))
				.executes(context -> {
					ServerPlayer player = context.getSource().m_230896_();
					if (player != null) {
						// Uses the same 30-attempt random search as the timed path. It skips the
						// dimension and height limits that executeTimed applies.
						BlockPos spawnPos = findSpawningPosition(player.m_284548_(), player, false, false);
						if (spawnPos != null) {
							spawnTarnishAtPos(player.m_284548_(), spawnPos, false, false);
							context.getSource().m_288197_(() -> Component.m_237113_("Tarnish spawned at " + spawnPos.m_123341_() + ", " + spawnPos.m_123342_() + ", " + spawnPos.m_123343_() + "!"), true);
						} else {
							context.getSource().m_288197_(() -> Component.m_237113_("Failed to find spawn position! Make sure you're in a dark area underground or in the Nether."), true);
						}
					}
					return 1;
				}));
		
		// Hanging tarnish spawn command
		event.getDispatcher().register(Commands.m_82127_("spawntarnishhanging")
				.requires(source -> source.m_6761_(2))
				.executes(context -> {
					ServerPlayer player = context.getSource().m_230896_();
					if (player != null) {
						BlockPos spawnPos = findSpawningPosition(player.m_284548_(), player, true, false);
						if (spawnPos != null) {
							spawnTarnishAtPos(player.m_284548_(), spawnPos, true, false);
							context.getSource().m_288197_(() -> Component.m_237113_("Tarnish Hanging spawned at " + spawnPos.m_123341_() + ", " + spawnPos.m_123342_() + ", " + spawnPos.m_123343_() + "!"), true);
						} else {
							context.getSource().m_288197_(() -> Component.m_237113_("Failed to find spawn position for hanging variant! Make sure you're in a dark area with ceiling space."), true);
						}
					}
					return 1;
				}));
		
		// Wrap around tarnish spawn command
		event.getDispatcher().register(Commands.m_82127_("spawntarnishwrap")
				.requires(source -> source.m_6761_(2))
				.executes(context -> {
					ServerPlayer player = context.getSource().m_230896_();
					if (player != null) {
						// The wrap-around command performs no search and no presence check. It
						// spawns at the caller's block position.
						BlockPos spawnPos = player.m_20183_();
						spawnTarnishAtPos(player.m_284548_(), spawnPos, false, true);
						context.getSource().m_288197_(() -> Component.m_237113_("Tarnish Wrap Around spawned at your position!"), true);
					}
					return 1;
				}));
		
		// Tarnish follower spawn command
		event.getDispatcher().register(Commands.m_82127_("spawntarnishfollower")
				.requires(source -> source.m_6761_(2))
				.executes(context -> {
					ServerPlayer player = context.getSource().m_230896_();
					if (player != null) {
						// Goes through spawnTarnishFollower, so using the command also restarts
						// this player's follower timer.
						if (spawnTarnishFollower(player)) {
							context.getSource().m_288197_(() -> Component.m_237113_("Tarnish Follower spawned in the distance!"), true);
						} else {
							context.getSource().m_288197_(() -> Component.m_237113_("Failed to spawn Tarnish Follower!"), true);
						}
					}
					return 1;
				}));
		
		// Reset timer command
		event.getDispatcher().register(Commands.m_82127_("resettarnishspawn")
				.requires(source -> source.m_6761_(2))
				.executes(context -> {
					ServerPlayer player = context.getSource().m_230896_();
					if (player != null) {
						UUID playerId = player.m_20148_();
						// Removing all three entries makes the next tick take the first-join
						// branch, so both timers restart from that tick with the same delays as a
						// new join.
						lastSpawnTime.remove(playerId);
						lastFollowerSpawnTime.remove(playerId);
						hasPlayerJoined.remove(playerId);
						context.getSource().m_288197_(() -> Component.m_237113_("Tarnish spawn timer reset!"), true);
					}
					return 1;
				}));
	}
	
	public static void executeTimed(LevelAccessor world, double x, double y, double z, Entity entity) {
		executeTimed(null, world, x, y, z, entity);
	}
	
	/**
	 * Returns early for null entities, for entities that are not ServerPlayer, and for levels
	 * other than the two compared keys. None of these early returns store a time.
	 */
	private static void executeTimed(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null || !(entity instanceof ServerPlayer player))
			return;
		
		// Only work in Overworld and Nether
		if (entity.m_9236_().m_46472_() != Level.f_46428_ && entity.m_9236_().m_46472_() != Level.f_46429_)
			return;
		
		// For Overworld: only underground spawns
		// For Nether: can spawn anywhere
		UUID playerId = player.m_20148_();
		
		// In the first key's level, the player's Y must be below 50. In the other level, no height
		// limit applies.
		boolean canSpawn = false;
		if (entity.m_9236_().m_46472_() == Level.f_46428_) {
			canSpawn = player.m_20186_() < 50; // Must be underground
		} else if (entity.m_9236_().m_46472_() == Level.f_46429_) {
			canSpawn = true; // Can spawn anywhere in Nether
		}
		
		// Random chance for different spawn types (one third each: regular, hanging, wrap around)
		int randomType = new Random().nextInt(3);
		boolean spawnHanging = false;
		boolean spawnWrapAround = false;
		
		if (randomType == 0) {
			spawnHanging = false; // Regular spawn
		} else if (randomType == 1) {
			spawnHanging = true; // Hanging spawn
		} else {
			spawnWrapAround = true; // Wrap around spawn (no ground requirement needed)
		}
		// Regular chance gets spawnHanging = false, spawnWrapAround = false
		
		// Wrap around spawns don't need underground/nether requirements
		if (spawnWrapAround) {
			// The wrap-around type overrides the height check. A player above Y 50 can still get
			// this variant, and the timer retries every tick until that roll comes up.
			canSpawn = true;
		}
		
		if (!canSpawn)
			return;
		
		// Check if any type of Tarnish already exists in a 40 block wide box around the player
		boolean tarnishNearPlayer = !world.m_6443_(TarnishEntity.class,
				AABB.m_165882_(new Vec3(x, y, z), CHECK_RADIUS, CHECK_RADIUS, CHECK_RADIUS),
				e -> e.m_6084_()).isEmpty();
		
		boolean tarnishHangingNearPlayer = !world.m_6443_(TarnishHangingEntity.class,
				AABB.m_165882_(new Vec3(x, y, z), CHECK_RADIUS, CHECK_RADIUS, CHECK_RADIUS),
				e -> e.m_6084_()).isEmpty();
		
		boolean tarnishWrapNearPlayer = !world.m_6443_(TarnishWrapAroundEntity.class,
				AABB.m_165882_(new Vec3(x, y, z), CHECK_RADIUS, CHECK_RADIUS, CHECK_RADIUS),
				e -> e.m_6084_()).isEmpty();
		
		// Don't spawn if any type already exists
		if (tarnishNearPlayer || tarnishHangingNearPlayer || tarnishWrapNearPlayer) {
			// Storing the time here makes the next attempt wait a full SPAWN_INTERVAL, not retry
			// on the next tick.
			lastSpawnTime.put(playerId, player.m_9236_().m_46467_());
			return;
		}
		
		// Find suitable spawning position based on spawn type
		BlockPos spawnPos;
		if (spawnWrapAround) {
			// Always spawn on the player for wrap around
			spawnPos = player.m_20183_();
		} else {
			// Precondition: world must be a ServerLevel, because this cast fails with
			// ClassCastException for any other LevelAccessor passed through the public overload.
			spawnPos = findSpawningPosition((ServerLevel) world, player, spawnHanging, false);
		}
		// A null position stores no time, so the search is tried again on the next tick.
		if (spawnPos != null) {
			spawnTarnishAtPos((ServerLevel) world, spawnPos, spawnHanging, spawnWrapAround);
			lastSpawnTime.put(playerId, player.m_9236_().m_46467_());
			
			String dimension = entity.m_9236_().m_46472_() == Level.f_46429_ ? "Nether" : "Overworld";
			String location = spawnWrapAround ? "on player" : "at " + spawnPos.m_123341_() + ", " + spawnPos.m_123342_() + ", " + spawnPos.m_123343_();
			System.out.println("Tarnish spawned for player " + player.m_6302_() + " in " + dimension + " " + location);
		}
	}
	
	/**
	 * Returns true only when an entity was created. Every exit stores the current m_46467_ value
	 * as the player's follower time.
	 */
	private static boolean spawnTarnishFollower(ServerPlayer player) {
		ServerLevel level = player.m_284548_();
		UUID playerId = player.m_20148_();
		
		// Check if any Tarnish Follower already exists within the 60 blocks that followers spawn at
		boolean followerNearPlayer = !level.m_6443_(TarnishFollowerEntity.class,
				AABB.m_165882_(player.m_20182_(), FOLLOWER_MAX_DISTANCE * 2, FOLLOWER_MAX_DISTANCE * 2, FOLLOWER_MAX_DISTANCE * 2),
				e -> e.m_6084_()).isEmpty();
		
		if (followerNearPlayer) {
			lastFollowerSpawnTime.put(playerId, level.m_46467_());
			return false;
		}
		
		// Find a spawning position between 25-60 blocks away for surface spawning
		BlockPos spawnPos = findFollowerSpawningPosition(level, player);
		if (spawnPos != null) {
			// Create and spawn the entity
			Entity entityToSpawn = TarnishedModEntities.TARNISH_FOLLOWER.get().m_262496_(level, spawnPos, MobSpawnType.MOB_SUMMONED);
			if (entityToSpawn != null) {
				// Gives the follower a random angle between 0 and 360 from the level's own random
				// source.
				entityToSpawn.m_146922_(level.f_46441_.m_188501_() * 360);
				lastFollowerSpawnTime.put(playerId, level.m_46467_());
				
				String dimension = level.m_46472_() == Level.f_46429_ ? "Nether" : "Overworld";
				System.out.println("Tarnish Follower spawned for player " + player.m_6302_() + " in " + dimension + " at " + spawnPos.m_123341_() + ", " + spawnPos.m_123342_() + ", " + spawnPos.m_123343_());
				return true;
			}
		}
		
		// Reset timer even if spawn failed
		lastFollowerSpawnTime.put(playerId, level.m_46467_());
		return false;
	}
	
	/**
	 * Each attempt draws a surface point, which is already checked for sky access. It then
	 * re-checks that point with distance, sight, space and sky tests, and the first point to pass
	 * all of them wins.
	 */
	private static BlockPos findFollowerSpawningPosition(ServerLevel level, ServerPlayer player) {
		BlockPos playerPos = player.m_20183_();
		Random random = new Random();
		
		// Try to find a valid spawning position between 25-60 blocks away
		for (int attempt = 0; attempt < 50; attempt++) {
			// Generate a random position between 25-60 blocks away on the surface
			BlockPos spawnPos = findPositionOnSurface(level, player, random);
			
			if (spawnPos != null && isValidFollowerSpawnPosition(level, spawnPos, playerPos)) {
				return spawnPos;
			}
		}
		
		return null;
	}
	
	/**
	 * The angle covers the full circle, and the distance falls between 25 and 60. Example: angle 0
	 * and distance 30 give an offset of +30 on X and 0 on Z. The (int) cast truncates toward zero,
	 * so -12.7 becomes -12.
	 */
	private static BlockPos findPositionOnSurface(ServerLevel level, ServerPlayer player, Random random) {
		// Generate a random angle and distance for surface spawning
		double angle = random.nextDouble() * 2 * Math.PI;
		double distance = FOLLOWER_MIN_DISTANCE + random.nextDouble() * (FOLLOWER_MAX_DISTANCE - FOLLOWER_MIN_DISTANCE);
		
		int spawnX = player.m_146903_() + (int)(Math.cos(angle) * distance);
		int spawnZ = player.m_146907_() + (int)(Math.sin(angle) * distance);
		
		// Find the highest block at this X,Z position
		int surfaceY = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, spawnX, spawnZ);
		BlockPos surfacePos = new BlockPos(spawnX, surfaceY, spawnZ);
		
		// Check if this position can see the sky
		if (hasSkyAccess(level, surfacePos)) {
			return surfacePos;
		}
		
		return null;
	}
	
	/**
	 * Walks every Y from just above pos up to m_151558_. The first cell whose m_60795_ is false
	 * ends the scan with false, so the cost grows with the height of the column.
	 */
	private static boolean hasSkyAccess(ServerLevel level, BlockPos pos) {
		// Check if there are any non-air blocks above this position all the way to the build limit
		for (int y = pos.m_123342_() + 1; y <= level.m_151558_(); y++) {
			BlockPos checkPos = new BlockPos(pos.m_123341_(), y, pos.m_123343_());
			BlockState blockState = level.m_8055_(checkPos);
			
			// If we find a non-air block above, the position doesn't have sky access
			if (!blockState.m_60795_()) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Uses the same three-cell shape as isValidSpawnSpot, but without the light test. The floor
	 * here must pass isNaturalBlock instead of isCaveBlock.
	 */
	private static boolean isValidFollowerSpawnSpot(ServerLevel level, BlockPos pos) {
		// Check if A is air, C is floor, and B,D are air
		BlockState currentBlock = level.m_8055_(pos);
		BlockState floorBlock = level.m_8055_(pos.m_7495_());
		BlockState headBlock = level.m_8055_(pos.m_7494_());
		
		// A is air
		if (!currentBlock.m_60795_())
			return false;
		
		// C is floor (solid block with collision)
		if (!floorBlock.m_280296_() || floorBlock.m_60795_())
			return false;
		
		// B,D are air (no blocks above for movement)
		if (!headBlock.m_60795_() || !level.m_8055_(pos.m_6630_(2)).m_60795_())
			return false;
		
		// Floor should be natural terrain (not artificial blocks)
		if (!isNaturalBlock(floorBlock))
			return false;
		
		return true;
	}
	
	/**
	 * Runs the distance bounds first, then partial sight, then the 3x3x3 space test, and finally
	 * the sky scan. A failure at any stage returns false right away.
	 */
	private static boolean isValidFollowerSpawnPosition(ServerLevel level, BlockPos spawnPos, BlockPos playerPos) {
		// Check distance (25-60 blocks)
		double distance = Math.sqrt(spawnPos.m_123331_(playerPos));
		if (distance < FOLLOWER_MIN_DISTANCE || distance > FOLLOWER_MAX_DISTANCE)
			return false;
		
		// Allow some blocks between follower and player for more flexible spawning
		// Just check that there's some line of sight (not completely blocked)
		if (!hasPartialLineOfSight(level, spawnPos, playerPos))
			return false;
		
		// Check if there's enough space for the entity
		if (!hasEnoughSpace(level, spawnPos))
			return false;
		
		// Must spawn where it has sky access/can see the sky
		if (!hasSkyAccess(level, spawnPos))
			return false;
		
		return true;
	}
	
	/**
	 * Samples the segment between points one block above both centers every half block. It fails
	 * once more than four samples fall in a cell that passes m_280296_ and is not air.
	 */
	private static boolean hasPartialLineOfSight(ServerLevel level, BlockPos from, BlockPos to) {
		// More relaxed line of sight check - allow some obstructions
		Vec3 fromVec = new Vec3(from.m_123341_() + 0.5, from.m_123342_() + 1, from.m_123343_() + 0.5);
		Vec3 toVec = new Vec3(to.m_123341_() + 0.5, to.m_123342_() + 1, to.m_123343_() + 0.5);
		
		// Check intermediate points, but allow some solid blocks in between
		int solidBlocks = 0;
		int maxAllowedSolidBlocks = 4; // Allow up to 4 solid blocks between player and spawn
		
		double distance = fromVec.m_82554_(toVec);
		// Example: a distance of 20 gives 40 steps, and samples i = 1 to 39. A distance under one
		// block gives at most one step, so no sample is taken and the result is true.
		int steps = (int)(distance * 2); // Check every 0.5 blocks
		
		for (int i = 1; i < steps; i++) {
			double progress = (double)i / steps;
			Vec3 current = fromVec.m_82549_(toVec.m_82546_(fromVec).m_82490_(progress));
			
			// Adjacent samples can land in the same cell, so one thick block may be counted twice
			// toward the limit.
			BlockPos checkPos = BlockPos.m_274446_(current);
			if (level.m_8055_(checkPos).m_280296_() && !level.m_8055_(checkPos).m_60795_()) {
				solidBlocks++;
				if (solidBlocks > maxAllowedSolidBlocks) {
					return false;
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Counts cells passing m_46859_ in x and z from -1 to 1 and y from 0 to 2 above pos, which is
	 * 27 cells. Example: 12 blocked cells leave 15 air cells, which passes, and 13 blocked cells
	 * fail.
	 */
	private static boolean hasEnoughSpace(ServerLevel level, BlockPos pos) {
		// Check a 3x3x3 area for space
		int airBlocks = 0;
		for (int x = -1; x <= 1; x++) {
			for (int y = 0; y <= 2; y++) {
				for (int z = -1; z <= 1; z++) {
					if (level.m_46859_(pos.m_7918_(x, y, z))) {
						airBlocks++;
					}
				}
			}
		}
		return airBlocks >= 15; // Need at least 15 out of 27 blocks to be air
	}
	
	/**
	 * Package-private. With isWrapAround it returns the player's position without searching.
	 * Otherwise it tries 30 random points at a distance from 12 up to 25, each refined in height
	 * by findSuitableYLevel. It returns the first point that passes isValidSpawnPosition, or null
	 * after all 30 fail.
	 */
	static BlockPos findSpawningPosition(ServerLevel level, ServerPlayer player, boolean isHanging, boolean isWrapAround) {
		// For wrap around, just return player position
		if (isWrapAround) {
			return player.m_20183_();
		}
		
		BlockPos playerPos = player.m_20183_();
		Random random = new Random();
		
		// Try multiple times to find a valid spawning spot
		for (int attempt = 0; attempt < 30; attempt++) {
			// Generate a random position within spawn distance range
			double angle = random.nextDouble() * 2 * Math.PI;
			double distance = MIN_DISTANCE + random.nextDouble() * (MAX_DISTANCE - MIN_DISTANCE);
			
			int spawnX = playerPos.m_123341_() + (int)(Math.cos(angle) * distance);
			int spawnZ = playerPos.m_123343_() + (int)(Math.sin(angle) * distance);
			
			// Try different Y levels
			BlockPos spawnPos = findSuitableYLevel(level, new BlockPos(spawnX, playerPos.m_123342_(), spawnZ), isHanging);
			
			if (spawnPos != null && isValidSpawnPosition(level, spawnPos, playerPos, isHanging, isWrapAround)) {
				return spawnPos;
			}
		}
		
		return null;
	}
	
	/**
	 * The first matching Y wins. Example: a start Y of 40 makes hanging check 40 up to 55. Regular
	 * checks 40 down to 25, then 41 up to 50, so it prefers the highest floor at or below the
	 * start.
	 */
	private static BlockPos findSuitableYLevel(ServerLevel level, BlockPos searchPos, boolean isHanging) {
		int startY = searchPos.m_123342_();
		
		if (isHanging) {
			// For hanging variants, look for ceilings upward
			for (int y = startY; y <= startY + 15; y++) {
				BlockPos checkPos = new BlockPos(searchPos.m_123341_(), y, searchPos.m_123343_());
				if (isValidHangingSpawnSpot(level, checkPos)) {
					return checkPos;
				}
			}
		} else {
			// For regular variants, look downward first, then upward
			// Check downward (preferred for caves)
			for (int y = startY; y >= startY - 15; y--) {
				BlockPos checkPos = new BlockPos(searchPos.m_123341_(), y, searchPos.m_123343_());
				if (isValidSpawnSpot(level, checkPos)) {
					return checkPos;
				}
			}
			
			// Check upward if no cave space found
			for (int y = startY + 1; y <= startY + 10; y++) {
				BlockPos checkPos = new BlockPos(searchPos.m_123341_(), y, searchPos.m_123343_());
				if (isValidSpawnSpot(level, checkPos)) {
					return checkPos;
				}
			}
		}
		
		return null;
	}
	
	/**
	 * pos is the feet cell: it and the two cells above must be air, and the cell below must be a
	 * collision floor. The checks are ordered cheapest first: block shape, then light from
	 * m_46803_ at pos, then the floor block list.
	 */
	private static boolean isValidSpawnSpot(ServerLevel level, BlockPos pos) {
		// Check if A is air, C is floor, and B,D are air
		BlockState currentBlock = level.m_8055_(pos);
		BlockState floorBlock = level.m_8055_(pos.m_7495_());
		BlockState headBlock = level.m_8055_(pos.m_7494_());
		
		// A is air
		if (!currentBlock.m_60795_())
			return false;
		
		// C is floor (solid block with collision)
		if (!floorBlock.m_280296_() || floorBlock.m_60795_())
			return false;
		
		// B,D are air (no blocks above for movement)
		if (!headBlock.m_60795_() || !level.m_8055_(pos.m_6630_(2)).m_60795_())
			return false;
		
		// Check if it's dark enough (light level 4 or lower)
		int lightLevel = level.m_46803_(pos);
		if (lightLevel > 4)
			return false;
		
		// Make sure floor is natural terrain (not artificial blocks)
		if (!isCaveBlock(floorBlock))
			return false;
		
		return true;
	}
	
	/**
	 * The ceiling is the cell above pos, which must be solid and in the cave block list. pos and
	 * the two cells below it must be air, and light at pos must be 4 or lower.
	 */
	private static boolean isValidHangingSpawnSpot(ServerLevel level, BlockPos pos) {
		// Check if A is air, C (hanging point) is ceiling, and B,D are air below
		BlockState currentBlock = level.m_8055_(pos);
		BlockState ceilingBlock = level.m_8055_(pos.m_7494_());
		BlockState feetBlock = level.m_8055_(pos.m_7495_());
		// deepFeetBlock is two blocks below. With feetBlock, a hanging spot needs two air cells under
		// it.
		BlockState deepFeetBlock = level.m_8055_(pos.m_6625_(2));
		
		// A is air
		if (!currentBlock.m_60795_())
			return false;
		
		// C is ceiling (solid block with collision)
		if (!ceilingBlock.m_280296_() || ceilingBlock.m_60795_())
			return false;
		
		// B,D are air (no blocks below for hanging space)
		if (!feetBlock.m_60795_() || !deepFeetBlock.m_60795_())
			return false;
		
		// Check if it's dark enough (light level 4 or lower)
		int lightLevel = level.m_46803_(pos);
		if (lightLevel > 4)
			return false;
		
		// Make sure ceiling is natural terrain (not artificial blocks)
		if (!isCaveBlock(ceilingBlock))
			return false;
		
		return true;
	}
	
	/**
	 * Wrap-around bypasses every test. Hanging candidates get the column clearance test, and all
	 * others get the 3x3x3 air count.
	 */
	private static boolean isValidSpawnPosition(ServerLevel level, BlockPos spawnPos, BlockPos playerPos, boolean isHanging, boolean isWrapAround) {
		// For wrap around, always valid
		if (isWrapAround) {
			return true;
		}
		
		// Check distance
		double distance = Math.sqrt(spawnPos.m_123331_(playerPos));
		if (distance < MIN_DISTANCE || distance > MAX_DISTANCE)
			return false;
		
		// Require at least partial line of sight to the player
		if (!hasPartialLineOfSight(level, spawnPos, playerPos))
			return false;
		
		// Check if there's enough space for the entity
		if (isHanging) {
			// For hanging, need more horizontal space below
			if (!hasEnoughHangingSpace(level, spawnPos))
				return false;
		} else {
			// For regular, check standard space
			if (!hasEnoughSpace(level, spawnPos))
				return false;
		}
		
		return true;
	}
	
	/**
	 * The loops check 9 columns minus the one skipped, which is 8, and 8 are required. So every
	 * checked column must be clear at Y 0, -1 and -2. The center column must also be clear from -1
	 * to -3, so it needs 0 to -3 in total.
	 */
	private static boolean hasEnoughHangingSpace(ServerLevel level, BlockPos pos) {
		// Need 8 clear columns below the spawn point for hanging
		int requiredClearBlocks = 8;
		int clearBlocks = 0;
		int totalBlocksChecked = 0;
		
		// Check a 3x3 area around pos but focus on horizontal space
		for (int x = -1; x <= 1; x++) {
			for (int z = -1; z <= 1; z++) {
				if (x == 0 && z == 1) continue; // Skip the column at x = 0, z = 1
				
				totalBlocksChecked++;
				
				// Check vertically from 0 to -2 (below the entity)
				boolean columnClear = true;
				for (int y = 0; y >= -2; y--) {
					BlockPos checkPos = pos.m_7918_(x, y, z);
					if (!level.m_46859_(checkPos)) {
						columnClear = false;
						break;
					}
				}
				
				if (columnClear) {
					clearBlocks++;
				}
			}
		}
		
		// Also check immediate vertical clearance for the entity itself
		boolean enoughVerticalSpace = true;
		for (int y = -1; y >= -3; y--) {
			if (!level.m_46859_(pos.m_7918_(0, y, 0))) {
				enoughVerticalSpace = false;
				break;
			}
		}
		
		return clearBlocks >= requiredClearBlocks && enoughVerticalSpace;
	}
	
	/**
	 * Needs m_280296_ to be true and the block to be one of the 16 listed constants. It is used
	 * for the floor of regular spots and for the ceiling of hanging ones.
	 */
	private static boolean isCaveBlock(BlockState state) {
		// Check if the block is a natural cave block
		return state.m_280296_() && (
			state.m_60734_() == Blocks.f_50069_ ||
			state.m_60734_() == Blocks.f_152550_ ||
			state.m_60734_() == Blocks.f_50334_ ||
			state.m_60734_() == Blocks.f_50228_ ||
			state.m_60734_() == Blocks.f_50122_ ||
			state.m_60734_() == Blocks.f_152496_ ||
			state.m_60734_() == Blocks.f_50493_ ||
			state.m_60734_() == Blocks.f_49994_ ||
			state.m_60734_() == Blocks.f_50652_ ||
			state.m_60734_() == Blocks.f_152497_ ||
			state.m_60734_() == Blocks.f_50730_ ||
			state.m_60734_() == Blocks.f_50134_ ||
			state.m_60734_() == Blocks.f_50135_ ||
			state.m_60734_() == Blocks.f_50136_ ||
			state.m_60734_() == Blocks.f_50137_ ||
			state.m_60734_() == Blocks.f_50062_
		);
	}
	
	/**
	 * When both flags are true, wrap-around takes priority over hanging. If m_262496_ returns
	 * null, no angle is set and nothing is logged.
	 */
	private static void spawnTarnishAtPos(ServerLevel level, BlockPos pos, boolean isHanging, boolean isWrapAround) {
		Entity entityToSpawn;
		
		if (isWrapAround) {
			entityToSpawn = TarnishedModEntities.TARNISH_WRAP_AROUND.get().m_262496_(level, pos, MobSpawnType.MOB_SUMMONED);
		} else if (isHanging) {
			entityToSpawn = TarnishedModEntities.TARNISH_HANGING.get().m_262496_(level, pos, MobSpawnType.MOB_SUMMONED);
		} else {
			entityToSpawn = TarnishedModEntities.TARNISH.get().m_262496_(level, pos, MobSpawnType.MOB_SUMMONED);
		}
		
		if (entityToSpawn != null) {
			// Sets a random angle between 0 and 360 on the new entity, then logs the variant and
			// its position to standard output.
			entityToSpawn.m_146922_(level.f_46441_.m_188501_() * 360);
			String variant = isWrapAround ? "Wrap Around" : (isHanging ? "Hanging" : "Regular");
			System.out.println("Tarnish " + variant + " spawned at: " + pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_());
		}
	}
	
	/**
	 * Like isCaveBlock, this needs m_280296_. It accepts all 16 blocks from that list plus eight
	 * more, which is 24 constants in total.
	 */
	private static boolean isNaturalBlock(BlockState state) {
		// Check if the block is natural terrain (not artificial)
		return state.m_280296_() && (
			state.m_60734_() == Blocks.f_50069_ ||
			state.m_60734_() == Blocks.f_152550_ ||
			state.m_60734_() == Blocks.f_50334_ ||
			state.m_60734_() == Blocks.f_50228_ ||
			state.m_60734_() == Blocks.f_50122_ ||
			state.m_60734_() == Blocks.f_152496_ ||
			state.m_60734_() == Blocks.f_50493_ ||
			state.m_60734_() == Blocks.f_50440_ ||
			state.m_60734_() == Blocks.f_50599_ ||
			state.m_60734_() == Blocks.f_50195_ ||
			state.m_60734_() == Blocks.f_49994_ ||
			state.m_60734_() == Blocks.f_50652_ ||
			state.m_60734_() == Blocks.f_50079_ ||
			state.m_60734_() == Blocks.f_152497_ ||
			state.m_60734_() == Blocks.f_50730_ ||
			state.m_60734_() == Blocks.f_50134_ ||
			state.m_60734_() == Blocks.f_50135_ ||
			state.m_60734_() == Blocks.f_50136_ ||
			state.m_60734_() == Blocks.f_50137_ ||
			state.m_60734_() == Blocks.f_50062_ ||
			state.m_60734_() == Blocks.f_50394_ ||
			state.m_60734_() == Blocks.f_50352_ ||
			state.m_60734_() == Blocks.f_49992_ ||
			state.m_60734_() == Blocks.f_49993_
		);
	}
}
