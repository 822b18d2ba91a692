/*
 * Registers the setclass command on the Forge bus. With or without the greedy trailing argument it
 * runs execute, which splits the whole input on whitespace, skips the first word and keys the
 * remaining words "0", "1" and so on. For example, "setclass mage now" gives {"0": "mage", "1":
 * "now"}. These params, the source's entity and its world go to SetclassCommandExecutedProcedure.
 */
package net.mcreator.classoptions.command;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.classoptions.ClassoptionsModElements;
import net.mcreator.classoptions.procedures.SetclassCommandExecutedProcedure;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@ClassoptionsModElements.ModElement.Tag
public class SetclassCommand extends ClassoptionsModElements.ModElement {
	public SetclassCommand(ClassoptionsModElements instance) {
		// Sortid 3 places this after InfoGui (1) and before the potion element (4).
		super(instance, 3);
	}

	@Override
	public void initElements() {
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void registerCommands(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.func_197057_a("setclass")
				.then(Commands.func_197056_a("arguments", StringArgumentType.greedyString()).executes(this::execute)).executes(this::execute));
	}

	private int execute(CommandContext<CommandSource> ctx) {
		HashMap<String, String> cmdparams = new HashMap<>();
		String[] words = ctx.getInput().split("\\s+");
		for (int index = 1; index < words.length; index++)
			cmdparams.put(Integer.toString(index - 1), words[index]);
		Map<String, Object> dependencies = new HashMap<>();
		dependencies.put("entity", ctx.getSource().func_197022_f());
		dependencies.put("cmdparams", cmdparams);
		dependencies.put("world", ctx.getSource().func_197023_e());
		SetclassCommandExecutedProcedure.executeProcedure(dependencies);
		// Returns 0 whatever the procedure did.
		return 0;
	}
}
