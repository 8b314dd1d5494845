// Stand-in for Fabric API's LevelRenderEvents.
package net.fabricmc.fabric.api.client.rendering.v1.level;
import com.mojang.blaze3d.vertex.*;
import net.fabricmc.fabric.api.event.*;
import net.minecraft.client.renderer.state.*;
public interface LevelRenderEvents {
	Event<AfterTranslucentTerrain> AFTER_TRANSLUCENT_TERRAIN = new Event<>();
	interface AfterTranslucentTerrain { void afterTranslucentTerrain(Context context); }
	record Context(PoseStack poseStack, LevelRenderState levelState) {}
}
