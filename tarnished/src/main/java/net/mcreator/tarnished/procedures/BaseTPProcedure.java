package net.mcreator.tarnished.procedures;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class BaseTPProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// A tarnish that appears on a player (within 2 blocks) moves to a spot around that player; with no spot it stays.
		List<ServerPlayer> players = world.m_6443_(ServerPlayer.class, AABB.m_165882_(new Vec3(x, y, z), 4, 4, 4), e -> true);
		if (!players.isEmpty() && world instanceof ServerLevel _level) {
			// With several players in the box, the first one in the returned list is used. That
			// need not be the closest one.
			BlockPos spawnPos = TarnishSpawningProcedure.findSpawningPosition(_level, players.get(0), false, false);
			// Adding 0.5 to x and z centres the entity on the block's column. y is the block's own
			// floor level.
			if (spawnPos != null)
				entity.m_6021_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5);
		}
	}
}
