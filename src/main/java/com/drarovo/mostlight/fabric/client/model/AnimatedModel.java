/*
 * Supplies the animated-lamp model. The unbaked form takes its parent id from the JSON. The baked
 * form wraps the block-state model. When the block entity's render data is Boolean.TRUE, it
 * filters out the quads whose tint index AnimatedLampRenderer.animatedPart accepts and passes the
 * rest on.
 */
package com.drarovo.mostlight.fabric.client.model;

import com.drarovo.mostlight.client.AnimatedLampRenderer;

import java.util.function.Predicate;

import net.fabricmc.fabric.api.client.model.loading.v1.wrapper.WrapperBlockStateModel;
import net.fabricmc.fabric.api.client.model.loading.v1.wrapper.WrapperUnbakedModel;
import net.fabricmc.fabric.api.client.renderer.v1.mesh.QuadEmitter;
import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.resources.model.UnbakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Model of an animated lamp. Its parent is the model named in the JSON; the baked form drops the
 * animated tint parts whenever the block entity reports that it renders them itself.
 */
final class AnimatedModel extends WrapperUnbakedModel {
	private final Identifier model;

	AnimatedModel(UnbakedModel root, Identifier model) {
		super(root);
		this.model = model;
	}

	@Override
	public Identifier parent() {
		return model;
	}

	static final class Baked extends WrapperBlockStateModel {
		Baked(BlockStateModel wrapped) {
			super(wrapped);
		}

		@Override
		public void emitQuads(
			QuadEmitter emitter,
			BlockAndTintGetter level,
			BlockPos pos,
			BlockState state,
			RandomSource random,
			Predicate<Direction> cullTest
		) {
			// Any render data other than Boolean.TRUE, including null, emits every quad unchanged.
			if (!Boolean.TRUE.equals(level.getBlockEntityRenderData(pos))) {
				super.emitQuads(emitter, level, pos, state, random, cullTest);
				return;
			}
			// The transform returns false for animated tint indices, which discards those quads.
			// It is popped right after the wrapped emit so that later emitters are not filtered.
			emitter.pushTransform(quad -> !AnimatedLampRenderer.animatedPart(quad.tintIndex()));
			super.emitQuads(emitter, level, pos, state, random, cullTest);
			emitter.popTransform();
		}

		public Object createGeometryKey(
			BlockAndTintGetter level,
			BlockPos pos,
			BlockState state,
			RandomSource random
		) {
			return null;
		}
	}
}
