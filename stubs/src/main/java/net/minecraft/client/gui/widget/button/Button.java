// Stand-in for Minecraft's Button.
package net.minecraft.client.gui.widget.button;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.util.text.ITextComponent;

public class Button {
	private final int x, y, width, height;
	private final ITextComponent message;
	private final IPressable onPress;

	public Button(int x, int y, int width, int height, ITextComponent message, IPressable onPress) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
		this.onPress = onPress;
	}

	public ITextComponent func_230458_i_() {
		return message;
	}

	public void func_230930_b_() {
		onPress.onPress(this);
	}

	/**
	 * Prints every button; Minecraft's skips any that is not visible.
	 */
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		System.out.println("[DRAW] button \"" + message.getString() + "\" at " + (int) (x + ms.x) + "," + (int) (y + ms.y) + " " + width + "x" + height);
	}

	public interface IPressable {
		void onPress(Button button);
	}
}
