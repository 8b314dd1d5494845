// Stand-in for Minecraft's DataComponents (the vanilla component types the project uses).
package net.minecraft.core.component;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.component.*;
public class DataComponents {
	public static final DataComponentType<BlockItemStateProperties> BLOCK_STATE = register("block_state",
			b -> b.persistent(BlockItemStateProperties.CODEC).networkSynchronized(BlockItemStateProperties.STREAM_CODEC));
	private static <T> DataComponentType<T> register(String name, UnaryOperator<DataComponentType.Builder<T>> builder) {
		return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, Identifier.withDefaultNamespace(name), builder.apply(DataComponentType.builder()).build());
	}
}
