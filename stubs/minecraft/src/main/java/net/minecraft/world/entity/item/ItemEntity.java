// Stand-in for Minecraft's ItemEntity: a stack lying in the level (no motion, no pickup).
package net.minecraft.world.entity.item;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public class ItemEntity extends Entity {
	private final ItemStack item;
	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) { super(level); setPos(x, y, z); item = stack; }
	public ItemStack getItem() { return item; }
	public void tick() { super.tick(); if (item.isEmpty()) discard(); }
}
