/*
 * Switches the entity's class to "cleric". Leaving "UNSET" is free, and a change from any other
 * class costs 5 levels. It validates the "entity" and "world" dependencies, then checks
 * PlayerClass through the player variables capability. It updates and syncs the class, calls
 * func_71053_j and sends a system chat line to all players. When levels are short, the player gets
 * the cost message and keeps their class.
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
public class SetClassClericProcedure extends ClassoptionsModElements.ModElement {
	public SetClassClericProcedure(ClassoptionsModElements instance) {
		super(instance, 12);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// Returning with no warning happens when the key exists with a null value; a key absent
		// from the map logs first.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ClassoptionsMod.LOGGER.warn("Failed to load dependency entity for procedure SetClassCleric!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				ClassoptionsMod.LOGGER.warn("Failed to load dependency world for procedure SetClassCleric!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		IWorld world = (IWorld) dependencies.get("world");
		// orElse lets an entity without the capability still be tested against a new
		// PlayerVariables, though no class is stored for it later.
		if (!(entity.getCapability(ClassoptionsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ClassoptionsModVariables.PlayerVariables())).PlayerClass.equals("UNSET")) {
			// The ternary gives non-players 0, so they fail and only reach player-gated steps,
			// which do nothing. A player at 12 passes and func_82242_a is called with -5; at 3 the
			// message is shown.
			if ((entity instanceof PlayerEntity ? ((PlayerEntity) entity).field_71068_ca : 0) >= 5) {
				if (entity instanceof PlayerEntity)
					((PlayerEntity) entity).func_82242_a(-5);
				{
					String _setval = "cleric";
					entity.getCapability(ClassoptionsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PlayerClass = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof PlayerEntity)
					((PlayerEntity) entity).func_71053_j();
				// A null current server or a true func_201670_d leaves the class set but sends no
				// chat line.
				if (!world.func_201670_d()) {
					MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
					if (mcserv != null)
						mcserv.func_184103_al()
								.func_232641_a_(
										new StringTextComponent(
												(entity.func_145748_c_().getString() + "" + " has selected the class: Cleric.")),
										ChatType.SYSTEM, Util.field_240973_b_);
				}
			} else {
				if (entity instanceof PlayerEntity)
					((PlayerEntity) entity).func_71053_j();
				// The side test uses the entity's own field_70170_p, not the world dependency.
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity)
							.func_146105_b(new StringTextComponent("Insufficient XP to change class (cost: 5 levels)"), (true));
			}
		} else {
			{
				// From "UNSET", the class is written and announced without the level test or the
				// -5 deduction.
				String _setval = "cleric";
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
									new StringTextComponent((entity.func_145748_c_().getString() + "" + " has selected the class: Cleric.")),
									ChatType.SYSTEM, Util.field_240973_b_);
			}
		}
	}
}
