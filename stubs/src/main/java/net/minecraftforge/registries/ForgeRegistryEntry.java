// Stand-in for Forge's ForgeRegistryEntry: a bare name takes the loading mod's namespace.
package net.minecraftforge.registries;

import net.minecraft.client.main.Main;
import net.minecraft.util.ResourceLocation;

public class ForgeRegistryEntry<V> {
	private ResourceLocation registryName;

	@SuppressWarnings("unchecked")
	public final V setRegistryName(String name) {
		registryName = new ResourceLocation(Main.modId, name);
		return (V) this;
	}

	public ResourceLocation getRegistryName() {
		return registryName;
	}
}
