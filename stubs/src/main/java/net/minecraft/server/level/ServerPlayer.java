// Stand-in for the host (Minecraft 1.20.1, with Forge's sleep event): a player on the server. Players here are operators.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;

public class ServerPlayer extends Player {
	public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);
	public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();
	private final MinecraftServer server;
	private BlockPos respawnPosition;
	private ResourceKey<Level> respawnDimension = Level.f_46428_;

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, profile);
		this.server = server;
	}

	public ServerLevel m_284548_() {
		return (ServerLevel) m_9236_();
	}

	public BlockPos m_8961_() {
		return respawnPosition;
	}

	public ResourceKey<Level> m_8963_() {
		return respawnDimension;
	}

	/**
	 * Angle and forced are ignored; the game stores them and also compares dimensions before
	 * messaging.
	 */
	public void m_9158_(ResourceKey<Level> dimension, BlockPos pos, float angle, boolean forced, boolean sendMessage) {
		if (sendMessage && pos != null && !pos.equals(respawnPosition))
			m_213846_(Component.m_237113_("Respawn point set"));
		respawnDimension = pos == null ? Level.f_46428_ : dimension;
		respawnPosition = pos;
	}

	public boolean m_143403_(GameType gameType) {
		return f_8941_.changeGameModeForPlayer(gameType);
	}

	public CommandSourceStack m_20203_() {
		// Permission level is fixed at 4; the game takes it from the operator list.
		return new CommandSourceStack(this, m_20182_(), new Vec2(m_146909_(), m_146908_()), m_284548_(), 4, m_6302_(), Component.m_237113_(m_6302_()), server, this);
	}

	/** Using a bed: the sleep event, the respawn point, then sleep if it is night. */
	public boolean m_7720_(BlockPos bedPos) {
		// Event result unread and no range, obstruction or monster checks, unlike the game.
		MinecraftForge.EVENT_BUS.post(new PlayerSleepInBedEvent(this, bedPos));
		m_9158_(m_9236_().m_46472_(), bedPos, m_146908_(), false, true);
		if (!m_9236_().m_46462_()) {
			m_213846_(Component.m_237113_("You can sleep only at night"));
			return false;
		}
		sleeping = true;
		return true;
	}

	public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
		if (level != m_9236_()) {
			m_284548_().removePlayer(this);
			setLevel(level);
			level.addPlayer(this);
		}
		m_7678_(x, y, z, yRot, xRot);
	}

	@Override
	public void m_8119_() {
		if (sleeping && m_9236_().m_46461_())
			sleeping = false;
		super.m_8119_();
	}
}
