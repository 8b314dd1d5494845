// Stand-in for Minecraft's CuboidModel (block model JSON: parent, textures, elements with faces).
package net.minecraft.client.resources.model.cuboid;

import com.google.gson.*;
import java.io.Reader;
import java.util.*;
import net.minecraft.client.renderer.block.dispatch.ModelState;
import net.minecraft.client.resources.model.UnbakedModel;
import net.minecraft.client.resources.model.geometry.*;
import net.minecraft.client.resources.model.sprite.TextureSlots;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public record CuboidModel(@Nullable Identifier parent, @Nullable UnbakedGeometry geometry, Map<String, String> textures) implements UnbakedModel {
    public static CuboidModel fromStream(Reader reader) {
        JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
        Map<String, String> textures = new HashMap<>();
        if (json.has("textures")) json.getAsJsonObject("textures").entrySet().forEach(e -> textures.put(e.getKey(), e.getValue().getAsString()));
        JsonArray elements = json.has("elements") ? json.getAsJsonArray("elements") : null;
        return new CuboidModel(json.has("parent") ? Identifier.parse(json.get("parent").getAsString()) : null,
                elements == null ? null : (slots, baker, state, name) -> bake(elements, slots, state), textures);
    }

    private static QuadCollection bake(JsonArray elements, TextureSlots slots, ModelState state) {
        QuadCollection.Builder out = new QuadCollection.Builder();
        Matrix4f m = state.transformation().getMatrix();
        for (JsonElement e : elements) {
            JsonObject el = e.getAsJsonObject();
            float[] f = vec(el.getAsJsonArray("from")), t = vec(el.getAsJsonArray("to"));
            for (Map.Entry<String, JsonElement> fe : el.getAsJsonObject("faces").entrySet()) {
                Direction dir = Direction.valueOf(fe.getKey().toUpperCase(Locale.ROOT));
                JsonObject face = fe.getValue().getAsJsonObject();
                float[][] c = corners(dir, f, t);
                float[] uv = face.has("uv") ? vec(face.getAsJsonArray("uv")) : new float[]{0, 0, 16, 16};
                Vector3f[] p = new Vector3f[4];
                for (int i = 0; i < 4; i++) { // element space (1/16) → block units, then the model state about the block centre
                    Vector3f v = new Vector3f(c[i]).div(16).sub(0.5F, 0.5F, 0.5F);
                    p[i] = m.transformPosition(v).add(0.5F, 0.5F, 0.5F);
                }
                BakedQuad.MaterialInfo info = new BakedQuad.MaterialInfo(slots.getMaterial(face.has("texture") ? face.get("texture").getAsString() : "#missing").bake(),
                        face.has("tintindex") ? face.get("tintindex").getAsInt() : -1, true, 0);
                BakedQuad quad = new BakedQuad(p[0], p[1], p[2], p[3], BakedQuad.packUV(uv[0], uv[1]), BakedQuad.packUV(uv[0], uv[3]),
                        BakedQuad.packUV(uv[2], uv[3]), BakedQuad.packUV(uv[2], uv[1]), turn(m, dir), info);
                if (face.has("cullface")) out.addCulledFace(turn(m, Direction.valueOf(face.get("cullface").getAsString().toUpperCase(Locale.ROOT))), quad);
                else out.addUnculledFace(quad);
            }
        }
        return out.build();
    }

    private static Direction turn(Matrix4f m, Direction d) {
        Vector3f n = m.transformDirection(new Vector3f(d.getUnitVec3i().getX(), d.getUnitVec3i().getY(), d.getUnitVec3i().getZ()));
        return Direction.getApproximateNearest(n.x(), n.y(), n.z());
    }

    private static float[] vec(JsonArray a) {
        float[] v = new float[a.size()];
        for (int i = 0; i < v.length; i++) v[i] = a.get(i).getAsFloat();
        return v;
    }

    // The four corners of a face, counter-clockwise seen from outside, starting top-left.
    private static float[][] corners(Direction d, float[] f, float[] t) {
        float x0 = f[0], y0 = f[1], z0 = f[2], x1 = t[0], y1 = t[1], z1 = t[2];
        return switch (d) {
            case DOWN -> new float[][]{{x0, y0, z1}, {x0, y0, z0}, {x1, y0, z0}, {x1, y0, z1}};
            case UP -> new float[][]{{x0, y1, z0}, {x0, y1, z1}, {x1, y1, z1}, {x1, y1, z0}};
            case NORTH -> new float[][]{{x1, y1, z0}, {x1, y0, z0}, {x0, y0, z0}, {x0, y1, z0}};
            case SOUTH -> new float[][]{{x0, y1, z1}, {x0, y0, z1}, {x1, y0, z1}, {x1, y1, z1}};
            case WEST -> new float[][]{{x0, y1, z0}, {x0, y0, z0}, {x0, y0, z1}, {x0, y1, z1}};
            case EAST -> new float[][]{{x1, y1, z1}, {x1, y0, z1}, {x1, y0, z0}, {x1, y1, z0}};
        };
    }
}
