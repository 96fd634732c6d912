// Stand-in for the host (Minecraft 1.20.1): a level's shared spawn (on the flat surface) and weather.
package net.minecraft.world.level.storage;

public class LevelData {
	/**
	 * Spawn is fixed at 0, 64, 0 here.
	 */
	private int xSpawn, ySpawn = 64, zSpawn;
	private boolean thundering;

	public int m_6789_() {
		return xSpawn;
	}

	public int m_6527_() {
		return ySpawn;
	}

	public int m_6526_() {
		return zSpawn;
	}

	public boolean m_6534_() {
		return thundering;
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
	}
}
