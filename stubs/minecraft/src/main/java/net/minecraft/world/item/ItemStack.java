// Stand-in for Minecraft's ItemStack (with NeoForge's getCraftingRemainder).
package net.minecraft.world.item;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
public final class ItemStack implements DataComponentHolder {
	public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
	private final Item item;
	private final PatchedDataComponentMap components = new PatchedDataComponentMap(DataComponentMap.EMPTY);
	private int count;
	public ItemStack(ItemLike item) { this(item, 1); }
	public ItemStack(ItemLike item, int count) { this.item = item.asItem(); this.count = count; }
	public ItemStack(Holder<Item> item, int count, DataComponentPatch patch) { this(item.value(), count); components.applyPatch(patch); }
	public boolean isEmpty() { return item == Items.AIR || count <= 0; }
	public Item getItem() { return isEmpty() ? Items.AIR : item; }
	public int getCount() { return isEmpty() ? 0 : count; }
	public void setCount(int count) { this.count = count; }
	public void grow(int n) { count += n; }
	public void shrink(int n) { count -= n; }
	/**
	 * Reads the item's default; Minecraft reads the stack's max stack size component, which a
	 * component patch can change.
	 */
	public int getMaxStackSize() { return getItem().getDefaultMaxStackSize(); }
	public boolean is(Item other) { return getItem() == other; }
	public ItemStack split(int n) { ItemStack out = copy(); out.count = Math.min(n, getCount()); shrink(out.count); return out; }
	public ItemStack copy() { if (isEmpty()) return EMPTY; ItemStack s = new ItemStack(item, count); s.components.applyPatch(components.asPatch()); return s; }
	public DataComponentMap getComponents() { return components; }
	public DataComponentPatch getComponentsPatch() { return components.asPatch(); }
	public <T> T set(DataComponentType<T> type, T value) { return components.set(type, value); }
	public InteractionResult useOn(UseOnContext context) { return getItem().useOn(context); }
	public ItemStackTemplate getCraftingRemainder() { return getItem().getCraftingRemainder(); }
	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.is(b.getItem()) && (a.isEmpty() || Objects.equals(a.components, b.components)); }
	public static boolean matches(ItemStack a, ItemStack b) { return a.getCount() == b.getCount() && isSameItemSameComponents(a, b); }
}
