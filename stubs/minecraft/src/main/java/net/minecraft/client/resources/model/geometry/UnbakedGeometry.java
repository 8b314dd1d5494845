// Stand-in for Minecraft's UnbakedGeometry.
package net.minecraft.client.resources.model.geometry;
import net.minecraft.client.renderer.block.dispatch.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.client.resources.model.sprite.*;
public interface UnbakedGeometry {
	QuadCollection bake(TextureSlots slots, ModelBaker baker, ModelState state, ModelDebugName name);
}
