// Stand-in for Minecraft's CuboidModel (reads what the project's model JSON holds: faces with texture and tint index, no uv/cullface/rotation).
package net.minecraft.client.resources.model.cuboid;
import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.client.resources.model.geometry.*;
import net.minecraft.client.resources.model.sprite.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import org.joml.*;
public record CuboidModel(Identifier parent, UnbakedGeometry geometry, Map<String, String> textures) implements UnbakedModel {
	private static final String CORNERS = "001000100101010011111110110100000010011001101111010000001011111101100110";
	public static CuboidModel fromStream(Reader reader) {
		JsonObject json = GsonHelper.parse(reader);
		Map<String, String> textures = json.has("textures") ? new Gson().fromJson(json.get("textures"), Map.class) : Map.of();
		JsonArray elements = json.getAsJsonArray("elements");
		return new CuboidModel(json.has("parent") ? Identifier.parse(json.get("parent").getAsString()) : null,
				elements == null ? null : (slots, baker, state, name) -> bake(elements, slots, state.transformation().getMatrix()), textures);
	}
	private static QuadCollection bake(JsonArray elements, TextureSlots slots, Matrix4f m) {
		QuadCollection.Builder out = new QuadCollection.Builder();
		for (JsonElement e : elements) {
			float[] from = vec(e, "from"), to = vec(e, "to");
			for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().getAsJsonObject("faces").entrySet()) {
				Direction dir = Direction.byName(f.getKey());
				JsonObject face = f.getValue().getAsJsonObject();
				Vector3f[] p = new Vector3f[4];
				for (int i = 0; i < 4; i++) {
					p[i] = new Vector3f();
					for (int k = 0; k < 3; k++) p[i].setComponent(k, (CORNERS.charAt(dir.ordinal() * 12 + i * 3 + k) == '1' ? to : from)[k] / 16 - 0.5F);
					m.transformPosition(p[i]).add(0.5F, 0.5F, 0.5F);
				}
				Vector3f n = m.transformDirection(new Vector3f(dir.getStepX(), dir.getStepY(), dir.getStepZ()));
				// Every face is shaded, emits no light and gets the same fixed texture coordinates
				// whatever the JSON says, unlike Minecraft, which reads shade, light emission and
				// uv from each element and face.
				out.addUnculledFace(new BakedQuad(p[0], p[1], p[2], p[3], 0, 0x41800000L, 0x4180000041800000L, 0x4180000000000000L, Direction.getApproximateNearest(n.x, n.y, n.z),
						new BakedQuad.MaterialInfo(slots.getMaterial(face.get("texture").getAsString()).bake(), face.has("tintindex") ? face.get("tintindex").getAsInt() : -1, true, 0)));
			}
		}
		return out.build();
	}
	private static float[] vec(JsonElement e, String key) {
		JsonArray a = e.getAsJsonObject().getAsJsonArray(key);
		return new float[]{a.get(0).getAsFloat(), a.get(1).getAsFloat(), a.get(2).getAsFloat()};
	}
}
