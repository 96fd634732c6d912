// Stand-in for the host (Minecraft 1.20.1, with Forge's player tick events): a player.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSource;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity implements CommandSource {
	private final GameProfile gameProfile;

	protected Player(Level level, GameProfile gameProfile) {
		super(EntityType.f_20532_, level);
		this.gameProfile = gameProfile;
		this.uuid = gameProfile.getId();
	}

	public GameProfile m_36316_() {
		return gameProfile;
	}

	@Override
	public String m_6302_() {
		return gameProfile.getName();
	}

	@Override
	public float m_20192_() {
		// Fixed in this stub. Minecraft's eye height changes with pose, such as crouching or
		// swimming.
		return 1.62F;
	}

	@Override
	public void m_213846_(Component message) {
		System.out.println("[" + m_6302_() + "] " + message.getString().replaceAll("\u00a7.", ""));
	}

	@Override
	public void m_8119_() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		super.m_8119_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}
}
