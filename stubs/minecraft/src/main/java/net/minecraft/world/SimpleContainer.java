// Stand-in for Minecraft's SimpleContainer.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final List<ItemStack> items;
    public SimpleContainer(int size) { items = new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY)); }
    public SimpleContainer(ItemStack... stacks) { items = new ArrayList<>(List.of(stacks)); }
    @Override public int getContainerSize() { return items.size(); }
    @Override public ItemStack getItem(int slot) { return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.EMPTY; }
    @Override public void setItem(int slot, ItemStack stack) { items.set(slot, stack); setChanged(); }
    @Override public ItemStack removeItem(int slot, int count) { ItemStack s = getItem(slot); ItemStack out = s.split(count); if (s.isEmpty()) items.set(slot, ItemStack.EMPTY); setChanged(); return out; }
    @Override public void clearContent() { Collections.fill(items, ItemStack.EMPTY); setChanged(); }
}
