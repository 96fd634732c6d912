/*
 * Spawns a peeking entity at a door, either on a randomized server-tick timer or on demand through
 * a command. Both paths call findNearestDoorWithData, which scans rings around a player for the
 * lower half of a door and returns its position and facing in a DoorData. The entity is then
 * placed on the door's block, turned opposite the door's facing and given the PeekThroughDoor
 * animation. When no door is found, the command falls back to spawnInFront. The timer and random
 * source are static and shared by every server tick.
 */
package net.mcreator.tarnished.procedures;

import java.util.List;

import net.mcreator.tarnished.entity.TarnishPeekingEntity;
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
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TarnishPeekingAppearanceProcedure {

	private static final RandomSource random = RandomSource.m_216327_();
	/**
	 * Counts down once per server tick; starting at 0 means the first END-phase tick already makes
	 * an attempt and then draws the next delay.
	 */
	private static int spawnTimer = 0;

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		// Acting only in the END phase makes the timer drop by one per server tick rather than
		// two.
		if (event.phase == TickEvent.Phase.END && event.getServer() != null) {
			spawnTimer--;

			// Random event every 20-30 minutes (24,000 - 36,000 ticks)
			if (spawnTimer <= 0) {
				// The draw below 12000 plus 24000 gives 24000 to 35999 ticks, which at 20 ticks
				// per second is 20 minutes to just under 30.
				spawnTimer = random.m_188503_(12000) + 24000; // 20-30 minutes at random

				List<ServerPlayer> players = event.getServer().m_6846_().m_11314_();
				if (!players.isEmpty()) {
					// One online player is picked at random. The timer has already been reset, so
					// with no players, or no door within 20 blocks, the next try waits a full
					// delay.
					ServerPlayer player = players.get(random.m_188503_(players.size()));
					DoorData doorData = findNearestDoorWithData(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), 20);
					if (doorData != null) {
						Entity entity = TarnishedModEntities.TARNISH_PEEKING.get().m_20615_(player.m_284548_());
						if (entity != null) {
							// Adding 0.5 centers the entity on the door's block, and the door's
							// facing angle plus 180 degrees turns it the opposite way.
							entity.m_7678_(doorData.pos.m_123341_() + 0.5, doorData.pos.m_123342_(), doorData.pos.m_123343_() + 0.5,
									doorData.facing.m_122435_() + 180.0f, 0.0f);
							if (entity instanceof TarnishPeekingEntity) {
								((TarnishPeekingEntity) entity).setAnimation("PeekThroughDoor");
							}
							player.m_284548_().m_7967_(entity);
						}
					}
				}
			}
		}
	}

	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Requires permission level 2. The executor returns 1 on every path, including ones that
		// only report a message or do nothing because the level is not a ServerLevel.
		event.getDispatcher().register(Commands.m_82127_("spawntarnishpeeking").requires(source -> source.m_6761_(2)).executes(context -> {
			if (context.getSource().m_81373_() != null) {
				Entity player = context.getSource().m_81373_();
				LevelAccessor world = player.m_9236_();
				if (world instanceof ServerLevel serverWorld) {
					DoorData doorData = findNearestDoorWithData(world, player.m_20185_(), player.m_20186_(), player.m_20189_(), 20);
					if (doorData != null) {
						Entity entity = TarnishedModEntities.TARNISH_PEEKING.get().m_20615_(serverWorld);
						if (entity != null) {
							entity.m_7678_(doorData.pos.m_123341_() + 0.5, doorData.pos.m_123342_(), doorData.pos.m_123343_() + 0.5,
									doorData.facing.m_122435_() + 180.0f, 0.0f);
							if (entity instanceof TarnishPeekingEntity) {
								((TarnishPeekingEntity) entity).setAnimation("PeekThroughDoor");
							}
							serverWorld.m_7967_(entity);
							context.getSource().m_288197_(() -> Component.m_237113_("\u00a7aTarnish Peeking spawned at door!"), true);
						}
					} else {
						spawnInFront(serverWorld, player);
						context.getSource().m_288197_(() -> Component.m_237113_("\u00a7cNo door found, spawned in front!"), true);
					}
				}
			} else {
				context.getSource().m_288197_(() -> Component.m_237113_("\u00a7cMust be a player to use this command!"), true);
			}
			return 1;
		}));
	}

	/**
	 * Places the entity 4 blocks along the horizontal parts of the player's look vector, at the
	 * player's height, with the player's yaw plus 180 so it faces back toward them; a look vector
	 * of (1, 0, 0) puts it at x + 4.
	 */
	private static void spawnInFront(ServerLevel world, Entity player) {
		Entity entity = TarnishedModEntities.TARNISH_PEEKING.get().m_20615_(world);
		if (entity != null) {
			entity.m_7678_(player.m_20185_() + player.m_20154_().f_82479_ * 4.0,
					player.m_20186_(),
					player.m_20189_() + player.m_20154_().f_82481_ * 4.0,
					player.m_146908_() + 180.0f, 0.0f);
			if (entity instanceof TarnishPeekingEntity) {
				((TarnishPeekingEntity) entity).setAnimation("PeekThroughDoor");
			}
			world.m_7967_(entity);
		}
	}

	/**
	 * Scans square rings from radius 1 outward, visiting only the edge cells where |dx| or |dz|
	 * equals the radius, across five layers from dy -2 to 2. It returns the first lower door half
	 * that has a facing, in scan order rather than by exact distance, and never checks the
	 * player's own column. Radius r holds 8r columns, so up to radius 20 that is 1680 columns or
	 * 8400 block reads; a non-Level world gives null.
	 */
	private static DoorData findNearestDoorWithData(LevelAccessor world, double x, double y, double z, int maxRadius) {
		if (!(world instanceof Level level))
			return null;
		BlockPos center = new BlockPos((int) x, (int) y, (int) z);
		for (int radius = 1; radius <= maxRadius; radius++) {
			for (int dx = -radius; dx <= radius; dx++) {
				for (int dz = -radius; dz <= radius; dz++) {
					if (Math.abs(dx) == radius || Math.abs(dz) == radius) {
						for (int dy = -2; dy <= 2; dy++) {
							BlockPos pos = center.m_7918_(dx, dy, dz);
							BlockState state = level.m_8055_(pos);
							// Requiring the lower half puts the spawn on the door's bottom block
							// rather than the upper one, which sits a block higher.
							if (state.m_60734_() instanceof DoorBlock && state.m_61138_(DoorBlock.f_52730_)
									&& state.m_61143_(DoorBlock.f_52730_) == DoubleBlockHalf.LOWER) {
								if (state.m_61138_(DoorBlock.f_52726_)) {
									Direction facing = state.m_61143_(DoorBlock.f_52726_);
									return new DoorData(pos, facing);
								}
							}
						}
					}
				}
			}
		}
		return null;
	}

	private static class DoorData {

		public final BlockPos pos;
		public final Direction facing;

		public DoorData(BlockPos pos, Direction facing) {
			this.pos = pos;
			this.facing = facing;
		}
	}
}
