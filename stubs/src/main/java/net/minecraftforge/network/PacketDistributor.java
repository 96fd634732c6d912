// Stand-in for the host (Forge 1.20.1): who a message from the server goes to.
package net.minecraftforge.network;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class PacketDistributor<T> {
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>();
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

	public PacketTarget noArg() {
		return new PacketTarget(null);
	}

	public PacketTarget with(Supplier<T> target) {
		return new PacketTarget(((Entity) target.get()).m_20148_());
	}

	/** A null player means every client. */
	public record PacketTarget(UUID player) {
		public boolean reaches(UUID id) {
			return player == null || player.equals(id);
		}
	}
}
