// Stand-in for Minecraft's FontRenderer: prints each string and where it lands on screen.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

public class FontRenderer {
	public void func_238421_b_(MatrixStack ms, String text, float x, float y, int color) {
		System.out.println("[DRAW] text \"" + text + "\" at " + (int) (x + ms.x) + "," + (int) (y + ms.y));
	}
}
