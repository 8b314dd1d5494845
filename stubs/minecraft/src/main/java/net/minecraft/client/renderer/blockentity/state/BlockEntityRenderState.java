// Stand-in for Minecraft's BlockEntityRenderState.
package net.minecraft.client.renderer.blockentity.state;
import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;
public class BlockEntityRenderState {
	public BlockPos blockPos;
	public BlockState blockState;
}
