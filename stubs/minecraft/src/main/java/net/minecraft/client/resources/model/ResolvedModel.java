// Stand-in for Minecraft's ResolvedModel (a model with its parent chain resolved).
package net.minecraft.client.resources.model;

import java.util.*;
import net.minecraft.client.renderer.block.dispatch.ModelState;
import net.minecraft.client.resources.model.geometry.QuadCollection;
import net.minecraft.client.resources.model.geometry.UnbakedGeometry;
import net.minecraft.client.resources.model.sprite.TextureSlots;
import org.jetbrains.annotations.Nullable;

public interface ResolvedModel extends ModelDebugName {
    UnbakedModel wrapped();
    @Nullable ResolvedModel parent();

    default @Nullable UnbakedGeometry getTopGeometry() {
        for (ResolvedModel m = this; m != null; m = m.parent()) if (m.wrapped().geometry() != null) return m.wrapped().geometry();
        return null;
    }
    default TextureSlots getTopTextureSlots() {
        Deque<ResolvedModel> chain = new ArrayDeque<>();
        for (ResolvedModel m = this; m != null; m = m.parent()) chain.push(m);
        Map<String, String> slots = new HashMap<>();
        chain.forEach(m -> slots.putAll(m.wrapped().textures())); // children override their parents
        return new TextureSlots(slots);
    }
    default QuadCollection bakeTopGeometry(TextureSlots slots, ModelBaker baker, ModelState state) {
        UnbakedGeometry geometry = getTopGeometry();
        return geometry == null ? QuadCollection.EMPTY : geometry.bake(slots, baker, state, this);
    }
}
