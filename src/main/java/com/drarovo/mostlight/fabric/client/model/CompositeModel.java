/*
 * Bakes a composite model by treating each named child as its own resolved model. geometry() hands
 * back bake, which wraps every child with inline. It then bakes each child's top geometry with
 * that child's own texture slots and the shared ModelState, and appends the quads into one
 * collection in list order. Children's parent ids must already be resolvable through the baker,
 * and LampModelPlugin ensures this by registering them as dependencies.
 */
package com.drarovo.mostlight.fabric.client.model;

import java.util.List;

import net.fabricmc.fabric.api.client.model.loading.v1.wrapper.WrapperUnbakedModel;
import net.minecraft.client.renderer.block.dispatch.ModelState;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ModelDebugName;
import net.minecraft.client.resources.model.ResolvedModel;
import net.minecraft.client.resources.model.UnbakedModel;
import net.minecraft.client.resources.model.geometry.QuadCollection;
import net.minecraft.client.resources.model.geometry.UnbakedGeometry;
import net.minecraft.client.resources.model.sprite.TextureSlots;

import org.jetbrains.annotations.Nullable;

/**
 * {@code neoforge:composite} rebuilt from its children: each child is baked with its own
 * texture slots and the quads are collected into one geometry.
 */
final class CompositeModel extends WrapperUnbakedModel {
	private final String name;
	private final List<Child> children;

	record Child(String name, UnbakedModel model) {}

	CompositeModel(String name, UnbakedModel root, List<Child> children) {
		super(root);
		this.name = name;
		this.children = children;
	}

	List<Child> children() {
		return children;
	}

	public UnbakedGeometry geometry() {
		return this::bake;
	}

	/**
	 * The composite's own texture slots are ignored, because each child brings its own.
	 */
	private QuadCollection bake(TextureSlots ignored, ModelBaker baker, ModelState state, ModelDebugName debugName) {
		QuadCollection.Builder quads = new QuadCollection.Builder();

		for (Child child : children) {
			ResolvedModel model = inline(child, baker);
			quads.addAll(model.bakeTopGeometry(model.getTopTextureSlots(), baker, state));
		}

		return quads.build();
	}

	/**
	 * Wraps a child as a resolved model whose parent is looked up through the baker.
	 */
	private ResolvedModel inline(Child child, ModelBaker baker) {
		UnbakedModel model = child.model();
		// The parent is looked up once, when the child is wrapped, and a child without a parent
		// gets a null parent.
		ResolvedModel parent = model.parent() == null ? null : baker.getModel(model.parent());
		// For example, composite mostlight:lamp with child base gives mostlight:lamp_base.
		String debugName = this.name + "_" + child.name();

		return new ResolvedModel() {
			@Override
			public UnbakedModel wrapped() {
				return model;
			}

			@Nullable
			@Override
			public ResolvedModel parent() {
				return parent;
			}

			@Override
			public String debugName() {
				return debugName;
			}
		};
	}
}
