// Stand-in for the host (Minecraft 1.20.1): what the client knows of an online player.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.level.GameType;

public record PlayerInfo(GameProfile profile, GameType gameMode) {
	public GameType m_105325_() {
		return gameMode;
	}
}
