// Stand-in for Minecraft's CommandSource: a command typed by a player.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class CommandSource {
	private final Entity entity;

	public CommandSource(Entity entity) {
		this.entity = entity;
	}

	public Entity func_197022_f() {
		return entity;
	}

	public World func_197023_e() {
		return entity.field_70170_p;
	}
}
