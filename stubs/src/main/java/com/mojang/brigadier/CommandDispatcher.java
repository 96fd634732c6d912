// Stand-in for the host (Mojang Brigadier): registered literal commands, run by their whole input.
package com.mojang.brigadier;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
	private final Map<String, LiteralArgumentBuilder<S>> literals = new LinkedHashMap<>();

	public void register(LiteralArgumentBuilder<S> command) {
		literals.put(command.getLiteral(), command);
	}

	public boolean has(String literal) {
		return literals.containsKey(literal);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		// Matches the whole trimmed input to one literal; Brigadier parses it word by word through
		// child nodes.
		LiteralArgumentBuilder<S> node = literals.get(input.trim());
		if (node == null || node.getCommand() == null)
			throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		if (!node.getRequirement().test(source))
			throw new CommandSyntaxException("Unknown or incomplete command (not permitted): " + input);
		return node.getCommand().run(new CommandContext<>(source));
	}
}
