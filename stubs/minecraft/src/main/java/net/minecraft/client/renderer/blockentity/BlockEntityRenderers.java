// Stand-in for Minecraft's BlockEntityRenderers.
package net.minecraft.client.renderer.blockentity;
import java.util.*;
import net.minecraft.client.renderer.blockentity.state.*;
import net.minecraft.world.level.block.entity.*;
public final class BlockEntityRenderers {
	private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?, ?>> PROVIDERS = new HashMap<>();
	public static <T extends BlockEntity, S extends BlockEntityRenderState> void register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T, S> provider) { PROVIDERS.put(type, provider); }
	public static Map<BlockEntityType<?>, BlockEntityRenderer> createEntityRenderers(BlockEntityRendererProvider.Context context) {
		Map<BlockEntityType<?>, BlockEntityRenderer> out = new HashMap<>();
		// Provider exceptions pass through unwrapped; Minecraft wraps them naming the block entity
		// type.
		PROVIDERS.forEach((type, provider) -> out.put(type, provider.create(context)));
		return out;
	}
}
