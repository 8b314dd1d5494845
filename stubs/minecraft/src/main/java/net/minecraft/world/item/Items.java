// Stand-in for Minecraft's Items (the vanilla items the project, its recipes and the host use).
package net.minecraft.world.item;

import java.util.function.Function;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class Items {
    private Items() {}
    public static final Item AIR = registerBlock(Blocks.AIR);
    public static final Item STONE = registerBlock(Blocks.STONE);
    public static final Item GLASS = registerBlock(Blocks.GLASS);
    public static final Item CHEST = registerBlock(Blocks.CHEST);
    public static final Item STICK = registerItem("stick");
    public static final Item IRON_INGOT = registerItem("iron_ingot");
    public static final Item GOLD_INGOT = registerItem("gold_ingot");
    public static final Item GLOWSTONE_DUST = registerItem("glowstone_dust");
    public static final Item REDSTONE = registerItem("redstone");
    public static final Item BUCKET = registerItem("bucket", Item::new, new Item.Properties().stacksTo(16));
    public static final Item LAVA_BUCKET = registerItem("lava_bucket", Item::new, new Item.Properties().stacksTo(1).craftRemainder(BUCKET));
    static { for (DyeColor c : DyeColor.values()) registerItem(c.getSerializedName() + "_dye", p -> new DyeItem(c, p), new Item.Properties()); }

    public static Item registerBlock(Block block) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, BuiltInRegistries.BLOCK.getKey(block));
        return Registry.register(BuiltInRegistries.ITEM, key, new BlockItem(block, new Item.Properties().setId(key).useBlockDescriptionPrefix()));
    }

    public static Item registerItem(String name) { return registerItem(name, Item::new, new Item.Properties()); }

    public static Item registerItem(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(properties.setId(key)));
    }
}
