package com.drarovo.mostlight.compat.jei;

import com.drarovo.mostlight.block.LampType;
import com.drarovo.mostlight.crafting.SizedIngredient;
import com.drarovo.mostlight.crafting.WorkbenchCrafting;
import com.drarovo.mostlight.crafting.WorkbenchRecipe;
import com.drarovo.mostlight.item.ItemColor;
import com.drarovo.mostlight.registry.ModBlocks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.ingredients.subtypes.ISubtypeInterpreter;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IExtraIngredientRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.ISubtypeRegistration;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;

/**
 * JEI integration: the workbench category and its recipes, every lamp and
 * switch colour as its own ingredient, and a help page per lamp type. Found by
 * the annotation on NeoForge and as the jei_mod_plugin entrypoint on Fabric.
 */
@JeiPlugin
public class MostLightJeiPlugin implements IModPlugin {
    public static final RecipeType<WorkbenchRecipe> WORKBENCH =
            RecipeType.create("mostlight", "workbench", WorkbenchRecipe.class);
    /** Slot size in the category layout. */
    private static final int SLOT = 18;

    @Override
    public Identifier getPluginUid() {
        return Identifier.fromNamespaceAndPath("mostlight", "jei_plugin");
    }

    /** The stack in each of the 16 colours, in colour order. */
    private static List<ItemStack> colours(Function<DyeColor, ItemStack> stack) {
        return Arrays.stream(DyeColor.values()).map(stack).toList();
    }

    /** Every lamp and switch in every colour. */
    private static List<ItemStack> allColours() {
        List<ItemStack> all = new ArrayList<>();
        for (LampType type : LampType.values()) {
            all.addAll(colours(color -> ModBlocks.stack(type, color)));
        }
        for (ModBlocks.SwitchKind kind : ModBlocks.SwitchKind.values()) {
            all.addAll(colours(color -> ModBlocks.switchStack(kind, color)));
        }
        return all;
    }

    /** The colour is part of a lamp's or switch's identity, so JEI keeps the 16 apart. */
    @Override
    public void registerItemSubtypes(ISubtypeRegistration registration) {
        ISubtypeInterpreter<ItemStack> byColour = (stack, context) -> ItemColor.of(stack);
        for (LampType type : LampType.values()) {
            registration.registerSubtypeInterpreter(ModBlocks.item(type), byColour);
        }
        for (ModBlocks.SwitchKind kind : ModBlocks.SwitchKind.values()) {
            registration.registerSubtypeInterpreter(ModBlocks.switchBlock(kind).asItem(), byColour);
        }
    }

    /** Adds all 16 colours of each lamp and switch to the ingredient list. */
    @Override
    public void registerExtraIngredients(IExtraIngredientRegistration registration) {
        registration.addExtraItemStacks(allColours());
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(new WorkbenchCategory());
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // The recipes the server sent, in its order.
        registration.addRecipes(WORKBENCH, WorkbenchCrafting.clientRecipes());
        for (LampType type : LampType.values()) {
            registration.addItemStackInfo(colours(color -> ModBlocks.stack(type, color)),
                    Component.translatable("jei.mostlight.info." + type.id()));
        }
    }

    @Override
    public void onRuntimeAvailable(IJeiRuntime runtime) {
        JeiCheck.setRuntime(runtime);
    }

    @Override
    public void onRuntimeUnavailable() {
        JeiCheck.setRuntime(null);
    }

    /** Materials on the top row; below, per colour, its dye (none for white) over the result in that colour. */
    static final class WorkbenchCategory implements IRecipeCategory<WorkbenchRecipe> {
        @Override
        public RecipeType<WorkbenchRecipe> getRecipeType() {
            return WORKBENCH;
        }

        @Override
        public Component getTitle() {
            return Component.translatable("jei.mostlight.workbench");
        }

        @Override
        public int getWidth() {
            return DyeColor.values().length * SLOT;
        }

        @Override
        public int getHeight() {
            return 3 * SLOT + 8;
        }

        @Override
        public void setRecipe(IRecipeLayoutBuilder builder, WorkbenchRecipe recipe, IFocusGroup focuses) {
            List<SizedIngredient> materials = recipe.materials();
            for (int i = 0; i < materials.size(); i++) {
                builder.addSlot(RecipeIngredientRole.INPUT, i * SLOT, 0).addItemStacks(materials.get(i).stacks());
            }
            for (DyeColor color : DyeColor.values()) {
                int x = color.ordinal() * SLOT;
                if (color != DyeColor.WHITE) {
                    builder.addSlot(RecipeIngredientRole.INPUT, x, SLOT + 4).addItemStack(new ItemStack(DyeItem.byColor(color)));
                }
                builder.addSlot(RecipeIngredientRole.OUTPUT, x, 2 * SLOT + 8)
                        .addItemStack(WorkbenchCrafting.variant(recipe.result(), color));
            }
        }
    }
}
