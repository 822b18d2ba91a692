// Stand-in for Minecraft's MatrixStack: keeps the 2D translation that the drawing calls add.
package com.mojang.blaze3d.matrix;

public class MatrixStack {
	public double x, y;

	public void func_227861_a_(double x, double y, double z) {
		this.x += x;
		this.y += y;
	}
}
