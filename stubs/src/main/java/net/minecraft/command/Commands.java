// Stand-in for Minecraft's Commands: the builders for command nodes.
package net.minecraft.command;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

public class Commands {
	public static LiteralArgumentBuilder<CommandSource> func_197057_a(String name) {
		return new LiteralArgumentBuilder<>(name);
	}

	public static RequiredArgumentBuilder<CommandSource, String> func_197056_a(String name, StringArgumentType type) {
		// Name and type are ignored here; Minecraft's Commands.argument builds a node with both.
		return new RequiredArgumentBuilder<>();
	}
}
