/*
 * Finishes a despawn at the given point by sending flesh particles, playing the disappear sound,
 * running a stopsound command for the breathing sound on all players, and removing the entity.
 * Each step checks the world type on its own, so on a client level only the local sound plays.
 */
package net.mcreator.tarnished.procedures;

import net.mcreator.tarnished.init.TarnishedModParticleTypes;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class DespawnTimerEffectExpiresProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// 250 particles centred 1.5 above the given y, spread 0.5, 0.7 and 0.5 on the three axes,
		// with speed 0.
		if (world instanceof ServerLevel _level)
			_level.m_8767_(TarnishedModParticleTypes.FLESH.get(), x, (y + 1.5), z, 250, 0.5, 0.7, 0.5, 0);
		{
			Level _level = world instanceof Level _lvl ? _lvl : null;
			if (_level != null) {
				// On the server a null player means no one is left out of the sound; the else
				// branch plays it only locally.
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("tarnished:disappear")), SoundSource.NEUTRAL, 3, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("tarnished:disappear")), SoundSource.NEUTRAL, 3, 1,
							false);
				}
			}
		}
		{
			// The command source has permission level 4 and an empty name, so the stopsound
			// command is allowed.
			MinecraftServer _server = world instanceof ServerLevel _level ? _level.m_7654_() : null;
			if (_server != null)
				_server.m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3((x), (y), (z)), Vec2.f_82462_,
						world instanceof ServerLevel _servLevel ? _servLevel : null, 4, "", Component.m_237113_(""), _server, null).m_81324_(),
						"stopsound @a * tarnished:breathing");
		}
		// Removal comes last, after every effect has used the passed coordinates.
		if (!entity.m_9236_().m_5776_())
			entity.m_146870_();
	}
}
