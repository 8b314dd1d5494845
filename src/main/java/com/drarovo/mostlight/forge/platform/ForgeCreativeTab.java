/*
 * Creative tab that calls its icon and item suppliers every time the game asks, instead of storing
 * their results once.
 */
package com.drarovo.mostlight.forge.platform;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/** Creative tab whose icon and contents come from the given suppliers. */
final class ForgeCreativeTab extends ItemGroup {
    private final Supplier<ItemStack> icon;
    private final Consumer<NonNullList<ItemStack>> items;

    ForgeCreativeTab(String id, Supplier<ItemStack> icon, Consumer<NonNullList<ItemStack>> items) {
        // The id gets the prefix "mostlight.", so an id of "lights" yields the tab label
        // "mostlight.lights".
        super("mostlight." + id);
        this.icon = icon;
        this.items = items;
        // Set together with hasSearchBar below, which always reports a search bar.
        func_78025_a("item_search.png");
    }

    public ItemStack func_78016_d() {
        return icon.get();
    }

    public void func_78018_a(NonNullList<ItemStack> list) {
        items.accept(list);
    }

    public boolean hasSearchBar() {
        return true;
    }
}
