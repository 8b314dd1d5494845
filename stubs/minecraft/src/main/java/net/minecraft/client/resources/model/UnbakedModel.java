// Stand-in for Minecraft's UnbakedModel.
package net.minecraft.client.resources.model;

import java.util.Map;
import net.minecraft.client.resources.model.geometry.UnbakedGeometry;
import net.minecraft.resources.Identifier;

public interface UnbakedModel {
    default Identifier parent() { return null; }
    default UnbakedGeometry geometry() { return null; }
    default Map<String, String> textures() { return Map.of(); }
}
