/*
 * Wraps a root unbaked model and replaces its geometry with the quads of several other models,
 * each re-lit per tint index. geometry() hands back bake as the geometry. At bake time each part
 * model is fetched from the baker and baked with its own top texture slots under the wrapper's
 * ModelState. Each quad then goes through light and into one shared QuadCollection, keeping the
 * culling side it had. Parts are baked in list order, so their quads come out in that order.
 */
package com.drarovo.mostlight.fabric.client.model;

import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.client.model.loading.v1.wrapper.WrapperUnbakedModel;
import net.minecraft.client.renderer.block.dispatch.ModelState;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ModelDebugName;
import net.minecraft.client.resources.model.ResolvedModel;
import net.minecraft.client.resources.model.UnbakedModel;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.client.resources.model.geometry.QuadCollection;
import net.minecraft.client.resources.model.geometry.UnbakedGeometry;
import net.minecraft.client.resources.model.sprite.TextureSlots;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;

/**
 * {@code mostlight:lit}: bakes each part's model and combines the quads; quads whose tint index is in a
 * part's {@code glow} set give full light, those in its {@code flat} set are not shaded.
 */
final class LitModel extends WrapperUnbakedModel {
	/** Light emitted by glowing quads. */
	private static final int FULL_BRIGHT = 15;
	/**
	 * Baked in this order; an empty list gives a model with no quads at all.
	 */
	private final List<Part> parts;

	/**
	 * model is looked up in the baker by this id; glow and flat hold tint indices, and an index in
	 * both gets full light and also loses shading.
	 */
	record Part(Identifier model, Set<Integer> glow, Set<Integer> flat) {}

	LitModel(UnbakedModel root, List<Part> parts) {
		super(root);
		this.parts = parts;
	}

	/** This replaces the root model's own geometry with the parts' quads. */
	public UnbakedGeometry geometry() {
		// The method reference fits UnbakedGeometry's single bake method, so the root's texture
		// slots arrive as the ignored argument.
		return this::bake;
	}

	/** Each part bakes with its own texture slots, under the lit model's state. */
	private QuadCollection bake(TextureSlots ignored, ModelBaker baker, ModelState state, ModelDebugName debugName) {
		QuadCollection.Builder quads = new QuadCollection.Builder();
		for (Part part : parts) {
			ResolvedModel model = baker.getModel(part.model());
			// Each part uses its own top texture slots rather than those passed in, but the
			// wrapper's state, so a rotation applies to every part alike.
			QuadCollection baked = model.bakeTopGeometry(model.getTopTextureSlots(), baker, state);
			// The null side holds the quads that are never culled, and they stay unculled.
			for (BakedQuad quad : baked.getQuads(null)) {
				quads.addUnculledFace(light(part, quad));
			}
			// Culled quads keep their side, so they are still hidden when that side is covered.
			for (Direction side : Direction.values()) {
				for (BakedQuad quad : baked.getQuads(side)) {
					quads.addCulledFace(side, light(part, quad));
				}
			}
		}
		return quads.build();
	}

	/** The quad with the part's emission and shading for its tint index. */
	private static BakedQuad light(Part part, BakedQuad quad) {
		BakedQuad.MaterialInfo info = quad.materialInfo();
		// Example: with glow {1} and flat {}, a quad of tint index 1 gets emission 15 with shading
		// unchanged, while a quad of tint index 0 is returned as the same object.
		boolean glow = part.glow().contains(info.tintIndex());
		boolean flat = part.flat().contains(info.tintIndex());
		if (!glow && !flat) {
			return quad;
		}
		// Shading can only be turned off here, never on, and emission keeps the quad's own value
		// unless it glows.
		BakedQuad.MaterialInfo lit = new BakedQuad.MaterialInfo(info.sprite(), info.tintIndex(),
				info.shade() && !flat, glow ? FULL_BRIGHT : info.lightEmission());
		// Same positions, UVs and direction; only the material info differs.
		return new BakedQuad(quad.position0(), quad.position1(), quad.position2(), quad.position3(),
				quad.packedUV0(), quad.packedUV1(), quad.packedUV2(), quad.packedUV3(), quad.direction(), lit);
	}
}
