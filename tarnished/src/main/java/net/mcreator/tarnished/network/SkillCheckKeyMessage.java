/*
 * A network packet for a key press, carrying two ints: a type and a pressed time. It is registered
 * at common setup. It is written by buffer and read by the buffer constructor in the same order.
 * On receipt, handler queues pressAction with the sending player.
 */
package net.mcreator.tarnished.network;

import java.util.function.Supplier;

import net.mcreator.tarnished.TarnishedMod;
import net.mcreator.tarnished.procedures.SkillCheckKeyOnKeyPressedProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SkillCheckKeyMessage {
	/**
	 * Wire order is type, then pressedms; buffer and the buffer constructor must keep it.
	 */
	int type, pressedms;

	public SkillCheckKeyMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public SkillCheckKeyMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(SkillCheckKeyMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(SkillCheckKeyMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The action is queued rather than run directly so it runs as scheduled work; getSender
		// gives the player who sent the packet.
		context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		// Only type 0 triggers the key procedure; any other type, and pressedms, cause nothing
		// here.
		if (type == 0) {
			SkillCheckKeyOnKeyPressedProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registers the encoder, decoder and handler together under this class during common
		// setup.
		TarnishedMod.addNetworkMessage(SkillCheckKeyMessage.class, SkillCheckKeyMessage::buffer, SkillCheckKeyMessage::new, SkillCheckKeyMessage::handler);
	}
}
