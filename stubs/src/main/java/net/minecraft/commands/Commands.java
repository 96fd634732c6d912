// Stand-in for the host (Minecraft 1.20.1): the command dispatcher, and the vanilla commands the mod and the start use
// (fill with replace, setblock with states, tp with rotation, time set, stopsound, execute in), with ~ coordinates and @a/@s/@p selectors.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.Vec3;

public class Commands {
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	public CommandDispatcher<CommandSourceStack> m_82094_() {
		return dispatcher;
	}

	/**
	 * Tries a registered literal first, chosen by the first word, then a few built-ins; errors
	 * reach the source as feedback and return 0, and entity-less sources are echoed to stdout,
	 * which Minecraft does not do.
	 */
	public int m_230957_(CommandSourceStack source, String command) {
		String input = (command.startsWith("/") ? command.substring(1) : command).trim();
		if (source.m_81373_() == null)
			System.out.println("command " + input);
		String[] args = input.split("\\s+");
		try {
			if (dispatcher.has(args[0]))
				return dispatcher.execute(input, source);
			return switch (args[0]) {
				case "fill" -> fill(source, args);
				case "setblock" -> setblock(source, args);
				case "tp" -> teleport(source, args);
				case "time" -> time(source, args);
				case "stopsound" -> stopsound(source, args);
				case "execute" -> execute(source, args, input);
				default -> throw new CommandSyntaxException("Unknown or incomplete command: " + input);
			};
		} catch (CommandSyntaxException | RuntimeException e) {
			source.m_288197_(() -> Component.m_237113_(e.getMessage()), false);
			return 0;
		}
	}

	/**
	 * Accepts absolute numbers and ~ offsets only; vanilla's ^ local coordinates fail here as a
	 * syntax error.
	 */
	private static double coordinate(String arg, double base) throws CommandSyntaxException {
		try {
			return arg.startsWith("~") ? base + (arg.length() > 1 ? Double.parseDouble(arg.substring(1)) : 0) : Double.parseDouble(arg);
		} catch (NumberFormatException e) {
			throw new CommandSyntaxException("Expected a number but found " + arg);
		}
	}

	private static BlockPos blockPos(CommandSourceStack source, String[] args, int i) throws CommandSyntaxException {
		Vec3 at = source.getPosition();
		return BlockPos.m_274561_(coordinate(args[i], at.f_82479_), coordinate(args[i + 1], at.f_82480_), coordinate(args[i + 2], at.f_82481_));
	}

	/** A block state such as minecraft:oak_door[facing=north,half=lower]. */
	public static BlockState parseState(String text) throws CommandSyntaxException {
		int bracket = text.indexOf('[');
		Block block = Blocks.byId(new ResourceLocation(bracket < 0 ? text : text.substring(0, bracket)));
		if (block == null)
			throw new CommandSyntaxException("Unknown block type: " + text);
		BlockState state = block.m_49966_();
		if (bracket >= 0)
			for (String pair : text.substring(bracket + 1, text.length() - 1).split(",")) {
				String[] kv = pair.split("=");
				Property<?> property = block.m_49965_().m_61081_(kv[0].trim());
				if (property == null)
					throw new CommandSyntaxException("Block " + block.getId() + " does not have property " + kv[0]);
				state = with(state, property, kv[1].trim());
			}
		return state;
	}

	private static <T extends Comparable<T>> BlockState with(BlockState state, Property<T> property, String value) {
		return state.m_61124_(property, property.parse(value));
	}

	/**
	 * Supports only the replace mode, with no volume limit; other mode words such as hollow or
	 * keep are ignored.
	 */
	private int fill(CommandSourceStack source, String[] args) throws CommandSyntaxException {
		BlockPos from = blockPos(source, args, 1), to = blockPos(source, args, 4);
		BlockState state = parseState(args[7]);
		Block filter = args.length > 9 && args[8].equals("replace") ? parseState(args[9]).m_60734_() : null;
		ServerLevel level = source.getLevel();
		int count = 0;
		for (int x = Math.min(from.m_123341_(), to.m_123341_()); x <= Math.max(from.m_123341_(), to.m_123341_()); x++)
			for (int y = Math.min(from.m_123342_(), to.m_123342_()); y <= Math.max(from.m_123342_(), to.m_123342_()); y++)
				for (int z = Math.min(from.m_123343_(), to.m_123343_()); z <= Math.max(from.m_123343_(), to.m_123343_()); z++) {
					BlockPos pos = new BlockPos(x, y, z);
					BlockState old = level.m_8055_(pos);
					if ((filter == null || old.m_60734_() == filter) && !old.equals(state) && level.m_7731_(pos, state, 2))
						count++;
				}
		if (count == 0)
			throw new CommandSyntaxException("No blocks were filled");
		int filled = count;
		source.m_288197_(() -> Component.m_237113_("Successfully filled " + filled + " block(s)"), true);
		return count;
	}

