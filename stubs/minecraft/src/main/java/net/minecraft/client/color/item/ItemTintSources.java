// Stand-in for Minecraft's ItemTintSources.
package net.minecraft.client.color.item;
import com.google.common.collect.*;
import com.mojang.serialization.*;
import net.minecraft.resources.*;
public final class ItemTintSources {
	public static final BiMap<Identifier, MapCodec<? extends ItemTintSource>> ID_MAPPER = HashBiMap.create();
}
