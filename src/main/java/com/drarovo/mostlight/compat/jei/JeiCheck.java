/*
 * Compares what the JEI runtime holds against the mod's workbench recipes, lamp types, switch
 * kinds and dye colours, and opens JEI screens on the workbench category. The runtime lives in one
 * volatile static field written by setRuntime and read by verify, showLamp and showWorkbench, so
 * those need it set first, which ready reports. verify runs four checks in order: category and
 * recipe count, ingredient list coverage, help pages, then per-colour output lookups. Each check
 * appends one summary line to the caller's report and adds any mismatches to the returned list.
 */
package com.drarovo.mostlight.compat.jei;

import com.drarovo.mostlight.block.LampType;
import com.drarovo.mostlight.crafting.WorkbenchCrafting;
import com.drarovo.mostlight.registry.ModBlocks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.ingredients.ITypedIngredient;
import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/**
 * Checks that JEI knows the workbench recipes and every lamp and switch the
 * mod adds. The check walks the lamp types, switch kinds and dye colours
 * rather than naming items, so every combination is covered.
 */
public final class JeiCheck {

    /**
     * Written by setRuntime and read from the other methods; volatile so a value set on one thread
     * is seen by the others.
     */
    @Nullable
    private static volatile IJeiRuntime runtime;

    private JeiCheck() {
    }

    /** Stores the JEI runtime; {@code null} clears it. */
    static void setRuntime(@Nullable IJeiRuntime value) {
        // After a null here, ready returns false until a new runtime is stored.
        runtime = value;
    }

    public static boolean ready() {
        return runtime != null;
    }

