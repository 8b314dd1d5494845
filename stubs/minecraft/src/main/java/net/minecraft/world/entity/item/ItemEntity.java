// Stand-in for Minecraft's ItemEntity: a stack lying in the level (no motion, no pickup).
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack item;
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) { super(level); setPos(x, y, z); item = stack; }
    public ItemStack getItem() { return item; }
    @Override public void tick() { super.tick(); if (item.isEmpty()) discard(); }
}
