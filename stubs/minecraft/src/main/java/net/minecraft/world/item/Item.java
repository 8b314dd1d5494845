// Stand-in for Minecraft's Item.
package net.minecraft.world.item;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
public class Item implements ItemLike {
	public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
	private final Properties properties;
	public Item(Properties properties) { this.properties = properties; }
	public Item asItem() { return this; }
	public int getDefaultMaxStackSize() { return properties.maxStackSize; }
	public ItemStackTemplate getCraftingRemainder() { return properties.craftingRemainder == null ? null : new ItemStackTemplate(properties.craftingRemainder); }
	public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
	public static class Properties {
		int maxStackSize = 64;
		Item craftingRemainder;
		/**
		 * The key is dropped here; Minecraft stores it and fails to build an item without one.
		 */
		public Properties setId(ResourceKey<Item> id) { return this; }
		public Properties stacksTo(int max) { maxStackSize = max; return this; }
		public Properties craftRemainder(Item item) { craftingRemainder = item; return this; }
		public Properties useBlockDescriptionPrefix() { return this; }
	}
}
