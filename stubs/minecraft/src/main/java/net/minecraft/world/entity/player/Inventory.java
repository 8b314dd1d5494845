// Stand-in for Minecraft's Inventory: 36 slots (0-8 hotbar) plus the offhand slot 40, and the selected hotbar slot.
package net.minecraft.world.entity.player;
import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
public class Inventory implements Container {
	public static final int SLOT_OFFHAND = 40;
	public final Player player;
	private final ItemStack[] items = new ItemStack[SLOT_OFFHAND + 1];
	int selected;
	public Inventory(Player player) { this.player = player; clearContent(); }
	public int getSelectedSlot() { return selected; }
	public void setSelectedSlot(int slot) { selected = slot; }
	public int getContainerSize() { return items.length; }
	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
	public ItemStack removeItem(int slot, int count) { return items[slot].split(count); }
	public void clearContent() { Arrays.fill(items, ItemStack.EMPTY); }
	public boolean add(ItemStack stack) {
		// Merges into matching stacks in slots 0-35 in index order, then fills empty ones;
		// Minecraft's add first tops up the selected and offhand slots.
		for (int pass = 0; pass < 2; pass++) for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
			ItemStack s = items[i];
			if (pass == 1 && s.isEmpty()) items[i] = stack.split(stack.getMaxStackSize());
			else if (pass == 0 && !s.isEmpty() && ItemStack.isSameItemSameComponents(s, stack)) { int n = Math.min(stack.getCount(), s.getMaxStackSize() - s.getCount()); s.grow(n); stack.shrink(n); }
		}
		return stack.isEmpty();
	}
	public void placeItemBackInInventory(ItemStack stack) { if (!add(stack)) player.level().addFreshEntity(new ItemEntity(player.level(), player.getX(), player.getY() + 1.3, player.getZ(), stack)); }
}
