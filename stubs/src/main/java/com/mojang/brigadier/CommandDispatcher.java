// Stand-in for Brigadier's CommandDispatcher: a literal, optionally followed by one greedy argument.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public class CommandDispatcher<S> {
	private final Map<String, LiteralArgumentBuilder<S>> roots = new HashMap<>();

	public void register(LiteralArgumentBuilder<S> command) {
		roots.put(command.getLiteral(), command);
	}

	public int execute(String input, S source) {
		String[] words = input.split(" ", 2);
		ArgumentBuilder<S, ?> node = roots.get(words[0]);
		// Any remainder goes unparsed to the first child; Brigadier parses it and throws
		// CommandSyntaxException on failure.
		if (node != null && words.length > 1)
			node = node.getArguments().isEmpty() ? null : node.getArguments().get(0);
		if (node == null || node.getCommand() == null)
			throw new IllegalArgumentException("Unknown or incomplete command: " + input);
		return node.getCommand().run(new CommandContext<>(source, input));
	}
}
