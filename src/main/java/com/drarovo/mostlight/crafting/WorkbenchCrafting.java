package com.drarovo.mostlight.crafting;

import com.drarovo.mostlight.block.LampBlock;
import com.drarovo.mostlight.platform.Services;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.component.BlockItemStateProperties;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/** The workbench recipe lists (server and client) and the craft step. */
public final class WorkbenchCrafting {
    /** The list the server last sent to this client; replaced whole on each sync. */
    private static volatile List<WorkbenchRecipe> client = List.of();

    private WorkbenchCrafting() {}

    /** The workbench recipes this client last received (empty before the first sync). */
    public static List<WorkbenchRecipe> clientRecipes() {
        return client;
    }

    /** Stores the recipes received from the server. */
    public static void setClientRecipes(List<WorkbenchRecipe> recipes) {
        client = List.copyOf(recipes);
    }

    /**
     * The server's workbench recipes, sorted by recipe id so that a recipe has the
     * same index on the server and on every client (the button index uses it).
     */
    public static List<WorkbenchRecipe> recipes(Level level) {
        if (!(level instanceof ServerLevel server)) {
            return clientRecipes();
        }
        return server.getServer().getRecipeManager().recipeMap().byType(ModRecipes.WORKBENCH_TYPE.get()).stream()
                .sorted(Comparator.comparing((RecipeHolder<WorkbenchRecipe> h) -> h.id().identifier().toString()))
                .map(RecipeHolder::value)
                .toList();
    }

    /** The result in the given colour, carried in its block-state colour property. */
    public static ItemStack variant(ItemStackTemplate result, DyeColor color) {
        ItemStack stack = result.create();
        // White is written too, so every variant compares equal to ModBlocks.stack of that colour.
        stack.set(DataComponents.BLOCK_STATE, BlockItemStateProperties.EMPTY.with(LampBlock.COLOR, color));
        return stack;
    }

    /** The player's inventory seen as a recipe input. */
    public static RecipeInput input(Inventory inventory) {
        return new RecipeInput() {
            @Override
            public ItemStack getItem(int slot) {
                return inventory.getItem(slot);
            }

            @Override
            public int size() {
                return inventory.getContainerSize();
            }
        };
    }

    /**
     * How many items one craft of the recipe in the colour takes from each slot,
     * or null when a material or the dye is missing.
     */
    @Nullable
    static int[] plan(RecipeInput input, WorkbenchRecipe recipe, DyeColor color) {
        int[] take = new int[input.size()];
        for (SizedIngredient material : recipe.materials()) {
            if (!reserve(input, take, material.count(), material.ingredient())) {
                return null;
            }
        }
        // A colour other than white costs one dye of that colour.
        if (color != DyeColor.WHITE && !reserve(input, take, 1, stack -> stack.is(DyeItem.byColor(color)))) {
            return null;
        }
        return take;
    }

    /** Reserves count matching items not yet reserved, slot by slot; false when there are too few. */
    private static boolean reserve(RecipeInput input, int[] take, int count, Predicate<ItemStack> matches) {
        for (int slot = 0; slot < take.length && count > 0; slot++) {
            ItemStack stack = input.getItem(slot);
            if (!stack.isEmpty() && matches.test(stack)) {
                int n = Math.min(count, stack.getCount() - take[slot]);
                take[slot] += n;
                count -= n;
            }
        }
        return count == 0;
    }

    /**
     * Crafts the recipe in the colour for the player: takes the materials (and the
     * dye), leaves each taken item's crafting remainder and gives the coloured
     * result. Takes nothing and returns false when something is missing.
     */
    public static boolean craft(Player player, WorkbenchRecipe recipe, DyeColor color) {
        Inventory inventory = player.getInventory();
        int[] take = plan(input(inventory), recipe, color);
        if (take == null) {
            return false;
        }
        List<ItemStack> remainders = new ArrayList<>();
        for (int slot = 0; slot < take.length; slot++) {
            if (take[slot] == 0) {
                continue;
            }
            ItemStack taken = inventory.removeItem(slot, take[slot]);
            // One remainder per item taken (a bucket for each lava bucket); most items leave none.
            for (int i = 0; i < taken.getCount(); i++) {
                ItemStack remainder = Services.PLATFORM.craftingRemainder(taken);
                if (!remainder.isEmpty()) {
                    remainders.add(remainder);
                }
            }
        }
        // Given after the taking, so freed slots can hold them; what does not fit is dropped.
        inventory.placeItemBackInInventory(variant(recipe.result(), color));
        remainders.forEach(inventory::placeItemBackInInventory);
        return true;
    }
}
