/*
 * Handles a class-selection command: it reads the entity, command parameters and world from a
 * dependency map and returns early if any of them is null. It compares the first command argument,
 * case-sensitively, against seven capitalised class names. On a match it stores the lowercase name
 * in the entity's player-variables capability, syncs it, and broadcasts a system chat line naming
 * the entity. Any other argument, including none, changes nothing and sends no message.
 */
package net.mcreator.classoptions.procedures;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.classoptions.ClassoptionsMod;
import net.mcreator.classoptions.ClassoptionsModElements;
import net.mcreator.classoptions.ClassoptionsModVariables;
import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Util;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

@ClassoptionsModElements.ModElement.Tag
public class SetclassCommandExecutedProcedure extends ClassoptionsModElements.ModElement {
	public SetclassCommandExecutedProcedure(ClassoptionsModElements instance) {
		super(instance, 2);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key that is absent logs a warning before returning, while a key present with a null
		// value returns silently. The checks run in order, so the first missing dependency ends
		// the call.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ClassoptionsMod.LOGGER
						.warn("Failed to load dependency entity for procedure SetclassCommandExecuted!");
			return;
		}
		if (dependencies.get("cmdparams") == null) {
			if (!dependencies.containsKey("cmdparams"))
				ClassoptionsMod.LOGGER
						.warn("Failed to load dependency cmdparams for procedure SetclassCommandExecuted!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				ClassoptionsMod.LOGGER
						.warn("Failed to load dependency world for procedure SetclassCommandExecuted!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// This is a raw cast, so a parameter map of another type fails here with
		// ClassCastException.
		HashMap cmdparams = (HashMap) dependencies.get("cmdparams");
		IWorld world = (IWorld) dependencies.get("world");
		// A missing argument "0" becomes an empty string, which matches no branch below.
		String param = (String) (cmdparams.get("0") != null ? cmdparams.get("0") : "");
		// The branches are separate ifs, but the names are distinct, so at most one runs for any
		// argument. Case matters: "rogue" matches none of them.
		if (param.equals("Rogue")) {
			String playerClass = "rogue";
			// ifPresent does nothing when the entity lacks this capability, yet the broadcast
			// below still runs. So a chat line can name a class that was never stored.
			entity.getCapability(ClassoptionsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.PlayerClass = playerClass;
						// The sync comes after the assignment so that it carries the new class.
						capability.syncPlayerVariables(entity);
					});
			// The broadcast is skipped when world.func_201670_d() returns true. Storing the class
			// and syncing it happen either way.
			if (!world.func_201670_d()) {
				MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
				// getCurrentServer can return null, for example when no server is running. In that
				// case the message is dropped and no error is raised.
				if (mcserv != null)
					mcserv.func_184103_al().func_232641_a_(
							new StringTextComponent(entity.func_145748_c_().getString() + "" + " has selected the class: "
									+ "Rogue"),
							ChatType.SYSTEM, Util.field_240973_b_);
			}
		}
		if (param.equals("Barbarian")) {
			// This follows the Rogue pattern. The stored value is lowercase and the message uses
			// the capitalised argument: "Barbarian" stores "barbarian" and prints "<name> has
			// selected the class: Barbarian".
			String playerClass = "barbarian";
			entity.getCapability(ClassoptionsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.PlayerClass = playerClass;
						capability.syncPlayerVariables(entity);
					});
			if (!world.func_201670_d()) {
				MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
				if (mcserv != null)
					mcserv.func_184103_al().func_232641_a_(new StringTextComponent(
							entity.func_145748_c_().getString() + "" + " has selected the class: " + "Barbarian"),
							ChatType.SYSTEM, Util.field_240973_b_);
			}
		}
		if (param.equals("Mage")) {
			// "Mage" stores "mage", following the same capability-then-broadcast order.
			String playerClass = "mage";
			entity.getCapability(ClassoptionsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.PlayerClass = playerClass;
						capability.syncPlayerVariables(entity);
					});
			if (!world.func_201670_d()) {
				MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
				if (mcserv != null)
					mcserv.func_184103_al().func_232641_a_(new StringTextComponent(
							entity.func_145748_c_().getString() + "" + " has selected the class: " + "Mage"),
							ChatType.SYSTEM, Util.field_240973_b_);
			}
		}
		if (param.equals("Cleric")) {
			// "Cleric" stores "cleric"; only the exact capitalised argument reaches here.
			String playerClass = "cleric";
			entity.getCapability(ClassoptionsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.PlayerClass = playerClass;
						capability.syncPlayerVariables(entity);
					});
			if (!world.func_201670_d()) {
				MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
				if (mcserv != null)
					mcserv.func_184103_al().func_232641_a_(new StringTextComponent(
							entity.func_145748_c_().getString() + "" + " has selected the class: " + "Cleric"),
							ChatType.SYSTEM, Util.field_240973_b_);
			}
		}
		if (param.equals("Bard")) {
			// "Bard" stores "bard" and broadcasts the same way as the branches above.
			String playerClass = "bard";
			entity.getCapability(ClassoptionsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.PlayerClass = playerClass;
						capability.syncPlayerVariables(entity);
					});
			if (!world.func_201670_d()) {
				MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
				if (mcserv != null)
					mcserv.func_184103_al().func_232641_a_(new StringTextComponent(
							entity.func_145748_c_().getString() + "" + " has selected the class: " + "Bard"),
							ChatType.SYSTEM, Util.field_240973_b_);
			}
		}
		if (param.equals("Artificer")) {
			// "Artificer" stores "artificer", with the same null-server guard on the broadcast.
			String playerClass = "artificer";
			entity.getCapability(ClassoptionsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.PlayerClass = playerClass;
						capability.syncPlayerVariables(entity);
					});
			if (!world.func_201670_d()) {
				MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
				if (mcserv != null)
					mcserv.func_184103_al().func_232641_a_(new StringTextComponent(
							entity.func_145748_c_().getString() + "" + " has selected the class: " + "Artificer"),
							ChatType.SYSTEM, Util.field_240973_b_);
			}
		}
		if (param.equals("Necromancer")) {
			// "Necromancer" is the last recognised name and stores "necromancer". An argument that
			// fails every test, this one included, leaves the method with no effect.
			String playerClass = "necromancer";
			entity.getCapability(ClassoptionsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.PlayerClass = playerClass;
						capability.syncPlayerVariables(entity);
					});
			if (!world.func_201670_d()) {
				MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
				if (mcserv != null)
					mcserv.func_184103_al().func_232641_a_(new StringTextComponent(
							entity.func_145748_c_().getString() + "" + " has selected the class: " + "Necromancer"),
							ChatType.SYSTEM, Util.field_240973_b_);
			}
		}
	}
}
