// Stand-in for the host (Minecraft 1.20.1, with Forge's client events): the client of one player, in the same JVM as the server.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
	private static Minecraft instance;
	public final ClientLevel f_91073_;
	public final LocalPlayer f_91074_;
	public Screen f_91080_;
	public final ParticleEngine f_91061_ = new ParticleEngine();
	private final ClientPacketListener connection = new ClientPacketListener();
	private final Camera camera;

	private Minecraft(ServerPlayer player) {
		f_91073_ = new ClientLevel(player.m_9236_().m_46472_());
		f_91074_ = new LocalPlayer(f_91073_, player.m_36316_());
		f_91074_.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
		camera = new Camera(f_91074_);
	}

	/** Starts the client of the given server player; it becomes the instance. */
	public static Minecraft connect(ServerPlayer player) {
		instance = new Minecraft(player);
		return instance;
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	public ClientPacketListener m_91403_() {
		return connection;
	}

	/**
	 * Ticks only particles, unlike Minecraft, which also ticks levels, entities and screens.
	 */
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		f_91061_.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	/** A key event from the window: with no screen open it reaches the key mappings. */
	public void keyPress(int key, boolean down) {
		if (f_91080_ == null)
			KeyMapping.set(key, down);
	}

	/** One frame's camera setup: the angles start from the camera entity's and listeners may change them. */
	public ViewportEvent.ComputeCameraAngles computeCameraAngles(float partialTick) {
		ViewportEvent.ComputeCameraAngles event = new ViewportEvent.ComputeCameraAngles(camera, partialTick, f_91074_.m_146908_(), f_91074_.m_146909_(), 0);
		MinecraftForge.EVENT_BUS.post(event);
		return event;
	}
}
