// Stand-in for the host (Minecraft 1.20.1): the client's connection; its player list is the server's.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.ServerLifecycleHooks;

public class ClientPacketListener {
	/**
	 * Built anew from the server's player list each call, not from received packets.
	 */
	public Collection<PlayerInfo> m_105142_() {
		List<PlayerInfo> online = new ArrayList<>();
		for (ServerPlayer player : ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_())
			online.add(new PlayerInfo(player.m_36316_(), player.f_8941_.m_9290_()));
		return online;
	}

	public PlayerInfo m_104949_(UUID id) {
		for (PlayerInfo info : m_105142_())
			if (info.profile().getId().equals(id))
				return info;
		return null;
	}
}
