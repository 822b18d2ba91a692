// Stand-in for Minecraft's TextureManager: binds a texture from the class path, warning when it is missing.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
	public ResourceLocation bound;

	public void func_110577_a(ResourceLocation location) {
		bound = location;
		if (TextureManager.class.getClassLoader().getResource("assets/" + location.toString().replace(':', '/')) == null)
			System.out.println("[WARN] Failed to load texture: " + location);
	}
}
