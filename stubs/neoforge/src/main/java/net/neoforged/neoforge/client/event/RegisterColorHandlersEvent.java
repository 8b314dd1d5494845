// Stand-in for NeoForge's RegisterColorHandlersEvent (mod bus): block tints into the client's BlockColors, item tint codecs into vanilla's mapper.
package net.neoforged.neoforge.client.event;
import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.client.color.block.*;
import net.minecraft.client.color.item.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;
public abstract class RegisterColorHandlersEvent extends Event implements IModBusEvent {
	public static class BlockTintSources extends RegisterColorHandlersEvent {
		private final BlockColors colors;
		public BlockTintSources(BlockColors colors) { this.colors = colors; }
		public void register(List<BlockTintSource> sources, Block... blocks) { colors.register(sources, blocks); }
	}
	public static class ItemTintSources extends RegisterColorHandlersEvent {
		public void register(Identifier id, MapCodec<? extends ItemTintSource> codec) { net.minecraft.client.color.item.ItemTintSources.ID_MAPPER.put(id, codec); }
	}
}
