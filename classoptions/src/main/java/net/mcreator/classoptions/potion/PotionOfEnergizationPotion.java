/*
 * Registers one effect, potion_of_energization, when the mod bus fires the Effect registry event.
 * Its override of func_111185_a does not call the superclass method. It gives
 * PotionOfEnergizationPotionStartedappliedProcedure only the affected entity, not the attribute
 * map or the amplifier.
 */
package net.mcreator.classoptions.potion;

import java.util.Collections;

import net.mcreator.classoptions.ClassoptionsModElements;
import net.mcreator.classoptions.procedures.PotionOfEnergizationPotionStartedappliedProcedure;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@ClassoptionsModElements.ModElement.Tag
public class PotionOfEnergizationPotion extends ClassoptionsModElements.ModElement {
	public PotionOfEnergizationPotion(ClassoptionsModElements instance) {
		super(instance, 4);
	}

	@Override
	public void initElements() {
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@SubscribeEvent
	public void registerEffect(RegistryEvent.Register<Effect> event) {
		// A new instance is made for each registration event, and its registry name is set in its
		// own constructor.
		event.getRegistry().register(new EffectCustom());
	}

	public static class EffectCustom extends Effect {
		public EffectCustom() {
			super(EffectType.BENEFICIAL, -13369549);
			setRegistryName("potion_of_energization");
		}

		@Override
		public void func_111185_a(LivingEntity entity, AttributeModifierManager attributeMapIn, int amplifier) {
			// The singleton map is immutable and carries only the "entity" key.
			PotionOfEnergizationPotionStartedappliedProcedure.executeProcedure(Collections.singletonMap("entity", entity));
		}
	}
}
