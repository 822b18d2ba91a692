package net.mcreator.classoptions.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only screen for the InfoGui container that shows a fixed list of class names and
 * descriptions. The world, position and entity are copied from the container once, when the screen
 * is built.
 */
@OnlyIn(Dist.CLIENT)
public class InfoGuiWindow extends ContainerScreen<InfoGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	public InfoGuiWindow(InfoGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These two values center the panel below and are passed twice to func_238463_a_, so
		// changing them changes both the drawn area and the region read from the texture.
		this.field_146999_f = 300;
		this.field_147000_g = 240;
	}

	@Override
	public boolean func_231177_au__() {
		return true;
	}

	private static final ResourceLocation texture = new ResourceLocation("classoptions:textures/info.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Drawing starts at opaque white with blending on. Blending is switched off again at the
		// end so later drawing is not blended.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Integer division floors, so for a width of 427 the panel starts at (427 - 300) / 2 = 63.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f,
				this.field_147000_g);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Escape closes the screen
		if (key == 256) {
			this.field_230706_i_.field_71439_g.func_71053_j();
			return true;
		}
		return super.func_231046_a_(key, b, c);
	}

	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
	}

	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		// Each class takes a name line and, 9 below it, a description line, and entries are 18
		// apart (35/44, 62/71, and so on). The last line, at 206, still fits inside the height of
		// 240.
		this.field_230712_o_.func_238421_b_(ms, "Classes:", 14, 17, -12829636);
		this.field_230712_o_.func_238421_b_(ms, "Rogue", 14, 35, -16777114);
		this.field_230712_o_.func_238421_b_(ms, "The Rogue is stealthy and fast on their feet.", 14, 44, -12829636);
		this.field_230712_o_.func_238421_b_(ms, "Barbarian", 14, 62, -6750208);
		this.field_230712_o_.func_238421_b_(ms, "The Barbarian is strong and an excellent fighter.", 14, 71, -12829636);
		this.field_230712_o_.func_238421_b_(ms, "Bard", 14, 89, -10053376);
		this.field_230712_o_.func_238421_b_(ms, "The Bard is charismatic and good at helping others.", 14, 98, -12829636);
		this.field_230712_o_.func_238421_b_(ms, "Mage", 14, 116, -6736897);
		this.field_230712_o_.func_238421_b_(ms, "The Mage can cast devastating spells.", 14, 125, -12829636);
		this.field_230712_o_.func_238421_b_(ms, "Necromancer", 14, 143, -13434829);
		this.field_230712_o_.func_238421_b_(ms, "The Necromancer can call upon undead help.", 14, 152, -12829636);
		this.field_230712_o_.func_238421_b_(ms, "Cleric", 14, 170, -13312);
		this.field_230712_o_.func_238421_b_(ms, "The Cleric is supernaturally strong.", 14, 179, -12829636);
		this.field_230712_o_.func_238421_b_(ms, "Artificer", 14, 197, -1);
		this.field_230712_o_.func_238421_b_(ms, "The Artificer is a master of tools and armor.", 14, 206, -12829636);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// This is paired with the true call in func_231158_b_, and the two must stay paired.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
	}

}
