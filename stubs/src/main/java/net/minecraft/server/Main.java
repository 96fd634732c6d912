// Stand-in for the host (Minecraft 1.20.1): the launcher. It loads the mod, starts the server with the operator
// player Dev at 0.5 64 0.5 in the overworld and Dev's client, then reads standard input: a line starting with /
// is a command Dev types, "tick N" runs N ticks, "use X Y Z" makes Dev use that block (a bed: sleep); end of input stops.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.BedBlock;
import net.minecraftforge.fml.ModLoader;

public class Main {
	public static void main(String[] args) throws IOException {
		ModLoader.loadMods();
		MinecraftServer server = new MinecraftServer();
		ServerPlayer dev = server.m_6846_().placeNewPlayer("Dev", server.m_129783_(), 0.5, 64, 0.5);
		Minecraft client = Minecraft.connect(dev);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			line = line.trim();
			if (line.isEmpty())
				continue;
			System.out.println("> " + line);
			String[] words = line.split("\\s+");
			try {
				if (line.startsWith("/")) {
					server.m_129892_().m_230957_(dev.m_20203_(), line);
				} else if (words[0].equals("tick") && words.length == 2) {
					for (int i = Integer.parseInt(words[1]); i > 0; i--) {
						server.tickServer();
						client.tick();
					}
				} else if (words[0].equals("use") && words.length == 4) {
					BlockPos pos = new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
					if (dev.m_9236_().m_8055_(pos).m_60734_() instanceof BedBlock)
						dev.m_7720_(pos);
					else
						System.out.println("Nothing to use at " + pos);
				} else {
					System.out.println("Unknown input; use /command, tick N or use X Y Z");
				}
			} catch (NumberFormatException e) {
				System.out.println("Not a number: " + e.getMessage());
			}
		}
		System.out.println("Stopped");
	}
}
