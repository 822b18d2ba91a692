/*
 * Gives the entity the "bard" class. It charges 5 levels only when the current PlayerClass is
 * something other than "UNSET". It requires "entity" and "world" dependencies, then reads the
 * player variables capability to decide between the free and paid paths. On success it stores the
 * class via the capability, syncs it, calls func_71053_j and broadcasts a system message naming
 * the entity. A player short of levels keeps their class and sees the cost message.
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
public class SetClassBardProcedure extends ClassoptionsModElements.ModElement {
	public SetClassBardProcedure(ClassoptionsModElements instance) {
		super(instance, 12);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// Missing and null are handled differently: only a key not in the map triggers the
		// warning, but both stop the procedure.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ClassoptionsMod.LOGGER.warn("Failed to load dependency entity for procedure SetClassBard!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				ClassoptionsMod.LOGGER.warn("Failed to load dependency world for procedure SetClassBard!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		IWorld world = (IWorld) dependencies.get("world");
		// If the capability is absent, a default PlayerVariables decides the branch, and the later
		// ifPresent blocks store nothing.
		if (!(entity.getCapability(ClassoptionsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ClassoptionsModVariables.PlayerVariables())).PlayerClass.equals("UNSET")) {
			// Any entity that is not a PlayerEntity reads as 0 levels, so it fails and reaches the
			// else branch, where all actions are player-only. At 6 the check passes and
			// func_82242_a receives -5.
			if ((entity instanceof PlayerEntity ? ((PlayerEntity) entity).field_71068_ca : 0) >= 5) {
				if (entity instanceof PlayerEntity)
					((PlayerEntity) entity).func_82242_a(-5);
				{
					String _setval = "bard";
					entity.getCapability(ClassoptionsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PlayerClass = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof PlayerEntity)
					((PlayerEntity) entity).func_71053_j();
				// The message goes out only when func_201670_d is false and a server is running;
				// the stored class is unaffected either way.
				if (!world.func_201670_d()) {
					MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
					if (mcserv != null)
						mcserv.func_184103_al()
								.func_232641_a_(
										new StringTextComponent((entity.func_145748_c_().getString() + "" + " has selected the class: Bard.")),
										ChatType.SYSTEM, Util.field_240973_b_);
				}
			} else {
				if (entity instanceof PlayerEntity)
					((PlayerEntity) entity).func_71053_j();
				// Here the world comes from the entity's field_70170_p rather than the dependency.
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity)
							.func_146105_b(new StringTextComponent("Insufficient XP to change class (cost: 5 levels)"), (true));
			}
		} else {
			{
				// The "UNSET" case skips the cost check and deduction, then runs the same write,
				// close and announcement.
				String _setval = "bard";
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
									new StringTextComponent((entity.func_145748_c_().getString() + "" + " has selected the class: Bard.")),
									ChatType.SYSTEM, Util.field_240973_b_);
			}
		}
	}
}
