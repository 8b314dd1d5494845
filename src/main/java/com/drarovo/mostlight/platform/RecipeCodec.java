/*
 * Declares the three conversions a recipe serializer needs: from JSON, from a network buffer, and
 * back into one; fromNetwork must read fields in the order toNetwork writes them.
 */
package com.drarovo.mostlight.platform;

import com.google.gson.JsonObject;

import net.minecraft.item.crafting.IRecipe;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;

/** JSON and network codec for one recipe serializer. */
public interface RecipeCodec<T extends IRecipe<?>> {
    T fromJson(ResourceLocation id, JsonObject json);

    T fromNetwork(ResourceLocation id, PacketBuffer buf);

    void toNetwork(PacketBuffer buf, T recipe);
}
