// Stand-in for Minecraft's Items (the vanilla items the project, its recipes and the host use).
package net.minecraft.world.item;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
public final class Items {
	public static final Item AIR = block(Blocks.AIR);
	static {
		block(Blocks.STONE); block(Blocks.GLASS); block(Blocks.CHEST);
		for (String n : new String[] {"stick", "iron_ingot", "gold_ingot", "glowstone_dust", "redstone"}) item(n, Item::new, new Item.Properties());
		Item bucket = item("bucket", Item::new, new Item.Properties().stacksTo(16));
		item("lava_bucket", Item::new, new Item.Properties().stacksTo(1).craftRemainder(bucket));
		for (DyeColor c : DyeColor.values()) item(c.getSerializedName() + "_dye", p -> new DyeItem(c, p), new Item.Properties());
	}
	private static Item block(Block block) { return item(BuiltInRegistries.BLOCK.getKey(block).getPath(), p -> new BlockItem(block, p), new Item.Properties().useBlockDescriptionPrefix()); }
	private static Item item(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
		ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
		return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(properties.setId(key)));
	}
}
