// Stand-in for Minecraft's Inventory: 36 slots (0-8 hotbar) plus the offhand slot 40, and the selected hotbar slot.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int INVENTORY_SIZE = 36, SLOT_OFFHAND = 40;
    public final Player player;
    private final ItemStack[] items = new ItemStack[SLOT_OFFHAND + 1];
    int selected;

    public Inventory(Player player) { this.player = player; clearContent(); }
    public int getSelectedSlot() { return selected; }
    public void setSelectedSlot(int slot) { selected = slot; }
    @Override public int getContainerSize() { return SLOT_OFFHAND + 1; }
    @Override public ItemStack getItem(int slot) { return items[slot]; }
    @Override public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
    @Override public ItemStack removeItem(int slot, int count) { return items[slot].split(count); }
    @Override public void clearContent() { Arrays.fill(items, ItemStack.EMPTY); }

    public boolean add(ItemStack stack) {
        for (int pass = 0; pass < 2; pass++) for (int i = 0; i < INVENTORY_SIZE && !stack.isEmpty(); i++) {
            ItemStack s = items[i];
            if (pass == 1 && s.isEmpty()) items[i] = stack.split(stack.getMaxStackSize());
            else if (pass == 0 && !s.isEmpty() && ItemStack.isSameItemSameComponents(s, stack)) { int n = Math.min(stack.getCount(), s.getMaxStackSize() - s.getCount()); s.grow(n); stack.shrink(n); }
        }
        return stack.isEmpty();
    }
    public void placeItemBackInInventory(ItemStack stack) { if (!add(stack)) player.drop(stack, false); }
}
