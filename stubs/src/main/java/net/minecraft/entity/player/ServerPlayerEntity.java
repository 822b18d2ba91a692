// Stand-in for Minecraft's server player: closing its screen reaches the client over the network.
package net.minecraft.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.world.World;

public class ServerPlayerEntity extends PlayerEntity {
	public ServerPlayerEntity(World world, String name) {
		super(world, name);
	}

	@Override
	public void func_71053_j() {
		Main.NETWORK.add(() -> Minecraft.func_71410_x().func_147108_a(null));
	}
}
