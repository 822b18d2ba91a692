/*
 * Records a class choice of rogue for the entity given in the dependency map. The current
 * PlayerClass, read through the player-variables capability, picks the path. From "UNSET" the
 * value is written directly. From any other value, the entity must pass a level check of at least
 * 5 before func_82242_a(-5) runs and the write happens. A successful write closes the player's
 * screen through func_71053_j and broadcasts the choice.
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

/**
 * Sets the class to "rogue". Leaving "UNSET" costs nothing, and later changes cost 5 levels.
 */
@ClassoptionsModElements.ModElement.Tag
public class SetClassRogueProcedure extends ClassoptionsModElements.ModElement {
	public SetClassRogueProcedure(ClassoptionsModElements instance) {
		super(instance, 12);
	}

	/**
	 * A missing or null "entity" or "world" ends the call before anything changes. Only a missing
	 * key logs a warning; a present null does not.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ClassoptionsMod.LOGGER.warn("Failed to load dependency entity for procedure SetClassRogue!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				ClassoptionsMod.LOGGER.warn("Failed to load dependency world for procedure SetClassRogue!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		IWorld world = (IWorld) dependencies.get("world");
		// When the capability is absent, a default PlayerVariables supplies the compared value,
		// and the later ifPresent calls write nothing.
		if (!(entity.getCapability(ClassoptionsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ClassoptionsModVariables.PlayerVariables())).PlayerClass.equals("UNSET")) {
			// Non-player entities read 0 and so never pass, which sends them to the else branch,
			// where both calls require a PlayerEntity. Example: a player reading 6 passes.
			if ((entity instanceof PlayerEntity ? ((PlayerEntity) entity).field_71068_ca : 0) >= 5) {
				// The cost is applied before the class changes. If the capability turns out
				// absent, the cost is still taken even though nothing is written.
				if (entity instanceof PlayerEntity)
					((PlayerEntity) entity).func_82242_a(-5);
				{
					String _setval = "rogue";
					entity.getCapability(ClassoptionsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PlayerClass = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof PlayerEntity)
					((PlayerEntity) entity).func_71053_j();
				// The broadcast runs only when func_201670_d() is false and getCurrentServer()
				// returns a server. Otherwise the change happens without a chat message.
				if (!world.func_201670_d()) {
					MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
					if (mcserv != null)
						mcserv.func_184103_al()
								.func_232641_a_(
										new StringTextComponent(
												(entity.func_145748_c_().getString() + "" + " has selected the class: Rogue.")),
										ChatType.SYSTEM, Util.field_240973_b_);
				}
			} else {
				if (entity instanceof PlayerEntity)
					((PlayerEntity) entity).func_71053_j();
				// Uses the entity's field_70170_p, not the world dependency, to decide whether to
				// send the cost message.
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity)
							.func_146105_b(new StringTextComponent("Insufficient XP to change class (cost: 5 levels)"), (true));
			}
		} else {
			{
				// No cost is charged here, and the write is not limited to players.
				String _setval = "rogue";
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
									new StringTextComponent((entity.func_145748_c_().getString() + "" + " has selected the class: Rogue.")),
									ChatType.SYSTEM, Util.field_240973_b_);
			}
		}
	}
}
