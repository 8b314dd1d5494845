package com.drarovo.mostlight.crafting;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.PlacementInfo;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeBookCategories;
import net.minecraft.world.item.crafting.RecipeBookCategory;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

/**
 * A workbench recipe: materials taken from the player's inventory, and a result
 * that is crafted in whichever of the 16 dye colours the player picks.
 */
public record WorkbenchRecipe(List<SizedIngredient> materials, ItemStackTemplate result) implements Recipe<RecipeInput> {
    /** JSON under data/<namespace>/recipe/: {"type": "mostlight:workbench", "materials": [...], "result": {"id": ...}}. */
    public static final MapCodec<WorkbenchRecipe> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            SizedIngredient.CODEC.listOf().fieldOf("materials").forGetter(WorkbenchRecipe::materials),
            ItemStackTemplate.CODEC.fieldOf("result").forGetter(WorkbenchRecipe::result)
    ).apply(i, WorkbenchRecipe::new));

    /** Network form, used by WorkbenchRecipesPayload. */
    public static final StreamCodec<RegistryFriendlyByteBuf, WorkbenchRecipe> STREAM_CODEC = StreamCodec.composite(
            SizedIngredient.STREAM_CODEC.apply(ByteBufCodecs.list()), WorkbenchRecipe::materials,
            ItemStackTemplate.STREAM_CODEC, WorkbenchRecipe::result,
            WorkbenchRecipe::new);

    /** Whether the input holds every material in its count (the white result needs no dye). */
    @Override
    public boolean matches(RecipeInput input, Level level) {
        return WorkbenchCrafting.plan(input, this, DyeColor.WHITE) != null;
    }

    /** The plain (white) result; the craft step colours it. */
    @Override
    public ItemStack assemble(RecipeInput input, HolderLookup.Provider registries) {
        return result.create();
    }

    @Override
    public RecipeSerializer<WorkbenchRecipe> getSerializer() {
        return ModRecipes.WORKBENCH_SERIALIZER.get();
    }

    @Override
    public RecipeType<WorkbenchRecipe> getType() {
        return ModRecipes.WORKBENCH_TYPE.get();
    }

    /** Not a grid recipe, so the recipe book cannot place it. */
    @Override
    public PlacementInfo placementInfo() {
        return PlacementInfo.NOT_PLACEABLE;
    }

    @Override
    public RecipeBookCategory recipeBookCategory() {
        return RecipeBookCategories.CRAFTING_MISC;
    }

    /** Reads recipes from data pack JSON and writes them to the network. */
    public static final class Serializer implements RecipeSerializer<WorkbenchRecipe> {
        @Override
        public MapCodec<WorkbenchRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, WorkbenchRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
