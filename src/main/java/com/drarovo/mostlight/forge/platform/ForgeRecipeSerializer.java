/*
 * Wraps a RecipeCodec as a Forge registry entry that is also a recipe serializer, so a codec
 * written against the platform interface can be registered with Forge. Its three serializer
 * methods pass their arguments unchanged to fromJson, fromNetwork and toNetwork. The adapter keeps
 * no state apart from the codec.
 */
package com.drarovo.mostlight.forge.platform;

import com.google.gson.JsonObject;
import com.drarovo.mostlight.platform.RecipeCodec;

import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

import org.jetbrains.annotations.Nullable;

/**
 * Adapts a {@link RecipeCodec} to Forge's {@link IRecipeSerializer} contract, delegating JSON and
 * network reads and writes to the wrapped logic.
 */
final class ForgeRecipeSerializer<T extends IRecipe<?>> extends ForgeRegistryEntry<IRecipeSerializer<?>>
        implements IRecipeSerializer<T> {

    private final RecipeCodec<T> logic;

    ForgeRecipeSerializer(RecipeCodec<T> logic) {
        this.logic = logic;
    }

    public T func_199425_a_(ResourceLocation id, JsonObject json) {
        return logic.fromJson(id, json);
    }

    @Nullable
    public T func_199426_a_(ResourceLocation id, PacketBuffer buf) {
        return logic.fromNetwork(id, buf);
    }

    public void func_199427_a_(PacketBuffer buf, T recipe) {
        logic.toNetwork(buf, recipe);
    }
}
