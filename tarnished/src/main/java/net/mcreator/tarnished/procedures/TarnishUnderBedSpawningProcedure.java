/*
 * Spawns an under-bed entity at the foot of a nearby bed, either on a randomized server-tick timer
 * or on demand through a command. Both paths use findNearestBedWithData to get a bed block with a
 * qualifying floor beneath it. They then use findFootOfBed to move to the foot half and
 * getEndFacingYaw to choose the entity's yaw. The timer path also requires the bed block's light
 * to be at most 3; the command skips that test and falls back to spawnInFront when no bed is
 * found.
 */
package net.mcreator.tarnished.procedures;

import java.util.List;

import net.mcreator.tarnished.init.TarnishedModEntities;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TarnishUnderBedSpawningProcedure {

	private static final RandomSource random = RandomSource.m_216327_();
	/**
	 * Starts at 0, so the first END-phase tick already makes an attempt. This timer is separate
	 * from the peeking procedure's own static timer.
	 */
	private static int spawnTimer = 0;

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		if (event.phase == TickEvent.Phase.END && event.getServer() != null) {
			spawnTimer--;
			if (spawnTimer <= 0) {
				// The draw below 12000 plus 36000 gives 36000 to 47999 ticks, 30 minutes to just
				// under 40 at 20 ticks per second. The reset comes before any check, so a failed
				// attempt still waits a full delay.
				spawnTimer = random.m_188503_(12000) + 36000; // 30-40 minutes at random

				List<ServerPlayer> players = event.getServer().m_6846_().m_11314_();
				if (!players.isEmpty()) {
					ServerPlayer player = players.get(random.m_188503_(players.size()));
					BedData bedData = findNearestBedWithData(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), 30);

					if (bedData != null) {
						BlockPos underBedPos = bedData.pos.m_7495_();
						int blockLight = player.m_9236_().m_45517_(LightLayer.BLOCK, bedData.pos);
						int skyLight = player.m_9236_().m_45517_(LightLayer.SKY, bedData.pos);
						// Taking the larger value means either light source alone can block the
						// spawn: block light 2 with sky light 7 gives 7, which fails the limit of
						// 3.
						int totalLight = Math.max(blockLight, skyLight);

						// Light is read in the bed's own block, the space under the bed; on
						// failure the timer still resets.
						if (totalLight <= 3) { // Low light condition
							BlockState floorState = player.m_9236_().m_8055_(underBedPos);
							// Repeats the floor test already applied inside findNearestBedWithData
							// for this same block.
							if (floorState.m_280296_() && floorState.m_60734_() != Blocks.f_50752_) {
								Entity entity = TarnishedModEntities.TARNISH_UNDER_BED.get().m_20615_(player.m_284548_());
								if (entity != null) {
									BlockPos footPos = findFootOfBed(player.m_9236_(), bedData.pos, bedData.facing);
									float yaw = getEndFacingYaw(bedData.facing);
									entity.m_7678_(footPos.m_123341_() + 0.5, footPos.m_123342_(), footPos.m_123343_() + 0.5, yaw, 0.0f);
									player.m_284548_().m_7967_(entity);
								}
							}
						}
					}
				}
			}
		}
	}

	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Requires permission level 2. Unlike the timer path there is no light test, and the
		// executor returns 1 on every path.
		event.getDispatcher().register(Commands.m_82127_("spawntarnishunderbed").requires(source -> source.m_6761_(2)).executes(context -> {
			if (context.getSource().m_81373_() != null) {
				Entity player = context.getSource().m_81373_();
				LevelAccessor world = player.m_9236_();
				if (world instanceof ServerLevel serverWorld) {
					BedData bedData = findNearestBedWithData(world, player.m_20185_(), player.m_20186_(), player.m_20189_(), 30);
					if (bedData != null) {
						BlockPos underBedPos = bedData.pos.m_7495_();
						BlockState floorState = world.m_8055_(underBedPos);
						if (floorState.m_280296_() && floorState.m_60734_() != Blocks.f_50752_) {
							Entity entity = TarnishedModEntities.TARNISH_UNDER_BED.get().m_20615_(serverWorld);
							if (entity != null) {
								BlockPos footPos = findFootOfBed(world, bedData.pos, bedData.facing);
								float yaw = getEndFacingYaw(bedData.facing);
								entity.m_7678_(footPos.m_123341_() + 0.5, footPos.m_123342_(), footPos.m_123343_() + 0.5, yaw, 0.0f);
								serverWorld.m_7967_(entity);
								context.getSource().m_288197_(() -> Component.m_237113_("\u00a7aTarnish Under Bed spawned facing the end of the bed!"), true);
							}
						} else {
							context.getSource().m_288197_(() -> Component.m_237113_("\u00a7cNo solid floor under bed!"), true);
						}
					} else {
						spawnInFront(serverWorld, player);
						context.getSource().m_288197_(() -> Component.m_237113_("\u00a7cNo bed found, spawned in front!"), true);
					}
				}
			} else {
				context.getSource().m_288197_(() -> Component.m_237113_("\u00a7cMust be a player to use this command!"), true);
			}
			return 1;
		}));
	}

	private static float getEndFacingYaw(Direction bedFacing) {
		// Each bed facing maps to the direction a quarter turn clockwise from it, so NORTH gives
		// EAST's angle and WEST gives NORTH's; any other value falls to yaw 0.
		switch (bedFacing) {
			case NORTH :
				return Direction.EAST.m_122435_();
			case SOUTH :
				return Direction.WEST.m_122435_();
			case EAST :
				return Direction.SOUTH.m_122435_();
			case WEST :
				return Direction.NORTH.m_122435_();
			default :
				return 0.0f;
		}
	}

	/**
	 * The finder may return either half of the bed, so this looks for the part marked FOOT in the
	 * given block, then the neighbor along the facing, then the opposite neighbor. If none
	 * matches, it returns the given block unchanged, so the spawn still lands on the bed.
	 */
	private static BlockPos findFootOfBed(LevelAccessor world, BlockPos bedPos, Direction bedFacing) {
		BlockState state = world.m_8055_(bedPos);
		if (state.m_60734_() instanceof BedBlock && state.m_61138_(BedBlock.f_49440_) && state.m_61143_(BedBlock.f_49440_) == BedPart.FOOT) {
			return bedPos;
		}
		BlockPos facingPos = bedPos.m_121945_(bedFacing);
		BlockState facingState = world.m_8055_(facingPos);
		if (facingState.m_60734_() instanceof BedBlock && facingState.m_61138_(BedBlock.f_49440_)
				&& facingState.m_61143_(BedBlock.f_49440_) == BedPart.FOOT) {
			return facingPos;
		}
		BlockPos oppositePos = bedPos.m_121945_(bedFacing.m_122424_());
		BlockState oppositeState = world.m_8055_(oppositePos);
		if (oppositeState.m_60734_() instanceof BedBlock && oppositeState.m_61138_(BedBlock.f_49440_)
				&& oppositeState.m_61143_(BedBlock.f_49440_) == BedPart.FOOT) {
			return oppositePos;
		}
		return bedPos;
	}

	private static void spawnInFront(ServerLevel world, Entity player) {
		Entity entity = TarnishedModEntities.TARNISH_UNDER_BED.get().m_20615_(world);
		if (entity != null) {
			// Uses the same 4-block offset along the horizontal look vector as the peeking
			// procedure, facing back at the player, but sets no animation.
			entity.m_7678_(player.m_20185_() + player.m_20154_().f_82479_ * 4.0, player.m_20186_(),
					player.m_20189_() + player.m_20154_().f_82481_ * 4.0, player.m_146908_() + 180.0f, 0.0f);
			world.m_7967_(entity);
		}
	}

	/**
	 * Scans edge-only square rings from radius 1 to maxRadius across six layers, dy -2 to 3. It
	 * returns the first bed block of either half whose block below passes the floor test; a bed
	 * over a failing floor is skipped and the scan goes on. With maxRadius 30 the rings hold 8
	 * times 465, or 3720 columns, up to 22320 block reads. A non-Level world gives null.
	 */
	private static BedData findNearestBedWithData(LevelAccessor world, double x, double y, double z, int maxRadius) {
		if (!(world instanceof Level level))
			return null;
		BlockPos center = new BlockPos((int) x, (int) y, (int) z);
		for (int radius = 1; radius <= maxRadius; radius++) {
			for (int dx = -radius; dx <= radius; dx++) {
				for (int dz = -radius; dz <= radius; dz++) {
					if (Math.abs(dx) == radius || Math.abs(dz) == radius) {
						for (int dy = -2; dy <= 3; dy++) {
							BlockPos pos = center.m_7918_(dx, dy, dz);
							BlockState state = level.m_8055_(pos);
							if (state.m_60734_() instanceof BedBlock && state.m_61138_(BedBlock.f_54117_)) {
								Direction facing = state.m_61143_(BedBlock.f_54117_);
								BlockPos underBedPos = pos.m_7495_();
								BlockState floorState = level.m_8055_(underBedPos);
								if (floorState.m_280296_() && floorState.m_60734_() != Blocks.f_50752_) {
									return new BedData(pos, facing);
								}
							}
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Immutable pair of a matched bed block and its facing; pos may be the head or the foot half.
	 */
	private static class BedData {

		public final BlockPos pos;
		public final Direction facing;

		public BedData(BlockPos pos, Direction facing) {
			this.pos = pos;
			this.facing = facing;
		}
	}
}
