// Stand-in for Minecraft's ResolvedModel.
package net.minecraft.client.resources.model;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.block.dispatch.ModelState;
import net.minecraft.client.resources.model.geometry.QuadCollection;
import net.minecraft.client.resources.model.sprite.TextureSlots;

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
