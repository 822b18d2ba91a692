// Stand-in for Minecraft's PlayerEntity: experience levels and status messages.
package net.minecraft.entity.player;

import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {
	public final PlayerInventory field_71071_by = new PlayerInventory(this);
	public int field_71068_ca;

	public PlayerEntity(World world, String name) {
		super(world, name);
	}

	public void func_82242_a(int levels) {
		field_71068_ca = Math.max(0, field_71068_ca + levels);
	}

	/**
	 * Empty here; Minecraft's player switches back to its own inventory container.
	 */
	public void func_71053_j() {
	}

	public void func_146105_b(ITextComponent message, boolean actionBar) {
		System.out.println((actionBar ? "[ACTION BAR] " : "[CHAT] ") + message.getString());
	}

	@Override
	public CompoundNBT func_189511_e(CompoundNBT nbt) {
		nbt.func_74768_a("XpLevel", field_71068_ca);
		return super.func_189511_e(nbt);
	}

	@Override
	public void func_70020_e(CompoundNBT nbt) {
		super.func_70020_e(nbt);
		field_71068_ca = nbt.func_74762_e("XpLevel");
	}
}
