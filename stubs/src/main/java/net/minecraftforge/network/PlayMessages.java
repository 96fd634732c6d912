// Stand-in for the host (Forge 1.20.1): the spawn message a client-side entity factory receives.
package net.minecraftforge.network;

public class PlayMessages {
	public static class SpawnEntity {
	}
}
