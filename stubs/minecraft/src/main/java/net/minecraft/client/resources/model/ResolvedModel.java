// Stand-in for Minecraft's ResolvedModel.
package net.minecraft.client.resources.model;
import java.util.*;
import net.minecraft.client.renderer.block.dispatch.*;
import net.minecraft.client.resources.model.geometry.*;
import net.minecraft.client.resources.model.sprite.*;
public interface ResolvedModel extends ModelDebugName {
	UnbakedModel wrapped();
	ResolvedModel parent();
	default TextureSlots getTopTextureSlots() {
		Map<String, String> slots = new HashMap<>();
		if (parent() != null) slots.putAll(parent().getTopTextureSlots().slots());
		slots.putAll(wrapped().textures());
		return new TextureSlots(slots);
	}
	default QuadCollection bakeTopGeometry(TextureSlots slots, ModelBaker baker, ModelState state) {
		for (ResolvedModel m = this; m != null; m = m.parent()) if (m.wrapped().geometry() != null) return m.wrapped().geometry().bake(slots, baker, state, this);
		return new QuadCollection.Builder().build();
	}
}
