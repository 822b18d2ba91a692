// Stand-in for Minecraft's AbstractGui: blit prints the bound texture and where it lands on screen.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;

public class AbstractGui {
	public static void func_238463_a_(MatrixStack ms, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		System.out.println("[DRAW] image " + Minecraft.func_71410_x().func_110434_K().bound + " at " + (int) (x + ms.x) + "," + (int) (y + ms.y) + " "
				+ width + "x" + height);
	}
}
