// Stand-in for Minecraft's Blocks (the few vanilla blocks the project and the host use).
package net.minecraft.world.level.block;

import java.util.function.Function;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
    private Blocks() {}
    public static final Block AIR = register("air", Block::new, Properties.of().air().replaceable().noCollision());
    public static final Block STONE = register("stone", Block::new, Properties.of().strength(1.5F, 6F));
    public static final Block GLASS = register("glass", Block::new, Properties.of().strength(0.3F));
    public static final Block CHEST = register("chest", ChestBlock::new, Properties.of().strength(2.5F).noOcclusion());

    public static Block register(String name, Function<Properties, Block> factory, Properties properties) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(properties.setId(key)));
    }
}
