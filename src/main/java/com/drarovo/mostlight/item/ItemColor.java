/*
 * Reads the colour a lamp or switch item carries in its block-state component, the same COLOR
 * value that placing the item writes into the block.
 */
package com.drarovo.mostlight.item;

import com.drarovo.mostlight.block.LampBlock;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.BlockItemStateProperties;

/** The dye colour of a lamp or switch item. */
public final class ItemColor {
    private ItemColor() {}

    /** The colour in the stack's block-state component; white when it has none. */
    public static DyeColor of(ItemStack stack) {
        // A stack without the component reads from EMPTY, and a component without COLOR gives
        // null; both cases become white below.
        DyeColor color = stack.getOrDefault(DataComponents.BLOCK_STATE, BlockItemStateProperties.EMPTY)
                .get(LampBlock.COLOR);
        return color == null ? DyeColor.WHITE : color;
    }
}
