/*
 * Drives a follower mob each tick: it seeks the nearest survival-mode player, freezes and turns
 * invisible while that player looks straight at it, and otherwise walks or swims toward them,
 * opening doors and gates on the way. When a player's box reaches into a one-block cube centred on
 * the follower, the player is held in place and made to face it. The player is then turned around
 * over a series of queued steps. After a delay the player takes 1000 damage and the follower is
 * discarded. Static weak maps keyed by entity or player carry state between ticks: wall-clock
 * cooldowns for the grab sound and for door opening, and which players are held and how far their
 * turn has gone. Every tick also clears torches, wall torches, lanterns and glow lichen from a box
 * around the follower.
 */
package net.mcreator.tarnished.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.mcreator.tarnished.TarnishedMod;
import net.mcreator.tarnished.entity.TarnishFollowerEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class TarnishFollowerOnEntityTickUpdateProcedure {
	/**
	 * Wall-clock time in milliseconds when each follower last queued its grab sound. A follower
	 * with no entry counts as 0, so its first grab passes the 5000 ms gap. Weak keys let an entry
	 * go once its entity is no longer referenced elsewhere.
	 */
	private static final Map<Entity, Long> soundCooldowns = new WeakHashMap<>();
	/**
	 * A player present here is being held. startCameraRotation only turns players found in this
	 * map, and the queued kill step removes them.
	 */
	private static final Map<Player, Boolean> controlledPlayers = new WeakHashMap<>();
	/**
	 * Turn progress for each held player, rising in steps of 0.08. It is set to 0 only when
	 * absent, so a grab that repeats while the player is still held does not restart the turn.
	 */
	private static final Map<Player, Float> rotationProgress = new WeakHashMap<>();
	private static final Map<Entity, Boolean> invisibleEntities = new WeakHashMap<>();
	/**
	 * Wall-clock time of the last block each follower opened, used for the 200 ms gap in
	 * checkAndOpenDoors.
	 */
	private static final Map<Entity, Long> doorCooldowns = new WeakHashMap<>();
	/**
	 * Speed passed to path navigation on land, and the base of applySmoothMovement's target speed.
	 */
	private static final double NORMAL_SPEED = 0.35;
	private static final double WATER_SPEED = 0.12;
	/**
	 * Cap on applySmoothMovement's target speed. It is below NORMAL_SPEED, so the cap, not the
	 * distance multiplier, sets the result.
	 */
	private static final double MAX_SPEED = 0.25;

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean check = false;
		// The nearest player within 500 blocks on each axis is picked before the game-mode check.
		// A nearer creative or spectator player therefore makes the follower skip the whole chase,
		// even when a survival player is farther away.
		Entity nearestPlayer = getNearestPlayer(world, x, y, z);
		checkAndOpenDoors(world, entity, x, y, z);
		if (nearestPlayer != null && checkGamemode(nearestPlayer)) {
			if (!(check == true) && nearestPlayer != null) {
				// The freeze needs a server-side player as well as a direct look. On the client
				// this test is always false, so the code there always takes the approach branch.
				boolean playerLookingAtEntity = isPlayerLookingAtEntity(nearestPlayer, entity);
				if (playerLookingAtEntity && nearestPlayer instanceof ServerPlayer) {
					if (entity instanceof Mob _entity) {
						// Stopping the path and zeroing the velocity holds the follower still
						// while it is watched.
						_entity.m_21573_().m_26573_();
					}
					entity.m_20256_(Vec3.f_82478_);
					if (entity instanceof LivingEntity _ent && !_ent.m_9236_().m_5776_()) {
						// The 40-tick invisibility is renewed on every watched tick. The else
						// branch removes it on the first tick the player looks away, so it does
						// not linger.
						_ent.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 40, 0, false, false));
						invisibleEntities.put(entity, true);
					}
				} else {
					if (entity instanceof LivingEntity _ent && !_ent.m_9236_().m_5776_()) {
						_ent.m_21195_(MobEffects.f_19609_);
						invisibleEntities.put(entity, false);
					}
					// Only a water source at the feet counts, so a follower standing in flowing
					// water uses the land path.
					if (isEntityInWater(entity)) {
						handleWaterMovement(entity, nearestPlayer);
					} else {
						if (entity instanceof Mob _entity) {
							// Paths toward the player's feet. applySmoothMovement then also blends
							// the velocity on the same tick.
							_entity.m_21573_().m_26519_(nearestPlayer.m_20185_(), nearestPlayer.m_20186_(), nearestPlayer.m_20189_(), NORMAL_SPEED);
						}
					}
					if (nearestPlayer != null) {
						entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(nearestPlayer.m_20185_(), nearestPlayer.m_20186_() + nearestPlayer.m_20192_(), nearestPlayer.m_20189_()));
					}
					applySmoothMovement(entity, nearestPlayer);
				}
			}
			// Uses the one-block cube from getNearestPlayerInRange. For a player 0.6 wide, their
			// centre can be up to 0.8 blocks from the follower on x or z and still count.
			Entity targetPlayer = getNearestPlayerInRange(world, x, y, z, 1.0);
			if (targetPlayer != null) {
				check = true;
				// Makes the follower visible again for the grab, even if it was made invisible
				// earlier in this tick.
				if (entity instanceof LivingEntity _ent && !_ent.m_9236_().m_5776_()) {
					_ent.m_21195_(MobEffects.f_19609_);
					invisibleEntities.put(entity, false);
				}
				if (targetPlayer instanceof ServerPlayer serverPlayer) {
					controlledPlayers.put(serverPlayer, true);
					rotationProgress.putIfAbsent(serverPlayer, 0.0F);
					Vec3 entityEyePos = new Vec3(entity.m_20185_(), entity.m_20186_() + entity.m_20192_(), entity.m_20189_());
					Vec3 playerEyePos = new Vec3(serverPlayer.m_20185_(), serverPlayer.m_20186_() + serverPlayer.m_20192_(), serverPlayer.m_20189_());
					// Normalising makes dy the sine of the pitch angle, which keeps it in the -1
					// to 1 range that asin below needs.
					Vec3 lookVec = entityEyePos.m_82546_(playerEyePos).m_82541_();
					double dx = lookVec.f_82479_;
					double dy = lookVec.f_82480_;
					double dz = lookVec.f_82481_;
					// This converts the direction from the player's eyes to the follower's eyes
					// into yaw and pitch. For example, a direction of dx=0, dz=1 gives atan2 = 90
					// degrees, so yaw = 0. A level direction (dy=0) gives pitch 0, and pitch grows
					// looking down, so a follower above gives a negative pitch.
					float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
					float pitch = (float) -Math.toDegrees(Math.asin(dy));
					// Teleporting through the connection leaves the position unchanged but pushes
					// the new yaw and pitch to the client.
					serverPlayer.f_8906_.m_9774_(serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), yaw, pitch);
					serverPlayer.m_20256_(Vec3.f_82478_);
					// Marks the player so the zeroed velocity is sent to the client.
					serverPlayer.f_19864_ = true;
				}
				entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(targetPlayer.m_20185_(), targetPlayer.m_20186_() + 1.5, targetPlayer.m_20189_()));
				if (targetPlayer instanceof ServerPlayer) {
					// The player is turned to face a point 2 blocks above the follower's base
					// position.
					targetPlayer.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(x, y + 2, z));
				}
				entity.m_20256_(Vec3.f_82478_);
				targetPlayer.m_20256_(Vec3.f_82478_);
				// Sticking both in air with factors 0.25, 0.05 and 0.25 cuts their next movement
				// to a quarter horizontally and a twentieth vertically.
				entity.m_7601_(Blocks.f_50016_.m_49966_(), new Vec3(0.25, 0.05, 0.25));
				targetPlayer.m_7601_(Blocks.f_50016_.m_49966_(), new Vec3(0.25, 0.05, 0.25));
				long currentTime = System.currentTimeMillis();
				long lastPlayed = soundCooldowns.getOrDefault(entity, 0L);
				// A synced flag on the follower. While it is true, the grab sound is not queued
				// again for that follower.
				boolean hasPlayedSound = entity instanceof TarnishFollowerEntity follower && follower.m_20088_().m_135370_(TarnishFollowerEntity.DATA_playSound2);

				// Both the flag and a gap of more than 5000 ms must allow the sound. For example,
				// a grab at 12000 ms after one at 8000 ms is only 4000 ms later, so it is refused.
				if (!hasPlayedSound && (currentTime - lastPlayed) > 5000) {
					if (entity instanceof TarnishFollowerEntity followerForSound) {
						followerForSound.m_20088_().m_135381_(TarnishFollowerEntity.DATA_playSound2, true);
					}
					soundCooldowns.put(entity, currentTime);
					// After a delay of 15, the sound plays at the position captured when it was
					// queued. The server plays it for nearby players; on the client it plays
					// locally.
					TarnishedMod.queueServerWork(15, () ->  {
						if (world instanceof Level level) {
							if (!level.m_5776_()) {
								level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("tarnished:neck_snap")), SoundSource.MASTER, 1,
										1);
							} else {
								level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("tarnished:neck_snap")), SoundSource.MASTER, 1, 1, false);
							}
						}
					});
				}
				// The follower's own darkness (20 ticks) and confusion (15 ticks), applied just
				// below, block this branch on later ticks. So the animation, the turn and the
				// queued kill start once per grab rather than on every tick the player stays in
				// reach.
				if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.m_21023_(MobEffects.f_216964_)) && !(entity instanceof LivingEntity _livEnt1 && _livEnt1.m_21023_(MobEffects.f_19604_))) {
					if (entity instanceof TarnishFollowerEntity) {
						((TarnishFollowerEntity) entity).setAnimation("Neck Snap");
					}
					if (targetPlayer instanceof LivingEntity _ent && !_ent.m_9236_().m_5776_()) {
						_ent.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 60, 2, false, false));
					}
					if (entity instanceof LivingEntity _ent && !_ent.m_9236_().m_5776_()) {
						_ent.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 20, 1, false, false));
					}
					if (entity instanceof LivingEntity _ent && !_ent.m_9236_().m_5776_()) {
						_ent.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 15, 1, false, false));
					}
					if (targetPlayer instanceof LivingEntity _ent && !_ent.m_9236_().m_5776_()) {
						// These 25-tick slowness, weakness and jump effects outlast the delay of
						// 20 before the kill runs. startCameraRotation renews shorter copies on
						// each step.
						_ent.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 25, 255, false, false));
						_ent.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 25, 255, false, false));
						_ent.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 25, 128, false, false));
					}
					// Progress is set to 0 above only when the grab begins and is kept while the
					// player is held. Each step subtracts progress * 180 from the yaw the player
					// is held at, so steps at progress 0, 0.08 … 1.04 (14 calls) turn the player
					// about 180 degrees.
					startCameraRotation(world, entity, targetPlayer, 0);
					// After a delay of 20, the player is released from both maps and dealt 1000
					// damage of the given type. A silent permission-level-4 command then stops all
					// sounds for every player, and the follower is removed from the world. The
					// captured targetPlayer is hit wherever it has moved.
					TarnishedMod.queueServerWork(20, () -> {
						if (targetPlayer instanceof ServerPlayer) {
							controlledPlayers.remove(targetPlayer);
							rotationProgress.remove(targetPlayer);
						}
						targetPlayer.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268724_)), 1000);
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									"stopsound @a");
						if (!entity.m_9236_().m_5776_())
							entity.m_146870_();
					});
				}
			} else {
				check = false;
				Entity escapedPlayer = getNearestPlayerInRange(world, x, y, z, 1.0);
				if (escapedPlayer instanceof ServerPlayer) {
					controlledPlayers.remove(escapedPlayer);
					rotationProgress.remove(escapedPlayer);
				}
			}
		}
		// These commands run every tick, whether or not a player was found. Each fill clears one
		// light block type from a 5 by 4 by 5 box, 100 blocks: x and z within 2 of the follower, y
		// from its level up to 3 above. Command feedback is suppressed.
		if (world instanceof ServerLevel _level)
			_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
					"fill ~2 ~3 ~2 ~-2 ~ ~-2 minecraft:air replace minecraft:torch");
		if (world instanceof ServerLevel _level)
			_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
					"fill ~2 ~3 ~2 ~-2 ~ ~-2 minecraft:air replace minecraft:wall_torch");
		if (world instanceof ServerLevel _level)
			_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
					"fill ~2 ~3 ~2 ~-2 ~ ~-2 minecraft:air replace minecraft:lantern");
		if (world instanceof ServerLevel _level)
			_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
					"fill ~2 ~3 ~2 ~-2 ~ ~-2 minecraft:air replace minecraft:glow_lichen");
	}

	/**
	 * Moves the current velocity 30 percent of the way toward a straight-line velocity at the
	 * player. Distance picks a multiplier of 1.0, 0.9 or 0.8, giving 0.35, 0.315 or 0.28, and the
	 * MAX_SPEED cap turns each into 0.25. From rest the speed goes 0.075, then 0.1275, nearing
	 * 0.25. Height is part of the direction, so a player above pulls the follower upward.
	 */
	private static void applySmoothMovement(Entity entity, Entity targetPlayer) {
		if (entity == null || targetPlayer == null)
			return;
		double distance = entity.m_20270_(targetPlayer);
		double speedMultiplier = 1.0;
		if (distance > 20.0) {
			speedMultiplier = 0.8;
		} else if (distance > 10.0) {
			speedMultiplier = 0.9;
		}
		Vec3 currentMovement = entity.m_20184_();
		Vec3 toPlayer = new Vec3(targetPlayer.m_20185_() - entity.m_20185_(), targetPlayer.m_20186_() - entity.m_20186_(), targetPlayer.m_20189_() - entity.m_20189_()).m_82541_();
		double targetSpeed = NORMAL_SPEED * speedMultiplier;
		targetSpeed = Math.min(targetSpeed, MAX_SPEED);
		Vec3 desiredMovement = toPlayer.m_82490_(targetSpeed);
		double lerpFactor = 0.3;
		Vec3 newMovement = currentMovement.m_82549_(desiredMovement.m_82546_(currentMovement).m_82490_(lerpFactor));
		entity.m_20256_(newMovement);
	}

	/**
	 * Runs on the server only, and at most once per 200 ms per follower. Relative to the block the
	 * follower stands in, it scans 3 wide, from one below to two above, and from its own column to
	 * two blocks ahead in its facing: 36 positions. It stops at the first block it opens.
	 */
	private static void checkAndOpenDoors(LevelAccessor world, Entity entity, double x, double y, double z) {
		if (entity == null || world.m_5776_())
			return;
		long currentTime = System.currentTimeMillis();
		long lastDoorAction = doorCooldowns.getOrDefault(entity, 0L);
		if (currentTime - lastDoorAction < 200) {
			return;
		}
		Direction entityFacing = entity.m_6350_();
		BlockPos entityPos = entity.m_20183_();
		// Check wider area in front of the entity
		for (int dx = -1; dx <= 1; dx++) {
			for (int dy = -1; dy <= 2; dy++) { // From one below to two above
				for (int dz = 0; dz <= 2; dz++) { // Up to two blocks ahead
					BlockPos checkPos = entityPos.m_5484_(entityFacing, dz);
					if (dx != 0) {
						// The sideways offset follows the facing turned clockwise, so the scanned
						// area turns with the follower's facing.
						checkPos = checkPos.m_5484_(entityFacing.m_122427_(), dx);
					}
					checkPos = checkPos.m_6630_(dy);
					BlockState blockState = world.m_8055_(checkPos);
					// Open doors, gates and other openable blocks
					if (tryOpenBlock(world, checkPos, blockState)) {
						doorCooldowns.put(entity, currentTime);
						return;
					}
				}
			}
		}
	}

	/**
	 * Returns true only when a block was changed, which is what starts the door cooldown. An
	 * already-open block returns false, so the scan moves on. Doors, then fence gates, then any
	 * block with the open property are tried in that order. Each sets open to true with flag 3,
	 * which updates neighbours and sends the change to clients, and then plays a sound.
	 */
	private static boolean tryOpenBlock(LevelAccessor world, BlockPos pos, BlockState state) {
		if (world.m_5776_())
			return false;
		Block block = state.m_60734_();
		// Handle different door types
		if (block instanceof DoorBlock) {
			if (!state.m_61143_(DoorBlock.f_52727_)) {
				world.m_7731_(pos, state.m_61124_(DoorBlock.f_52727_, true), 3);
				playDoorSound(world, pos, block, true);
				return true;
			}
		} else if (block instanceof FenceGateBlock) {
			if (!state.m_61143_(FenceGateBlock.f_53341_)) {
				world.m_7731_(pos, state.m_61124_(FenceGateBlock.f_53341_, true), 3);
				playDoorSound(world, pos, block, true);
				return true;
			}
		} else if (state.m_61138_(BlockStateProperties.f_61446_)) { // Generic open property
			if (!state.m_61143_(BlockStateProperties.f_61446_)) {
				world.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61446_, true), 3);
				playDoorSound(world, pos, block, true);
				return true;
			}
		}
		// Handle trapdoors
		else if (state.m_61138_(BlockStateProperties.f_61446_) && state.m_61138_(BlockStateProperties.f_61374_)) {
			if (!state.m_61143_(BlockStateProperties.f_61446_)) {
				world.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61446_, true), 3);
				playDoorSound(world, pos, block, true);
				return true;
			}
		}
		// Handle double block halves (like tall doors)
		else if (state.m_61138_(BlockStateProperties.f_61401_)) {
			BlockPos otherHalfPos = state.m_61143_(BlockStateProperties.f_61401_) == DoubleBlockHalf.LOWER ? pos.m_7494_() : pos.m_7495_();
			BlockState otherHalfState = world.m_8055_(otherHalfPos);
			if (otherHalfState.m_60734_() instanceof DoorBlock && !otherHalfState.m_61143_(DoorBlock.f_52727_)) {
				world.m_7731_(otherHalfPos, otherHalfState.m_61124_(DoorBlock.f_52727_, true), 3);
				playDoorSound(world, otherHalfPos, otherHalfState.m_60734_(), true);
				return true;
			}
		}
		return false;
	}

	/**
	 * Picks an opening or closing sound by block type, at volume 0.5 and pitch 0.9 plus a random 0
	 * to 0.1. Callers here always pass opening as true.
	 */
	private static void playDoorSound(LevelAccessor world, BlockPos pos, Block block, boolean opening) {
		if (world.m_5776_())
			return;
		if (block instanceof DoorBlock) {
			if (block == Blocks.f_50166_) { // Iron door
				world.m_5594_(null, pos, opening ? SoundEvents.f_12056_ : SoundEvents.f_12055_, SoundSource.BLOCKS, 0.5F, world.m_213780_().m_188501_() * 0.1F + 0.9F);
			} else {
				world.m_5594_(null, pos, opening ? SoundEvents.f_12627_ : SoundEvents.f_12626_, SoundSource.BLOCKS, 0.5F, world.m_213780_().m_188501_() * 0.1F + 0.9F);
			}
		} else if (block instanceof FenceGateBlock) {
			world.m_5594_(null, pos, opening ? SoundEvents.f_11873_ : SoundEvents.f_11872_, SoundSource.BLOCKS, 0.5F, world.m_213780_().m_188501_() * 0.1F + 0.9F);
		} else if (block == Blocks.f_50376_) {
			world.m_5594_(null, pos, opening ? SoundEvents.f_12012_ : SoundEvents.f_12011_, SoundSource.BLOCKS, 0.5F, world.m_213780_().m_188501_() * 0.1F + 0.9F);
		} else {
			world.m_5594_(null, pos, opening ? SoundEvents.f_12627_ : SoundEvents.f_12626_, SoundSource.BLOCKS, 0.5F, world.m_213780_().m_188501_() * 0.1F + 0.9F);
		}
	}

	/**
	 * True only for survival mode. On the server it reads the player's game mode; on the client it
	 * reads the player's entry in the connection's player list. A missing connection or entry, or
	 * any non-player entity, gives false.
	 */
	private static boolean checkGamemode(Entity entity) {
		if (entity == null)
			return false;
		if (entity instanceof ServerPlayer _plr)
			return _plr.f_8941_.m_9290_() == GameType.SURVIVAL;
		else if (entity.m_9236_().m_5776_() && entity instanceof Player _player)
			return Minecraft.m_91087_().m_91403_() != null && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
					? Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SURVIVAL
					: false;
		return false;
	}

	/**
	 * The search box is 1000 wide, so players up to 500 blocks away on each axis are found. The
	 * one closest to the point by squared distance wins. Any exception from the query yields null,
	 * the same as no players.
	 */
	private static Entity getNearestPlayer(LevelAccessor world, double x, double y, double z) {
		try {
			List<Player> players = world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 1000, 1000, 1000), e1 -> true);
			if (players.isEmpty()) {
				return null;
			}
			return players.stream().min(Comparator.comparingDouble(p -> p.m_20275_(x, y, z))).orElse(null);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Same search, but the box is range wide, so it reaches range/2 on each side. With range 1.0,
	 * a player counts when their box comes within 0.5 of the point on every axis.
	 */
	private static Entity getNearestPlayerInRange(LevelAccessor world, double x, double y, double z, double range) {
		try {
			List<Player> players = world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), range, range, range), e1 -> true);
			if (players.isEmpty()) {
				return null;
			}
			return players.stream().min(Comparator.comparingDouble(p -> p.m_20275_(x, y, z))).orElse(null);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Each call reads the player's current yaw and pitch, so the turns add up across calls. It
	 * reschedules itself one step later until stored progress reaches 1, and does nothing once the
	 * player has left controlledPlayers. The view also rises by sin(progress times pi) times 30
	 * degrees, so the step at progress 0.5 lifts the pitch by 30 degrees.
	 */
	private static void startCameraRotation(LevelAccessor world, Entity entity, Entity targetPlayer, int tick) {
		if (targetPlayer instanceof ServerPlayer serverPlayer && controlledPlayers.containsKey(serverPlayer)) {
			float progress = rotationProgress.getOrDefault(serverPlayer, 0.0F);
			// Get current rotation
			float initialYaw = serverPlayer.m_146908_();
			// Turn up to 180 degrees to the left
			float targetLeftRotation = 180.0F;
			// Use smooth interpolation based on progress
			float currentRotation = progress * targetLeftRotation;
			float newYaw = initialYaw - currentRotation;
			// Add a slight pitch variation for more natural movement
			float basePitch = serverPlayer.m_146909_();
			float pitchOffset = (float) Math.sin(progress * Math.PI) * 30.0F; // Slight arc
			float newPitch = basePitch - pitchOffset;
			// Apply smooth rotation
			serverPlayer.f_8906_.m_9774_(serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), newYaw, newPitch);
			// Keep player still during rotation
			serverPlayer.m_20256_(Vec3.f_82478_);
			// Keep the player from moving, attacking or jumping
			if (!serverPlayer.m_9236_().m_5776_()) {
				serverPlayer.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 3, 255, false, false));
				serverPlayer.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 3, 255, false, false));
				serverPlayer.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 3, 128, false, false));
			}
			// Continue rotation if not complete
			if (progress < 1.0F) {
				float newProgress = progress + 0.08F; // ~13 ticks for full rotation
				rotationProgress.put(serverPlayer, newProgress);
				TarnishedMod.queueServerWork(1, () -> startCameraRotation(world, entity, targetPlayer, tick + 1));
			}
		}
	}

	/**
	 * Compares the player's look direction with the direction from their eyes to the follower's
	 * eyes. A dot product above 0.95 means an angle under about 18 degrees. The follower must also
	 * be under 20 blocks away, measured eye to eye.
	 */
	private static boolean isPlayerLookingAtEntity(Entity player, Entity entity) {
		if (player == null || entity == null)
			return false;
		Vec3 playerLookVec = player.m_20154_();
		Vec3 playerPos = player.m_146892_();
		Vec3 entityPos = new Vec3(entity.m_20185_(), entity.m_20186_() + entity.m_20192_(), entity.m_20189_());
		Vec3 toEntity = entityPos.m_82546_(playerPos);
		Vec3 normalizedLook = playerLookVec.m_82541_();
		Vec3 normalizedToEntity = toEntity.m_82541_();
		double dotProduct = normalizedLook.m_82526_(normalizedToEntity);
		return dotProduct > 0.95 && toEntity.m_82553_() < 20.0;
	}

	/**
	 * Only the block at the follower's feet is checked, and it must be a water source.
	 */
	private static boolean isEntityInWater(Entity entity) {
		if (entity == null)
			return false;
		BlockPos entityPos = entity.m_20183_();
		FluidState fluidState = entity.m_9236_().m_6425_(entityPos);
		return fluidState.m_76152_() == Fluids.f_76193_ && fluidState.m_76170_();
	}

	/**
	 * Path navigation is stopped and the velocity is set directly, because the swim motion
	 * replaces the path each tick. The upward 0.04 applies only while the follower is in water.
	 */
	private static void handleWaterMovement(Entity entity, Entity targetPlayer) {
		if (entity == null || targetPlayer == null)
			return;
		if (entity instanceof Mob _entity) {
			_entity.m_21573_().m_26573_();
		}
		Vec3 toPlayer = new Vec3(targetPlayer.m_20185_() - entity.m_20185_(), targetPlayer.m_20186_() - entity.m_20186_(), targetPlayer.m_20189_() - entity.m_20189_()).m_82541_();
		// A fixed 0.12 toward the player, including height, replaces the old velocity outright,
		// with none of applySmoothMovement's blending.
		Vec3 waterMovement = toPlayer.m_82490_(WATER_SPEED);
		if (entity.m_20069_()) {
			waterMovement = waterMovement.m_82520_(0, 0.04, 0);
		}
		entity.m_20256_(waterMovement);
		entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(targetPlayer.m_20185_(), targetPlayer.m_20186_() + targetPlayer.m_20192_(), targetPlayer.m_20189_()));
		if (entity instanceof LivingEntity _ent2 && !_ent2.m_9236_().m_5776_()) {
			// Water breathing for 60 ticks, renewed on each tick in water, keeps the follower from
			// drowning while it swims.
			_ent2.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 60, 0, false, false));
		}
	}
}
