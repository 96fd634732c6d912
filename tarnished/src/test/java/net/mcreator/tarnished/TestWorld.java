/*
 * Each instance is a fresh server with one joined player and a client connected to that player,
 * and standard output is redirected so tests can read printed messages. The static block loads the
 * mods and ticks a throwaway server before any instance exists. tick steps the server and then the
 * client, one tick at a time. The other helpers run commands as the player, search and spawn
 * entities, read blocks, set time, and reach map and player variables.
 */
package net.mcreator.tarnished;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.mcreator.tarnished.network.TarnishedModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.ModLoader;

/** A new server with one player and that player's client, running the mod as the stand-in's loader joins it. Prints are captured. */
public class TestWorld {
	/**
	 * Shared across every instance in the JVM so player names never repeat.
	 */
	private static int players;

	static {
		ModLoader.loadMods();
		// One tick on a discarded server runs before any test world is built.
		new MinecraftServer().tickServer();
	}

	public final MinecraftServer server = new MinecraftServer();
	public final ServerLevel level = server.m_129783_();
	public final ServerPlayer player;
	public final Minecraft client;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	public TestWorld(double x, double y, double z) {
		// Each instance replaces System.out, so printed() sees only output since this world was
		// made, and earlier worlds stop capturing.
		System.setOut(new PrintStream(out, true));
		player = join(level, x, y, z);
		client = Minecraft.connect(player);
	}

	public ServerPlayer join(ServerLevel level, double x, double y, double z) {
		// Names run Player1, Player2 and so on in join order.
		return server.m_6846_().placeNewPlayer("Player" + ++players, level, x, y, z);
	}

	public int run(String command) {
		// Runs with the player's command source, so @s and relative coordinates refer to that
		// player.
		return server.m_129892_().m_230957_(player.m_20203_(), command);
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			// Server first, then client, in every step.
			server.tickServer();
			client.tick();
		}
	}

	/** Ticks until done holds; false if it did not within the given ticks. */
	public boolean tickUntil(int maxTicks, BooleanSupplier done) {
		for (int i = 0; i < maxTicks; i++) {
			if (done.getAsBoolean())
				return true;
			tick(1);
		}
		// One last check after the final tick, so a condition met on that tick still counts.
		return done.getAsBoolean();
	}

	public <T extends Entity> List<T> all(Class<T> type) {
		// Searches the player's current level, so the query follows the player into another
		// dimension; the box spans ±1e6 across and ±1e3 up.
		return player.m_9236_().m_6443_(type, new AABB(-1e6, -1e3, -1e6, 1e6, 1e3, 1e6), e -> true);
	}

	public <T extends Entity> T spawn(EntityType<T> type, int x, int y, int z) {
		return type.m_262496_(level, new BlockPos(x, y, z), MobSpawnType.MOB_SUMMONED);
	}

	public BlockState block(int x, int y, int z) {
		return level.m_8055_(new BlockPos(x, y, z));
	}

	public void setTime(long gameTime, long dayTime) {
		// Every level is set, so all dimensions share one time.
		for (ServerLevel each : server.getAllLevels()) {
			each.setGameTime(gameTime);
			each.setDayTime(dayTime);
		}
	}

	public List<String> printed() {
		// Split into lines; PlayerTimersTest.last reads the final one.
		return out.toString().lines().toList();
	}

	public TarnishedModVariables.MapVariables vars() {
		return TarnishedModVariables.MapVariables.get(level);
	}

	public static TarnishedModVariables.PlayerVariables vars(Player player) {
		// Null when the player has no such capability.
		return player.getCapability(TarnishedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	/** A dark cave from y to y + 5, 61 blocks wide, under the stone; the player stands on its floor at its centre. */
	public static TestWorld inCave(int y) {
		TestWorld world = new TestWorld(0.5, y, 0.5);
		// Air fills y to y + 5 over x and z from -30 to 30, leaving the surrounding stone.
		world.run("/fill -30 " + y + " -30 30 " + (y + 5) + " 30 minecraft:air");
		return world;
	}
}
