/*
 * Sets the entity's class to "barbarian". The first choice from "UNSET" is free; replacing an
 * existing class costs 5 levels. It first requires "entity" and "world" in the dependency map,
 * then reads the player variables capability to choose a branch. Each successful branch writes
 * PlayerClass, calls syncPlayerVariables and func_71053_j, and announces the pick to every listed
 * player. A failed level check changes nothing and sends the player the cost message.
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
public class SetClassBarbarianProcedure extends ClassoptionsModElements.ModElement {
	public SetClassBarbarianProcedure(ClassoptionsModElements instance) {
		super(instance, 12);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// An absent key logs a warning before returning, while a key present with a null value
		// returns with no log.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ClassoptionsMod.LOGGER.warn("Failed to load dependency entity for procedure SetClassBarbarian!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				ClassoptionsMod.LOGGER.warn("Failed to load dependency world for procedure SetClassBarbarian!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		IWorld world = (IWorld) dependencies.get("world");
		// An entity without the capability falls back to a new PlayerVariables for this test only;
		// the ifPresent writes below then skip storing the class.
		if (!(entity.getCapability(ClassoptionsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ClassoptionsModVariables.PlayerVariables())).PlayerClass.equals("UNSET")) {
			// Non-players read as 0 and go to the else branch, whose steps are all player-gated,
			// so nothing happens for them. Level 5 passes exactly, with func_82242_a given -5;
			// level 4 fails.
			if ((entity instanceof PlayerEntity ? ((PlayerEntity) entity).field_71068_ca : 0) >= 5) {
				if (entity instanceof PlayerEntity)
					((PlayerEntity) entity).func_82242_a(-5);
				{
					String _setval = "barbarian";
					entity.getCapability(ClassoptionsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PlayerClass = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof PlayerEntity)
					((PlayerEntity) entity).func_71053_j();
				// The broadcast needs func_201670_d false and a non-null server from
				// ServerLifecycleHooks; otherwise the class change stands unannounced.
				if (!world.func_201670_d()) {
					MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
					if (mcserv != null)
						mcserv.func_184103_al()
								.func_232641_a_(
										new StringTextComponent(
												(entity.func_145748_c_().getString() + "" + " has selected the class: Barbarian.")),
										ChatType.SYSTEM, Util.field_240973_b_);
				}
			} else {
				if (entity instanceof PlayerEntity)
					((PlayerEntity) entity).func_71053_j();
				// This gate reads field_70170_p from the entity itself, not the passed world.
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity)
							.func_146105_b(new StringTextComponent("Insufficient XP to change class (cost: 5 levels)"), (true));
			}
		} else {
			{
				// The free path for "UNSET" repeats the paid path's write, close and broadcast,
				// minus the level test and the -5.
				String _setval = "barbarian";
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
											(entity.func_145748_c_().getString() + "" + " has selected the class: Barbarian.")),
									ChatType.SYSTEM, Util.field_240973_b_);
			}
		}
	}
}
