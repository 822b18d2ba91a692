/*
 * Registers on the Forge bus at client setup. After each full HUD render it asks seven per-class
 * procedures whether to show their icon, passing only the client player as "entity". Every
 * procedure that answers true draws its icon at the same spot, so if several do, the one checked
 * last covers the others, with artificer on top.
 */
package net.mcreator.classoptions.gui.overlay;

import java.util.Collections;
import java.util.Map;

import net.mcreator.classoptions.ClassoptionsModElements;
import net.mcreator.classoptions.procedures.ArtificerOverlayDisplayOverlayIngameProcedure;
import net.mcreator.classoptions.procedures.BarbarianOverlayDisplayOverlayIngameProcedure;
import net.mcreator.classoptions.procedures.BardOverlayDisplayOverlayIngameProcedure;
import net.mcreator.classoptions.procedures.ClericOverlayDisplayOverlayIngameProcedure;
import net.mcreator.classoptions.procedures.MageOverlayDisplayOverlayIngameProcedure;
import net.mcreator.classoptions.procedures.NecromancerOverlayDisplayOverlayIngameProcedure;
import net.mcreator.classoptions.procedures.RogueOverlayDisplayOverlayIngameProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Draws the icon of the player's class on the HUD while its ability is in use.
 */
@ClassoptionsModElements.ModElement.Tag
public class ClassOverlay extends ClassoptionsModElements.ModElement {
	public ClassOverlay(ClassoptionsModElements instance) {
		super(instance, 36);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		MinecraftForge.EVENT_BUS.register(this);
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public void eventHandler(RenderGameOverlayEvent.Post event) {
		// The post event fires once per HUD element type, and keeping only ALL draws the icons
		// once per frame.
		if (event.getType() != RenderGameOverlayEvent.ElementType.ALL)
			return;
		// The map is immutable, so the procedures can only read it.
		Map<String, Object> dependencies = Collections.singletonMap("entity", Minecraft.func_71410_x().field_71439_g);
		if (RogueOverlayDisplayOverlayIngameProcedure.executeProcedure(dependencies))
			drawIcon(event, "rogue");
		if (BarbarianOverlayDisplayOverlayIngameProcedure.executeProcedure(dependencies))
			drawIcon(event, "barbarian");
		if (MageOverlayDisplayOverlayIngameProcedure.executeProcedure(dependencies))
			drawIcon(event, "mage");
		if (NecromancerOverlayDisplayOverlayIngameProcedure.executeProcedure(dependencies))
			drawIcon(event, "necromancer");
		if (ClericOverlayDisplayOverlayIngameProcedure.executeProcedure(dependencies))
			drawIcon(event, "cleric");
		if (BardOverlayDisplayOverlayIngameProcedure.executeProcedure(dependencies))
			drawIcon(event, "bard");
		if (ArtificerOverlayDisplayOverlayIngameProcedure.executeProcedure(dependencies))
			drawIcon(event, "artificer");
	}

	@OnlyIn(Dist.CLIENT)
	private static void drawIcon(RenderGameOverlayEvent event, String playerClass) {
		// The class string is spliced into the texture path, so "mage" loads
		// classoptions:textures/mage.png, and each name passed must match a texture file.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("classoptions:textures/" + playerClass + ".png"));
		// Draws a 16 by 16 icon 10 pixels from the top-left of the screen. The texture is also
		// declared 16 by 16, so it maps one to one.
		AbstractGui.func_238463_a_(event.getMatrixStack(), 10, 10, 0, 0, 16, 16, 16, 16);
	}
}
