/*
 * Decides whether the artificer overlay should show. It returns true only when the entity's
 * player-variables capability has AbilityInUse set and PlayerClass is exactly "artificer".
 */
package net.mcreator.classoptions.procedures;

import java.util.Map;

import net.mcreator.classoptions.ClassoptionsMod;
import net.mcreator.classoptions.ClassoptionsModElements;
import net.mcreator.classoptions.ClassoptionsModVariables;
import net.minecraft.entity.Entity;

@ClassoptionsModElements.ModElement.Tag
public class ArtificerOverlayDisplayOverlayIngameProcedure extends ClassoptionsModElements.ModElement {
	public ArtificerOverlayDisplayOverlayIngameProcedure(ClassoptionsModElements instance) {
		super(instance, 33);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// A key mapped to null returns false with no log. Only a key missing from the map entirely
		// produces the warning.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ClassoptionsMod.LOGGER.warn("Failed to load dependency entity for procedure ArtificerOverlayDisplayOverlayIngame!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// If the capability is absent, a fresh PlayerVariables with its default fields is used
		// instead. The match is case-sensitive, so "Artificer" would fail.
		return (((entity.getCapability(ClassoptionsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ClassoptionsModVariables.PlayerVariables())).AbilityInUse)
				&& (((entity.getCapability(ClassoptionsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ClassoptionsModVariables.PlayerVariables())).PlayerClass).equals("artificer")));
	}
}
