// Stand-in for the host (Minecraft 1.20.1): a level on the server.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.registries.ForgeRegistries;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		super(dimension, false, new ServerChunkCache());
		this.server = server;
	}

	@Override
	public ServerLevel m_6018_() {
		return this;
	}

	public MinecraftServer m_7654_() {
		return server;
	}

	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}

	@Override
	public ServerChunkCache m_7726_() {
		return (ServerChunkCache) super.m_7726_();
	}

	/**
	 * Only prints and returns count; the game sends the particles to nearby players and returns
	 * how many received them.
	 */
	public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		System.out.println("particles " + ForgeRegistries.PARTICLE_TYPES.getKey(particle.m_6012_()) + " x" + count + " at " + fmt(x) + " " + fmt(y) + " " + fmt(z));
		return count;
	}

	@Override
	public void tick() {
		m_7726_().tick();
		super.tick();
	}

	public void addPlayer(ServerPlayer player) {
		entities.add(player);
	}

	public void removePlayer(ServerPlayer player) {
		entities.remove(player);
	}
}
