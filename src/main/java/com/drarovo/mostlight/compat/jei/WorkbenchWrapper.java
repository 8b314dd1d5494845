package com.drarovo.mostlight.compat.jei;

import com.drarovo.mostlight.block.LampBlock;
import com.drarovo.mostlight.crafting.SizedIngredient;
import com.drarovo.mostlight.crafting.WorkbenchCrafting;
import com.drarovo.mostlight.crafting.WorkbenchRecipe;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

import org.jetbrains.annotations.Nullable;

/**
 * One workbench recipe for JEI.
 *
 * <p>A colourable result with room for a dye is listed once per dye colour, with the dyes as an extra input.
 */
final class WorkbenchWrapper implements IRecipeWrapper {

    /** A recipe with this many materials or more has no slot left for a dye. */
    static final int MAX_MATERIALS = 6;

    final WorkbenchRecipe recipe;

    WorkbenchWrapper(final WorkbenchRecipe recipe) {
        this.recipe = recipe;
    }

    /** Every stack a material matches, in the material's count. */
    static List<ItemStack> stacks(final SizedIngredient material) {
        List<ItemStack> stacks = new ArrayList<>();
        for (ItemStack stack : material.ingredient().func_193365_a()) {
            ItemStack copy = stack.func_77946_l();
            copy.func_190920_e(material.count());
            stacks.add(copy);
        }
        return stacks;
    }

    /** Whether the result is one item per dye, and one slot has to go to the dye. */
    boolean dyed() {
        // Five materials plus the dye slot make six inputs. With six or more materials the result
        // is shown undyed.
        return WorkbenchCrafting.colorable(recipe.result()) && recipe.materials().size() < MAX_MATERIALS;
    }

    /** One result per dye colour, in enum order. */
    List<ItemStack> variants() {
        List<ItemStack> variants = new ArrayList<>();
        // All 16 colours, white included, so the list index equals the colour's ordinal.
        for (EnumDyeColor color : EnumDyeColor.values()) {
            variants.add(WorkbenchCrafting.variant(recipe.result(), color));
        }
        return variants;
    }

    /** Every stack that is a {@code color} dye, with a wildcard damage set to 0; none for white. */
    static List<ItemStack> dyes(final EnumDyeColor color) {
        List<ItemStack> out = new ArrayList<>();
        if (color != EnumDyeColor.WHITE) {
            for (ItemStack ore : OreDictionary.getOres(LampBlock.dyeOre(color))) {
                ItemStack copy = ore.func_77946_l();
                // A wildcard damage is replaced by 0 so the list holds a concrete stack to show.
                if (copy.func_77960_j() == OreDictionary.WILDCARD_VALUE) {
                    copy.func_77964_b(0);
                }
                out.add(copy);
            }
        }
        return out;
    }

    /** A dye that is {@code color}, or null if there is none. */
    static @Nullable ItemStack dye(final EnumDyeColor color) {
        List<ItemStack> all = dyes(color);
        // Null for white and for any colour with no ore entries; otherwise the first entry
        // registered.
        return all.isEmpty() ? null : all.get(0);
    }

    /** Which non-white dye colour {@code stack} is, or null if it is none. */
    static @Nullable EnumDyeColor dyeColor(final ItemStack stack) {
        if (stack.func_190926_b()) {
            return null;
        }
        // The first matching ore name wins. A white dye stack still gives null.
        for (int id : OreDictionary.getOreIDs(stack)) {
            String name = OreDictionary.getOreName(id);
            for (EnumDyeColor color : EnumDyeColor.values()) {
                if (color != EnumDyeColor.WHITE && name.equals(LampBlock.dyeOre(color))) {
                    return color;
                }
            }
        }
        return null;
    }

    @Override
    public void getIngredients(final IIngredients ingredients) {
        List<List<ItemStack>> inputs = new ArrayList<>();
        for (SizedIngredient material : recipe.materials()) {
            inputs.add(stacks(material));
        }
        if (dyed()) {
            // All colours' dyes share one input slot; white adds none.
            List<ItemStack> all = new ArrayList<>();
            for (EnumDyeColor color : EnumDyeColor.values()) {
                all.addAll(dyes(color));
            }
            inputs.add(all);
            List<List<ItemStack>> outputs = new ArrayList<>();
            // A single output list of 16 variants, matched to the dye slot by colour.
            outputs.add(variants());
            ingredients.setOutputLists(VanillaTypes.ITEM, outputs);
        } else {
            ingredients.setOutput(VanillaTypes.ITEM, recipe.result());
        }
        ingredients.setInputLists(VanillaTypes.ITEM, inputs);
    }
}
