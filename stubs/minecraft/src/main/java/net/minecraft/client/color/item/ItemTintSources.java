// Stand-in for Minecraft's ItemTintSources.
package net.minecraft.client.color.item;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.mojang.serialization.MapCodec;
import net.minecraft.resources.Identifier;

public final class ItemTintSources {
    public static final BiMap<Identifier, MapCodec<? extends ItemTintSource>> ID_MAPPER = HashBiMap.create();
}
