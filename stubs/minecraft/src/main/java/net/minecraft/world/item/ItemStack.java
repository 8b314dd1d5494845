// Stand-in for Minecraft's ItemStack (with NeoForge's getCraftingRemainder).
package net.minecraft.world.item;

import java.util.Objects;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentHolder;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.PatchedDataComponentMap;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import org.jetbrains.annotations.Nullable;

public final class ItemStack implements DataComponentHolder {
    public static final ItemStack EMPTY = new ItemStack();

    private final @Nullable Item item;
    private final PatchedDataComponentMap components;
    private int count;

    private ItemStack() { item = null; components = new PatchedDataComponentMap(DataComponentMap.EMPTY); }
    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item.asItem(); this.count = count; components = new PatchedDataComponentMap(DataComponentMap.EMPTY); }
    public ItemStack(Holder<Item> item, int count, DataComponentPatch patch) { this(item.value(), count); applyComponents(patch); }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void grow(int n) { setCount(count + n); }
    public void shrink(int n) { grow(-n); }
    public int getMaxStackSize() { return getItem().getDefaultMaxStackSize(); }
    public boolean is(Item other) { return getItem() == other; }
    public ItemStack split(int n) { int take = Math.min(n, getCount()); ItemStack out = copyWithCount(take); shrink(take); return out; }
    public ItemStack copy() { if (isEmpty()) return EMPTY; ItemStack s = new ItemStack(item, count); s.components.applyPatch(components.asPatch()); return s; }
    public ItemStack copyWithCount(int n) { if (isEmpty()) return EMPTY; ItemStack s = copy(); s.setCount(n); return s; }

    @Override public DataComponentMap getComponents() { return components; }
    public DataComponentPatch getComponentsPatch() { return isEmpty() ? DataComponentPatch.EMPTY : components.asPatch(); }
    public <T> @Nullable T set(DataComponentType<T> type, @Nullable T value) { return components.set(type, value); }
    public <T> @Nullable T remove(DataComponentType<? extends T> type) { return components.remove(type); }
    public void applyComponents(DataComponentPatch patch) { components.applyPatch(patch); }

    public InteractionResult useOn(UseOnContext context) { return getItem().useOn(context); }
    // NeoForge adds this: the item's crafting remainder for this stack.
    public @Nullable ItemStackTemplate getCraftingRemainder() { return getItem().getCraftingRemainder(); }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.is(b.getItem()) && (a.isEmpty() && b.isEmpty() || Objects.equals(a.components, b.components)); }
    public static boolean matches(ItemStack a, ItemStack b) { return a == b || a.getCount() == b.getCount() && isSameItemSameComponents(a, b); }
    @Override public String toString() { return getCount() + " " + getItem() + (components.asPatch().isEmpty() ? "" : " " + components.asPatch()); }
}
