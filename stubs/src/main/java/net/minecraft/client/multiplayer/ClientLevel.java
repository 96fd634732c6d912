// Stand-in for the host (Minecraft 1.20.1): the client's level.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkSource;

public class ClientLevel extends Level {
	public ClientLevel(ResourceKey<Level> dimension) {
		super(dimension, true, new ChunkSource() {
		});
	}

	/** The client plays a sound at a block only for its own player; with no player the sound is the server's to send. */
	@Override
	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		if (player == Minecraft.m_91087_().f_91074_)
			super.m_5594_(player, pos, sound, source, volume, pitch);
	}
}
