/*
 * Sets the entity's class to "artificer". The first pick from "UNSET" is free; any later change
 * costs 5 levels. It checks that the map has "entity" and "world", reads the player variables
 * capability to choose a path, writes PlayerClass through the capability and calls
 * syncPlayerVariables. It then calls func_71053_j and broadcasts the choice through the server's
 * player list. If the level check fails, nothing is written, and the player only gets the cost
 * message.
 */
package net.mcreator.classoptions.procedures;

import java.util.Map;

import net.mcreator.classoptions.ClassoptionsMod;
import net.mcreator.classoptions.ClassoptionsModElements;
import net.mcreator.classoptions.ClassoptionsModVariables;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Util;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

@ClassoptionsModElements.ModElement.Tag
public class SetClassArtificerProcedure extends ClassoptionsModElements.ModElement {
	public SetClassArtificerProcedure(ClassoptionsModElements instance) {
		super(instance, 12);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key that maps to null returns quietly; only a key missing from the map logs a warning
		// first.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ClassoptionsMod.LOGGER.warn("Failed to load dependency entity for procedure SetClassArtificer!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				ClassoptionsMod.LOGGER.warn("Failed to load dependency world for procedure SetClassArtificer!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		IWorld world = (IWorld) dependencies.get("world");
		// With no capability, orElse supplies a fresh PlayerVariables, whose PlayerClass picks the
		// branch, while the later ifPresent writes then do nothing.
		if (!(entity.getCapability(ClassoptionsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ClassoptionsModVariables.PlayerVariables())).PlayerClass.equals("UNSET")) {
			// A non-player entity counts as 0 here, so it always takes the else branch, where
			// every step is player-only. A player at 7 passes and func_82242_a gets -5; a player
			// at 4 gets the message instead.
			if ((entity instanceof PlayerEntity ? ((PlayerEntity) entity).field_71068_ca : 0) >= 5) {
				if (entity instanceof PlayerEntity)
					((PlayerEntity) entity).func_82242_a(-5);
				{
					String _setval = "artificer";
					entity.getCapability(ClassoptionsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.PlayerClass = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				if (entity instanceof PlayerEntity)
					((PlayerEntity) entity).func_71053_j();
				// The class is already stored before this gate, so a true func_201670_d or a null
				// server only skips the announcement.
				if (!world.func_201670_d()) {
					MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
					if (mcserv != null)
						mcserv.func_184103_al()
								.func_232641_a_(
										new StringTextComponent(
												(entity.func_145748_c_().getString() + "" + " has selected the class: Artificer.")),
										ChatType.SYSTEM, Util.field_240973_b_);
				}
			} else {
				if (entity instanceof PlayerEntity)
					((PlayerEntity) entity).func_71053_j();
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity)
							.func_146105_b(new StringTextComponent("Insufficient XP to change class (cost: 5 levels)"), (true));
			}
		} else {
			{
				// A first selection from "UNSET" does the same write, close and broadcast as the
				// paid path, but with no level check or deduction.
				String _setval = "artificer";
				entity.getCapability(ClassoptionsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PlayerClass = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof PlayerEntity)
				((PlayerEntity) entity).func_71053_j();
			if (!world.func_201670_d()) {
				MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
				if (mcserv != null)
					mcserv.func_184103_al()
							.func_232641_a_(
									new StringTextComponent(
											(entity.func_145748_c_().getString() + "" + " has selected the class: Artificer.")),
									ChatType.SYSTEM, Util.field_240973_b_);
			}
		}
	}
}
