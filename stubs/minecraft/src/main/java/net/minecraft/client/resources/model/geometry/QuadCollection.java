// Stand-in for Minecraft's QuadCollection (baked quads, unculled and per cull face).
package net.minecraft.client.resources.model.geometry;

import java.util.*;
import net.minecraft.core.Direction;
import org.jetbrains.annotations.Nullable;

public final class QuadCollection {
    public static final QuadCollection EMPTY = new Builder().build();
    private final List<BakedQuad> unculled;
    private final Map<Direction, List<BakedQuad>> culled;

    private QuadCollection(List<BakedQuad> unculled, Map<Direction, List<BakedQuad>> culled) { this.unculled = unculled; this.culled = culled; }
    public List<BakedQuad> getQuads(@Nullable Direction side) { return side == null ? unculled : culled.getOrDefault(side, List.of()); }
    public List<BakedQuad> getAll() {
        List<BakedQuad> all = new ArrayList<>(unculled);
        culled.values().forEach(all::addAll);
        return all;
    }

    public static final class Builder {
        private final List<BakedQuad> unculled = new ArrayList<>();
        private final Map<Direction, List<BakedQuad>> culled = new EnumMap<>(Direction.class);

        public Builder addUnculledFace(BakedQuad quad) { unculled.add(quad); return this; }
        public Builder addCulledFace(Direction side, BakedQuad quad) { culled.computeIfAbsent(side, d -> new ArrayList<>()).add(quad); return this; }
        public Builder addAll(QuadCollection other) {
            unculled.addAll(other.unculled);
            other.culled.forEach((d, quads) -> quads.forEach(q -> addCulledFace(d, q)));
            return this;
        }
        public QuadCollection build() {
            Map<Direction, List<BakedQuad>> copy = new EnumMap<>(Direction.class);
            culled.forEach((d, quads) -> copy.put(d, List.copyOf(quads)));
            return new QuadCollection(List.copyOf(unculled), copy);
        }
    }
}
