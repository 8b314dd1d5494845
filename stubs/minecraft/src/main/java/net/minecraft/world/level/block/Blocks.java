// Stand-in for Minecraft's Blocks (the few vanilla blocks the project and the host use).
package net.minecraft.world.level.block;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.BlockBehaviour.*;
public final class Blocks {
	/**
	 * CHEST here is a plain Block with no block entity, unlike Minecraft's ChestBlock.
	 */
	public static final Block AIR = register("air", Properties.of().air()), STONE = register("stone", Properties.of()), GLASS = register("glass", Properties.of()), CHEST = register("chest", Properties.of().noOcclusion());
	private static Block register(String name, Properties properties) {
		ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
		return Registry.register(BuiltInRegistries.BLOCK, key, new Block(properties.setId(key)));
	}
}
