// Stand-in for Fabric API's RenderDataBlockEntity (read by BlockAndTintGetter.getBlockEntityRenderData through the hooks).
package net.fabricmc.fabric.api.blockgetter.v2;
public interface RenderDataBlockEntity {
	Object getRenderData();
}
