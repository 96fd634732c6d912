/*
 * Holds the mod's shared state in two forms. MapVariables is world-wide saved data: cooldowns and
 * a tick counter stored as doubles. PlayerVariables is a per-player capability holding skill-check
 * values. Each has its own sync message that the server sends to clients. The server-side copy of
 * MapVariables lives in the level data storage, and clients read a static clientSide copy that
 * each SavedDataSyncMessage replaces. PlayerVariables are sent only to their own player and copied
 * field by field into that client's capability.
 */
package net.mcreator.tarnished.network;

import java.util.function.Supplier;

import net.mcreator.tarnished.TarnishedMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TarnishedModVariables {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Both sync messages must be registered at common setup before either is sent.
		TarnishedMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
		TarnishedMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	/**
	 * World-wide values stored under DATA_NAME. Each field is a double, and read and m_7176_ must
	 * use the same key names for values to survive a save and load.
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "tarnished_mapvars";
		public double multiplayertick1 = 0;
		public double tarnish1spawncooldown = 0;
		public double tarnishfollowspawncooldown = 0;
		public double dragspawncooldown = 0;
		public double bedpeekcooldown = 0;

		/**
		 * Builds a fresh object and fills it from the tag; used both for the stored data and for
		 * data decoded from a sync packet.
		 */
		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		public void read(CompoundTag nbt) {
			multiplayertick1 = nbt.m_128459_("multiplayertick1");
			tarnish1spawncooldown = nbt.m_128459_("tarnish1spawncooldown");
			tarnishfollowspawncooldown = nbt.m_128459_("tarnishfollowspawncooldown");
			dragspawncooldown = nbt.m_128459_("dragspawncooldown");
			bedpeekcooldown = nbt.m_128459_("bedpeekcooldown");
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128347_("multiplayertick1", multiplayertick1);
			nbt.m_128347_("tarnish1spawncooldown", tarnish1spawncooldown);
			nbt.m_128347_("tarnishfollowspawncooldown", tarnishfollowspawncooldown);
			nbt.m_128347_("dragspawncooldown", dragspawncooldown);
			nbt.m_128347_("bedpeekcooldown", bedpeekcooldown);
			return nbt;
		}

		/**
		 * After m_77762_, the full set is sent to every player, but only when world is a Level on
		 * the server side (m_5776_ false); on a client nothing is sent.
		 */
		public void syncData(LevelAccessor world) {
			this.m_77762_();
			if (world instanceof Level && !world.m_5776_())
				TarnishedMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(this));
		}

		/**
		 * Client-side copy returned by get on any non-server accessor; it starts with every field
		 * at 0 until a sync message replaces it.
		 */
		static MapVariables clientSide = new MapVariables();

		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevelAccessor serverLevelAcc) {
				// Every server accessor resolves to the storage of the one level keyed by
				// Level.f_46428_, so all dimensions share a single instance, loaded with load or
				// created with the no-argument constructor.
				return serverLevelAcc.m_6018_().m_7654_().m_129880_(Level.f_46428_).m_8895_().m_164861_(e -> MapVariables.load(e), MapVariables::new, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	public static class SavedDataSyncMessage {
		private final MapVariables data;

		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			// Decodes through the same tag format the saved data uses, so a packet carries exactly
			// the five stored fields.
			this.data = MapVariables.load(buffer.m_130260_());
		}

		public SavedDataSyncMessage(MapVariables data) {
			this.data = data;
		}

		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			// Encodes by writing the data into a fresh tag with m_7176_, the same method used for
			// saving.
			buffer.m_130079_(message.data.m_7176_(new CompoundTag()));
		}

		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The whole clientSide object is swapped for the received one, so client code holding
			// the old object keeps seeing old values.
			context.enqueueWork(() -> MapVariables.clientSide = message.data);
			context.setPacketHandled(true);
		}
	}

	/**
	 * Forge capability key used both to attach and to look up PlayerVariables.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilityProvider {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Only players get a provider, under the id tarnished:player_variables; each provider
			// owns one PlayerVariables object.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("tarnished", "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// The side argument is ignored; any request for this capability gets the same object,
			// and every other capability gets an empty result.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}
	}

	public static class PlayerVariables {
		public boolean check = false;
		public double skillcheckactive = 0;
		public double skillcheckbutton = 0;

		public void syncPlayerVariables(Entity entity) {
			// Only a ServerPlayer triggers a send, and only to that player; for any other entity
			// nothing is sent.
			if (entity instanceof ServerPlayer serverPlayer)
				TarnishedMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		public CompoundTag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128379_("check", check);
			nbt.m_128347_("skillcheckactive", skillcheckactive);
			nbt.m_128347_("skillcheckbutton", skillcheckbutton);
			return nbt;
		}

		public void readNBT(CompoundTag nbt) {
			// Keys match writeNBT, so a write followed by a read restores all three fields.
			check = nbt.m_128471_("check");
			skillcheckactive = nbt.m_128459_("skillcheckactive");
			skillcheckbutton = nbt.m_128459_("skillcheckbutton");
		}
	}

	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			this.data.readNBT(buffer.m_130260_());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_(message.data.writeNBT());
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Fields are copied into the client player's existing capability object rather
				// than replacing it; if the capability is absent, they go into a new
				// PlayerVariables instead.
				PlayerVariables variables = Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
				variables.check = message.data.check;
				variables.skillcheckactive = message.data.skillcheckactive;
				variables.skillcheckbutton = message.data.skillcheckbutton;
			});
			context.setPacketHandled(true);
		}
	}
}
