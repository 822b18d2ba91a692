/*
 * Lowers the entity's CombatAbilityUses and PassiveAbilityUses by one each, but only for a counter
 * that is above zero. Each change is synced after it is written. Afterwards a player entity gets a
 * status message, under a world-side check.
 */
package net.mcreator.classoptions.procedures;

import java.util.Map;

import net.mcreator.classoptions.ClassoptionsMod;
import net.mcreator.classoptions.ClassoptionsModElements;
import net.mcreator.classoptions.ClassoptionsModVariables;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;

@ClassoptionsModElements.ModElement.Tag
public class PotionOfEnergizationPotionStartedappliedProcedure extends ClassoptionsModElements.ModElement {
	public PotionOfEnergizationPotionStartedappliedProcedure(ClassoptionsModElements instance) {
		super(instance, 5);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// Without an entity nothing changes and no message is sent. The warning is logged only if
		// the key is missing.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ClassoptionsMod.LOGGER.warn("Failed to load dependency entity for procedure PotionOfEnergizationPotionStartedapplied!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The greater-than-zero guard keeps the counter from going negative: 3 becomes 2, 1
		// becomes 0, and 0 is left at 0.
		if ((entity.getCapability(ClassoptionsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ClassoptionsModVariables.PlayerVariables())).CombatAbilityUses > 0) {
			{
				// The new value is computed into a local before the lambda because a lambda can
				// only capture an effectively final variable.
				double _setval = (entity.getCapability(ClassoptionsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ClassoptionsModVariables.PlayerVariables())).CombatAbilityUses - 1;
				// If the capability is absent, the read above used a default object and ifPresent
				// runs nothing, so no value is written or synced.
				entity.getCapability(ClassoptionsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.CombatAbilityUses = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Checked on its own, after the combat counter, so either counter can drop even when the
		// other is already at zero.
		if ((entity.getCapability(ClassoptionsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ClassoptionsModVariables.PlayerVariables())).PassiveAbilityUses > 0) {
			{
				double _setval = (entity.getCapability(ClassoptionsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ClassoptionsModVariables.PlayerVariables())).PassiveAbilityUses - 1;
				entity.getCapability(ClassoptionsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PassiveAbilityUses = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// The message goes out whenever the entity is a player and the world call returns false,
		// even if neither counter actually changed.
		if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
			((PlayerEntity) entity).func_146105_b(new StringTextComponent("1 use restored for both Abilities."), (true));
	}
}
