// Stand-in for the host (Minecraft 1.20.1): the players on the server.
package net.minecraft.server.players;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	public List<ServerPlayer> m_11314_() {
		return players;
	}

	/** Joins an offline-mode player (its UUID comes from its name) at the given place. */
	public ServerPlayer placeNewPlayer(String name, ServerLevel level, double x, double y, double z) {
		UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		ServerPlayer player = new ServerPlayer(server, level, new GameProfile(id, name));
		player.m_7678_(x, y, z, 0, 0);
		players.add(player);
		level.addPlayer(player);
		System.out.println(name + " joined at " + Level.fmt(x) + " " + Level.fmt(y) + " " + Level.fmt(z));
		return player;
	}

	public ServerPlayer getPlayer(UUID id) {
		for (ServerPlayer player : players)
			if (player.m_20148_().equals(id))
				return player;
		return null;
	}
}
