// Stand-in for Minecraft's UnbakedModel (a model as read from JSON: parent, geometry, texture slots).
package net.minecraft.client.resources.model;

import java.util.Map;
import net.minecraft.client.resources.model.geometry.UnbakedGeometry;
import net.minecraft.resources.Identifier;
import org.jetbrains.annotations.Nullable;

public interface UnbakedModel {
    default @Nullable Identifier parent() { return null; }
    default @Nullable UnbakedGeometry geometry() { return null; }
    default Map<String, String> textures() { return Map.of(); }
}
