// Stand-in for Minecraft's LivingEntity: its active effects.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;

public class LivingEntity extends Entity {
	private final Map<Effect, EffectInstance> effects = new HashMap<>();

	public LivingEntity(World world, String name) {
		super(world, name);
	}

	public boolean func_195064_c(EffectInstance effect) {
		// A repeated effect is refused here, while Minecraft combines it with the active one.
		if (effects.putIfAbsent(effect.func_188419_a(), effect) != null)
			return false;
		if (!field_70170_p.func_201670_d())
			effect.func_188419_a().func_111185_a(this, new AttributeModifierManager(), effect.func_76458_c());
		return true;
	}
}
