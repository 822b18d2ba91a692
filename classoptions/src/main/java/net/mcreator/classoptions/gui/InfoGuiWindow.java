/*
 * A client-side screen showing a 400 by 240 panel that lists seven classes. Each row pairs a
 * 16-pixel icon, a named button and a one-line description at the same vertical offset. The
 * constructor copies the block position and player entity from the container so the button
 * callbacks can use them. Rendering draws the background first, then the superclass pass, then the
 * mouse-driven overlay. The background pass paints the panel texture and icons, and the foreground
 * pass paints the text. Pressing a button sends a message with its index and the position to the
 * server, then runs the shared handler locally with the same values.
 */
package net.mcreator.classoptions.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.classoptions.ClassoptionsMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class InfoGuiWindow extends ContainerScreen<InfoGui.GuiContainerMod> {
	private World world;
	/**
	 * Block position taken from the container; each button callback forwards it unchanged with its
	 * index.
	 */
	private int x, y, z;
	private PlayerEntity entity;

	/**
	 * Copies the container's state into fields so the button lambdas can read it after
	 * construction.
	 */
	public InfoGuiWindow(InfoGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These two values are the panel width and height; the background pass centres on them and
		// draws the full texture at exactly this size.
		this.field_146999_f = 400;
		this.field_147000_g = 240;
	}

	@Override
	public boolean func_231177_au__() {
		return true;
	}

	private static final ResourceLocation texture = new ResourceLocation("classoptions:textures/info.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// The draw order matters: anything drawn later covers what came before, so the first call
		// sits underneath the superclass pass and the last call, given the mouse position, lands
		// on top.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Resets the colour to opaque white so the textures are not tinted, and turns on blending
		// so transparent pixels in the PNGs show what is behind them.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Centres the panel on the screen; with a screen width of 640, left = (640 - 400) / 2 =
		// 120, and integer division drops any odd pixel.
		int left = (this.field_230708_k_ - this.field_146999_f) / 2;
		int top = (this.field_230709_l_ - this.field_147000_g) / 2;
		// The texture-size arguments equal the drawn size, so the whole image maps one to one onto
		// the 400 by 240 area from its top-left corner.
		this.func_238463_a_(ms, left, top, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		// Each bind must come right before its draw call, because the draw uses whatever texture
		// is currently bound.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("classoptions:textures/rogue.png"));
		// Icon rows are 27 pixels apart (26, 53, 80, 107, 134, 161, 188) and match the y offsets
		// of the buttons and text lines.
		this.func_238463_a_(ms, this.field_147003_i + 10, this.field_147009_r + 26, 0, 0, 16, 16, 16, 16);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("classoptions:textures/barbarian.png"));
		this.func_238463_a_(ms, this.field_147003_i + 10, this.field_147009_r + 53, 0, 0, 16, 16, 16, 16);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("classoptions:textures/mage.png"));
		this.func_238463_a_(ms, this.field_147003_i + 10, this.field_147009_r + 80, 0, 0, 16, 16, 16, 16);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("classoptions:textures/cleric.png"));
		this.func_238463_a_(ms, this.field_147003_i + 10, this.field_147009_r + 134, 0, 0, 16, 16, 16, 16);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("classoptions:textures/bard.png"));
		this.func_238463_a_(ms, this.field_147003_i + 10, this.field_147009_r + 161, 0, 0, 16, 16, 16, 16);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("classoptions:textures/necromancer.png"));
		// The Necromancer icon is drawn after Bard, but its offset of 107 puts it in the fourth
		// row, between Mage and Cleric; screen position comes from the offset, not the call order.
		this.func_238463_a_(ms, this.field_147003_i + 10, this.field_147009_r + 107, 0, 0, 16, 16, 16, 16);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("classoptions:textures/artificer.png"));
		this.func_238463_a_(ms, this.field_147003_i + 10, this.field_147009_r + 188, 0, 0, 16, 16, 16, 16);
		// Blending is turned off again so later drawing is not affected by the state set above.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int scanCode, int modifiers) {
		// escape closes the screen
		if (key == 256) {
			this.field_230706_i_.field_71439_g.func_71053_j();
			// Returning true marks the key as handled, so the superclass never sees it.
			return true;
		}
		// All other keys keep the superclass behaviour.
		return super.func_231046_a_(key, scanCode, modifiers);
	}

	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
	}

	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		// Coordinates here use the same relative offsets as the buttons, so each line shares its
		// row's y. The x values start past each button's right edge: Rogue's button ends at 37 +
		// 55 = 92, and its text starts at 109.
		this.field_230712_o_.func_238421_b_(ms, "Study Table", 169, 7, -12829636);
		this.field_230712_o_.func_238421_b_(ms, "The Rogue moves quickly and quietly.", 109, 26, -12829636);
		this.field_230712_o_.func_238421_b_(ms, "The Barbarian is a formidable fighter.", 109, 53, -12829636);
		this.field_230712_o_.func_238421_b_(ms, "The Mage casts potent spells.", 109, 80, -12829636);
		this.field_230712_o_.func_238421_b_(ms, "The Necromancer summons unearthly allies.", 136, 107, -12829636);
		this.field_230712_o_.func_238421_b_(ms, "The Cleric is divinely strong.", 109, 134, -12829636);
		this.field_230712_o_.func_238421_b_(ms, "The Bard is a master of luck and healing.", 100, 161, -12829636);
		this.field_230712_o_.func_238421_b_(ms, "The Artificer's work is arcanely powerful.", 127, 188, -12829636);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Sets back to false the same setting that setup turns on, so it only stays enabled while
		// this screen is open.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Buttons are created here rather than in the constructor because the panel origin they
		// are placed from is only known once the screen has its size.
		minecraft.field_195559_v.func_197967_a(true);
		this.func_230480_a_(new Button(this.field_147003_i + 37, this.field_147009_r + 26, 55, 20, new StringTextComponent("Rogue"), e -> {
			// Indices run Rogue 0, Barbarian 1, Mage 2, Necromancer 3, Cleric 4, Bard 5, Artificer
			// 6. The server message and the local call must use the same number for a given
			// button.
			ClassoptionsMod.PACKET_HANDLER.sendToServer(new InfoGui.ButtonPressedMessage(0, x, y, z));
			InfoGui.handleButtonAction(entity, 0, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 37, this.field_147009_r + 53, 55, 20, new StringTextComponent("Barbarian"), e -> {
			ClassoptionsMod.PACKET_HANDLER.sendToServer(new InfoGui.ButtonPressedMessage(1, x, y, z));
			InfoGui.handleButtonAction(entity, 1, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 37, this.field_147009_r + 80, 55, 20, new StringTextComponent("Mage"), e -> {
			ClassoptionsMod.PACKET_HANDLER.sendToServer(new InfoGui.ButtonPressedMessage(2, x, y, z));
			InfoGui.handleButtonAction(entity, 2, x, y, z);
		}));
		// This button is 80 wide instead of 55 to fit its label, which is why its description
		// starts further right, at 136.
		this.func_230480_a_(new Button(this.field_147003_i + 37, this.field_147009_r + 107, 80, 20, new StringTextComponent("Necromancer"), e -> {
			ClassoptionsMod.PACKET_HANDLER.sendToServer(new InfoGui.ButtonPressedMessage(3, x, y, z));
			InfoGui.handleButtonAction(entity, 3, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 37, this.field_147009_r + 134, 55, 20, new StringTextComponent("Cleric"), e -> {
			ClassoptionsMod.PACKET_HANDLER.sendToServer(new InfoGui.ButtonPressedMessage(4, x, y, z));
			InfoGui.handleButtonAction(entity, 4, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 37, this.field_147009_r + 161, 45, 20, new StringTextComponent("Bard"), e -> {
			ClassoptionsMod.PACKET_HANDLER.sendToServer(new InfoGui.ButtonPressedMessage(5, x, y, z));
			InfoGui.handleButtonAction(entity, 5, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 37, this.field_147009_r + 188, 70, 20, new StringTextComponent("Artificer"), e -> {
			ClassoptionsMod.PACKET_HANDLER.sendToServer(new InfoGui.ButtonPressedMessage(6, x, y, z));
			InfoGui.handleButtonAction(entity, 6, x, y, z);
		}));
	}
}
