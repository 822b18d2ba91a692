/*
 * Decides whether the mage overlay should show. It returns true only when the entity's
 * player-variables capability has AbilityInUse set and PlayerClass is exactly "mage".
 */
package net.mcreator.classoptions.procedures;

import java.util.Map;

import net.mcreator.classoptions.ClassoptionsMod;
import net.mcreator.classoptions.ClassoptionsModElements;
import net.mcreator.classoptions.ClassoptionsModVariables;
import net.minecraft.entity.Entity;

@ClassoptionsModElements.ModElement.Tag
public class MageOverlayDisplayOverlayIngameProcedure extends ClassoptionsModElements.ModElement {
	public MageOverlayDisplayOverlayIngameProcedure(ClassoptionsModElements instance) {
		super(instance, 31);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// Missing or null entity returns false. The warning is written only when the key itself is
		// absent from the map.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ClassoptionsMod.LOGGER.warn("Failed to load dependency entity for procedure MageOverlayDisplayOverlayIngame!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The first lookup decides whether the second runs at all. A missing capability yields a
		// new default PlayerVariables, and "mage" must match exactly, including case.
		return (((entity.getCapability(ClassoptionsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ClassoptionsModVariables.PlayerVariables())).AbilityInUse)
				&& (((entity.getCapability(ClassoptionsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ClassoptionsModVariables.PlayerVariables())).PlayerClass).equals("mage")));
	}
}
