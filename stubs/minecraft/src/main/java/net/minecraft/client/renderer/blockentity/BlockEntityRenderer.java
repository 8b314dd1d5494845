// Stand-in for Minecraft's BlockEntityRenderer.
package net.minecraft.client.renderer.blockentity;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.state.*;
import net.minecraft.client.renderer.state.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.phys.*;
public interface BlockEntityRenderer<T extends BlockEntity, S extends BlockEntityRenderState> {
	S createRenderState();
	/**
	 * Copies only the position and state and ignores the crumbling argument; Minecraft's version
	 * also fills in light and breaking-progress data.
	 */
	default void extractRenderState(T be, S state, float partialTick, Vec3 cameraPos, Object crumbling) { state.blockPos = be.getBlockPos(); state.blockState = be.getBlockState(); }
	void submit(S state, PoseStack pose, SubmitNodeCollector collector, CameraRenderState camera);
}