	/**
	 * Ignores any mode word after the state, and sets with flag 3 where vanilla setblock uses flag
	 * 2.
	 */
	private int setblock(CommandSourceStack source, String[] args) throws CommandSyntaxException {
		BlockPos pos = blockPos(source, args, 1);
		if (!source.getLevel().m_7731_(pos, parseState(args[4]), 3))
			throw new CommandSyntaxException("Could not set the block");
		source.m_288197_(() -> Component.m_237113_("Changed the block at " + pos), true);
		return 1;
	}

	private static double centred(String arg, double base) throws CommandSyntaxException {
		return coordinate(arg, base) + (arg.startsWith("~") || arg.contains(".") ? 0 : 0.5);
	}

	private int teleport(CommandSourceStack source, String[] args) throws CommandSyntaxException {
		List<ServerPlayer> targets = args.length % 2 == 0 ? select(source, "@s") : select(source, args[1]);
		int i = args.length % 2 == 0 ? 1 : 2;
		boolean turned = args.length > i + 3;
		Vec3 at = source.getPosition();
		for (int k = i; k < args.length; k++)
			coordinate(args[k], 0);
		for (ServerPlayer player : targets) {
			float yaw = turned ? (float) coordinate(args[i + 3], player.m_146908_()) : player.m_146908_();
			float pitch = turned ? (float) coordinate(args[i + 4], player.m_146909_()) : player.m_146909_();
			player.m_8999_(source.getLevel(), centred(args[i], at.f_82479_), coordinate(args[i + 1], at.f_82480_), centred(args[i + 2], at.f_82481_), yaw, pitch);
			source.m_288197_(() -> Component.m_237113_("Teleported " + player.m_6302_() + " to " + Level.fmt(player.m_20185_()) + " " + Level.fmt(player.m_20186_()) + " " + Level.fmt(player.m_20189_())), true);
		}
		return targets.size();
	}

	private int execute(CommandSourceStack source, String[] args, String input) throws CommandSyntaxException {
		if (args.length < 5 || !args[1].equals("in") || !args[3].equals("run"))
			throw new CommandSyntaxException("Usage: execute in <dimension> run <command>");
		ServerLevel level = source.getServer().m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(args[2])));
		if (level == null)
			throw new CommandSyntaxException("Unknown dimension: " + args[2]);
		return m_230957_(source.withLevel(level), input.substring(input.indexOf(" run ") + 5));
	}

	/**
	 * Only set exists, with day, noon, night, midnight or plain ticks; vanilla also has add and
	 * query and unit suffixes such as 1d.
	 */
	private int time(CommandSourceStack source, String[] args) throws CommandSyntaxException {
		if (args.length != 3 || !args[1].equals("set"))
			throw new CommandSyntaxException("Usage: time set <day|noon|night|midnight|ticks>");
		long time = switch (args[2]) {
			case "day" -> 1000;
			case "noon" -> 6000;
			case "night" -> 13000;
			case "midnight" -> 18000;
			default -> Long.parseLong(args[2]);
		};
		for (ServerLevel level : source.getLevel().m_7654_().getAllLevels())
			level.setDayTime(time);
		source.m_288197_(() -> Component.m_237113_("Set the time to " + time), true);
		return (int) time;
	}

	/**
	 * Sends nothing to clients; it only prints a line per target.
	 */
	private int stopsound(CommandSourceStack source, String[] args) throws CommandSyntaxException {
		List<ServerPlayer> targets = select(source, args[1]);
		String sound = args.length > 3 ? args[3] : "all sounds";
		String category = args.length > 2 && !args[2].equals("*") ? " in " + args[2] : "";
		for (ServerPlayer player : targets)
			System.out.println("stopsound: stopped " + sound + category + " for " + player.m_6302_());
		return targets.size();
	}

	private static List<ServerPlayer> select(CommandSourceStack source, String selector) throws CommandSyntaxException {
		List<ServerPlayer> players = new ArrayList<>(source.getLevel().m_7654_().m_6846_().m_11314_());
		List<ServerPlayer> selected = new ArrayList<>();
		Vec3 at = source.getPosition();
		switch (selector) {
			case "@a" -> selected.addAll(players);
			case "@s" -> {
				if (source.m_230896_() != null)
					selected.add(source.m_230896_());
			}
			case "@p" -> players.stream().min(Comparator.comparingDouble(p -> p.m_20275_(at.f_82479_, at.f_82480_, at.f_82481_))).ifPresent(selected::add);
			default -> players.stream().filter(p -> p.m_6302_().equals(selector)).forEach(selected::add);
		}
		if (selected.isEmpty() && !selector.equals("@a"))
			throw new CommandSyntaxException("No player was found");
		return selected;
	}
}
