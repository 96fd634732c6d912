/*
 * Defines one client key binding and turns each new press into two actions: a SkillCheckKeyMessage
 * sent to the server, and the same pressAction run directly for the local player. The mapping is
 * registered on the mod bus. A separate listener on the game bus calls m_90859_ on the mapping
 * every client tick in which f_91080_ is null.
 */
package net.mcreator.tarnished.init;

import net.mcreator.tarnished.TarnishedMod;
import net.mcreator.tarnished.network.SkillCheckKeyMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TarnishedModKeyMappings {
	/**
	 * The first and last strings are translation keys for the binding and its category in the
	 * controls menu. 32 is the default key code.
	 */
	public static final KeyMapping SKILL_CHECK_KEY = new KeyMapping("key.tarnished.skill_check_key", 32, "key.categories.gameplay") {
		// Holds the last state seen, so only a change from up to down sends a message. Repeated
		// calls with true while the key stays held do nothing.
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				TarnishedMod.PACKET_HANDLER.sendToServer(new SkillCheckKeyMessage(0, 0));
				// Runs the same pressAction with the local client player and the same two zero
				// arguments that the packet carries.
				SkillCheckKeyMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(SKILL_CHECK_KEY);
	}

	/**
	 * No bus is named here, so this nested class listens on the default game bus, where client
	 * tick events are posted.
	 */
	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			if (Minecraft.m_91087_().f_91080_ == null) {
				SKILL_CHECK_KEY.m_90859_();
			}
		}
	}
}
