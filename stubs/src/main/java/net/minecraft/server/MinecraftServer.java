// Stand-in for Minecraft's integrated server: its world, players and commands.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.command.CommandSource;
import net.minecraft.server.management.PlayerList;
import net.minecraft.world.World;

public class MinecraftServer {
	/**
	 * A single world; Minecraft's server keeps one per dimension.
	 */
	public final World world = new World(false);
	public final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();
	private final PlayerList playerList = new PlayerList();

	public PlayerList func_184103_al() {
		return playerList;
	}
}
