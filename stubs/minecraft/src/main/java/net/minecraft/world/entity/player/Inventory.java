// Stand-in for Minecraft's Inventory: 36 slots (0-8 hotbar) plus the offhand slot 40, and the selected hotbar slot.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int INVENTORY_SIZE = 36, SLOT_OFFHAND = 40;
    public final Player player;
    private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(INVENTORY_SIZE, ItemStack.EMPTY));
    private ItemStack offhand = ItemStack.EMPTY;
    private int selected;

    public Inventory(Player player) { this.player = player; }
    public int getSelectedSlot() { return selected; }
    public void setSelectedSlot(int slot) { selected = slot; }
    public ItemStack getSelectedItem() { return items.get(selected); }
    public ItemStack setSelectedItem(ItemStack stack) { return items.set(selected, stack); }
    @Override public int getContainerSize() { return SLOT_OFFHAND + 1; }
    @Override public ItemStack getItem(int slot) { return slot == SLOT_OFFHAND ? offhand : slot >= 0 && slot < INVENTORY_SIZE ? items.get(slot) : ItemStack.EMPTY; }
    @Override public void setItem(int slot, ItemStack stack) { if (slot == SLOT_OFFHAND) offhand = stack; else if (slot >= 0 && slot < INVENTORY_SIZE) items.set(slot, stack); }
    @Override public ItemStack removeItem(int slot, int count) { ItemStack s = getItem(slot); ItemStack out = s.split(count); if (s.isEmpty()) setItem(slot, ItemStack.EMPTY); return out; }
    @Override public void clearContent() { Collections.fill(items, ItemStack.EMPTY); offhand = ItemStack.EMPTY; }

    // Merges into matching stacks first, then empty slots; what does not fit stays in stack.
    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) return false;
        for (int i = 0; i < INVENTORY_SIZE && !stack.isEmpty(); i++) {
            ItemStack s = items.get(i);
            if (!s.isEmpty() && ItemStack.isSameItemSameComponents(s, stack) && s.getCount() < s.getMaxStackSize()) { int n = Math.min(stack.getCount(), s.getMaxStackSize() - s.getCount()); s.grow(n); stack.shrink(n); }
        }
        for (int i = 0; i < INVENTORY_SIZE && !stack.isEmpty(); i++) if (items.get(i).isEmpty()) { int n = Math.min(stack.getCount(), stack.getMaxStackSize()); items.set(i, stack.split(n)); }
        return stack.isEmpty();
    }

    public void placeItemBackInInventory(ItemStack stack) { if (!add(stack) && !stack.isEmpty()) player.drop(stack, false); }
}
