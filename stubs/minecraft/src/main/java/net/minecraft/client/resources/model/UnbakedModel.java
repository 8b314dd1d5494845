// Stand-in for Minecraft's UnbakedModel.
package net.minecraft.client.resources.model;
import java.util.*;
import net.minecraft.client.resources.model.geometry.*;
import net.minecraft.resources.*;
public interface UnbakedModel {
	default Identifier parent() { return null; }
	default UnbakedGeometry geometry() { return null; }
	default Map<String, String> textures() { return Map.of(); }
}
