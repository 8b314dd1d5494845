// Stand-in for Fabric API's BlockEntityRendererRegistry: registers with vanilla's BlockEntityRenderers.
package net.fabricmc.fabric.api.client.rendering.v1;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.blockentity.state.*;
import net.minecraft.world.level.block.entity.*;
public interface BlockEntityRendererRegistry {
	static <T extends BlockEntity, S extends BlockEntityRenderState> void register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T, S> provider) { BlockEntityRenderers.register(type, provider); }
}
