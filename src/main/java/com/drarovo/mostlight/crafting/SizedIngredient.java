package com.drarovo.mostlight.crafting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

/** A workbench material: an ingredient and how many items of it one craft takes. */
public record SizedIngredient(Ingredient ingredient, int count) {
    /** JSON form: {"ingredient": "minecraft:glass", "count": 2}; the count defaults to 1. */
    public static final Codec<SizedIngredient> CODEC = RecordCodecBuilder.create(i -> i.group(
            Ingredient.CODEC.fieldOf("ingredient").forGetter(SizedIngredient::ingredient),
            Codec.intRange(1, 99).optionalFieldOf("count", 1).forGetter(SizedIngredient::count)
    ).apply(i, SizedIngredient::new));

    public static final StreamCodec<RegistryFriendlyByteBuf, SizedIngredient> STREAM_CODEC = StreamCodec.composite(
            Ingredient.CONTENTS_STREAM_CODEC, SizedIngredient::ingredient,
            ByteBufCodecs.VAR_INT, SizedIngredient::count,
            SizedIngredient::new);

    /** Every item the material accepts, each as a stack of the material's count (what JEI shows). */
    public List<ItemStack> stacks() {
        return ingredient.items().map(item -> new ItemStack(item.value(), count)).toList();
    }
}