    /**
     * Checks JEI against what the mod added, writing the findings into
     * {@code report} and returning whatever did not match.
     */
    public static List<String> verify(Minecraft mc, List<String> report) {
        // Read once into a local so all four checks use the same runtime even if setRuntime
        // changes the field mid-run.
        IJeiRuntime rt = runtime;
        List<String> wrong = new ArrayList<>();

        // 1. the workbench category is registered and shows every recipe.
        boolean category = rt.getRecipeManager().createRecipeCategoryLookup().get()
                .anyMatch(c -> c.getRecipeType().equals(MostLightJeiPlugin.WORKBENCH));
        if (!category) {
            wrong.add("no workbench category");
        }
        long shown = rt.getRecipeManager().createRecipeLookup(MostLightJeiPlugin.WORKBENCH).get().count();
        int recipes = WorkbenchCrafting.clientRecipes().size();
        // Zero recipes counts as a mismatch even when JEI also shows zero, so "0 shown out of 0"
        // is still reported.
        if (recipes == 0 || shown != recipes) {
            wrong.add("workbench recipes: " + shown + " shown out of " + recipes);
        }
        report.add("workbench category: " + category + ", " + shown + " / " + recipes + " recipes");

        // 2. every model and every colour of it is in the ingredient list.
        List<ItemStack> ours = rt.getIngredientManager().getAllItemStacks().stream()
                .filter(s -> "mostlight".equals(BuiltInRegistries.ITEM.getKey(s.getItem()).getNamespace()))
                .toList();
        // ours keeps only stacks whose registry namespace is "mostlight", which keeps the linear
        // scans in listed to the mod's own entries.
        List<String> missing = new ArrayList<>();
        // Every type and colour pair is expected; with 3 lamp types and the 16 dye colours that is
        // 48 stacks checked.
        for (LampType type : LampType.values()) {
            for (DyeColor color : DyeColor.values()) {
                // listed compares item and components, so each colour variant must appear on its
                // own.
                if (!listed(ours, ModBlocks.stack(type, color))) {
                    missing.add(type.id() + "/" + color.getSerializedName());
                }
            }
        }
        for (ModBlocks.SwitchKind kind : ModBlocks.SwitchKind.values()) {
            for (DyeColor color : DyeColor.values()) {
                if (!listed(ours, ModBlocks.switchStack(kind, color))) {
                    missing.add(kind.id + "/" + color.getSerializedName());
                }
            }
        }
        if (!missing.isEmpty()) {
            wrong.add(missing.size() + " lamp or switch colours missing from the ingredient list: " + missing);
        }
        report.add("ingredient list: " + ours.size() + " MostLight entries, " + missing.size()
                + " lamp or switch colours missing");

        // 3. a help page exists for every model.
        Set<Item> withInfo = new HashSet<>();
        // Only item-stack ingredients of information pages are collected; others give an empty
        // Optional and are skipped.
        rt.getRecipeManager().createRecipeLookup(RecipeTypes.INFORMATION).get()
                .flatMap(info -> info.getIngredients().stream())
                .map(ITypedIngredient::getItemStack)
                .forEach(stack -> stack.ifPresent(s -> withInfo.add(s.getItem())));
        List<String> noInfo = new ArrayList<>();
        for (LampType type : LampType.values()) {
            // Matching is by Item alone, so one help page covers every colour of a model.
            if (!withInfo.contains(ModBlocks.item(type))) {
                noInfo.add(type.id());
            }
        }
        if (!noInfo.isEmpty()) {
            wrong.add("no help page: " + noInfo);
        }
        report.add("help pages: " + (LampType.values().length - noInfo.size()) + " / "
                + LampType.values().length + " lamp models");

        // 4. a workbench recipe lookup focused on each lamp colour as output finds something.
        List<String> noRecipe = new ArrayList<>();
        for (LampType type : LampType.values()) {
            for (DyeColor color : DyeColor.values()) {
                ItemStack lamp = ModBlocks.stack(type, color);
                // A fresh lookup with an output focus is built for each stack, so the cost grows
                // with types times colours.
                long found = rt.getRecipeManager().createRecipeLookup(MostLightJeiPlugin.WORKBENCH)
                        .limitFocus(List.of(rt.getJeiHelpers().getFocusFactory()
                                .createFocus(RecipeIngredientRole.OUTPUT, VanillaTypes.ITEM_STACK, lamp)))
                        .get().count();
                if (found == 0) {
                    noRecipe.add(type.id() + "/" + color.getSerializedName());
                }
            }
        }
        if (!noRecipe.isEmpty()) {
            wrong.add(noRecipe.size() + " lamp colours lead to no workbench recipe: " + noRecipe);
        }
        // With 2 lamp types and 16 colours the total is 32; one colour without a recipe prints "31
        // / 32".
        report.add("recipe lookup: " + (LampType.values().length * DyeColor.values().length - noRecipe.size())
                + " / " + (LampType.values().length * DyeColor.values().length)
                + " lamp colours lead to their workbench recipe");

        return wrong;
    }

    private static boolean listed(List<ItemStack> ours, ItemStack stack) {
        return ours.stream().anyMatch(s -> ItemStack.isSameItemSameComponents(s, stack));
    }

    /**
     * Opens JEI on the workbench recipes that produce {@code lamp}.
     */
    public static void showLamp(ItemStack lamp) {
        IJeiRuntime rt = runtime;
        // The same focus list filters the recipes and is passed to the GUI, so the screen opens on
        // this lamp as output.
        List<IFocus<?>> focus = List.of(rt.getJeiHelpers().getFocusFactory()
                .createFocus(RecipeIngredientRole.OUTPUT, VanillaTypes.ITEM_STACK, lamp));
        rt.getRecipesGui().showRecipes(
                rt.getRecipeManager().getRecipeCategory(MostLightJeiPlugin.WORKBENCH),
                rt.getRecipeManager().createRecipeLookup(MostLightJeiPlugin.WORKBENCH).limitFocus(focus).get().toList(),
                focus);
    }

    public static void showWorkbench() {
        // Opens the whole workbench category with no focus, unlike showLamp.
        runtime.getRecipesGui().showTypes(List.of(MostLightJeiPlugin.WORKBENCH));
    }
}
