// Stand-in for Minecraft's QuadCollection.
package net.minecraft.client.resources.model.geometry;
import java.util.*;
import net.minecraft.core.*;
public record QuadCollection(Map<Direction, List<BakedQuad>> quads) {
	public List<BakedQuad> getQuads(Direction side) { return quads.getOrDefault(side, List.of()); }
	public List<BakedQuad> getAll() { return quads.values().stream().flatMap(List::stream).toList(); }
	public static final class Builder {
		private final Map<Direction, List<BakedQuad>> quads = new HashMap<>();
		public Builder addUnculledFace(BakedQuad quad) { return addCulledFace(null, quad); }
		public Builder addCulledFace(Direction side, BakedQuad quad) { quads.computeIfAbsent(side, d -> new ArrayList<>()).add(quad); return this; }
		public Builder addAll(QuadCollection other) { other.quads.forEach((side, list) -> list.forEach(q -> addCulledFace(side, q))); return this; }
		/**
		 * Keeps the builder's map live, so later adds show; Minecraft builds fixed lists.
		 */
		public QuadCollection build() { return new QuadCollection(quads); }
	}
}
