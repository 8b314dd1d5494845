// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import org.jetbrains.annotations.Nullable;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final int maxStackSize;
    private final @Nullable Item craftingRemainder;
    private final String descriptionId;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize;
        craftingRemainder = properties.craftingRemainder;
        descriptionId = properties.id == null ? "item.unregistered" : (properties.blockPrefix ? "block." : "item.") + properties.id.identifier().getNamespace() + "." + properties.id.identifier().getPath().replace('/', '.');
    }

    @Override public Item asItem() { return this; }
    public int getDefaultMaxStackSize() { return maxStackSize; }
    public @Nullable ItemStackTemplate getCraftingRemainder() { return craftingRemainder == null ? null : new ItemStackTemplate(craftingRemainder); }
    public String getDescriptionId() { return descriptionId; }
    public Component getName() { return Component.translatable(descriptionId); }
    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
    @Override public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

    public static class Properties {
        ResourceKey<Item> id;
        int maxStackSize = 64;
        Item craftingRemainder;
        boolean blockPrefix;

        public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }
        public Properties stacksTo(int max) { maxStackSize = max; return this; }
        public Properties craftRemainder(Item item) { craftingRemainder = item; return this; }
        public Properties useBlockDescriptionPrefix() { blockPrefix = true; return this; }
    }
}
