/*
 * Reads every JSON model in the mostlight namespace off-thread and turns those whose loader field
 * names a known loader into replacement unbaked models, collecting the ids those replacements
 * need. load produces the Models record, which init then uses in three hooks. The first swaps
 * models on load by id, the second registers one extra model that marks every collected
 * dependency, and the third wraps baked block models for light strips and animated lamps. Files
 * without a loader, with an unknown one, or that fail to parse are left to normal loading.
 */
package com.drarovo.mostlight.fabric.client.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.logging.LogUtils;
import com.drarovo.mostlight.block.AnimatedLampBlock;
import com.drarovo.mostlight.block.LightStripBlock;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.client.model.loading.v1.ExtraModelKey;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.model.loading.v1.PreparableModelLoadingPlugin;
import net.fabricmc.fabric.api.client.model.loading.v1.UnbakedExtraModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ResolvableModel;
import net.minecraft.client.resources.model.UnbakedModel;
import net.minecraft.client.resources.model.cuboid.CuboidModel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

/**
 * Loads the {@code mostlight} models that name a custom {@code loader}, replaces them with the
 * matching model classes and wraps the baked lamp and strip block models.
 *
 * <p>Models the replacements depend on are registered through one {@link UnbakedExtraModel} so
 * they are resolved along with the rest.
 */
public final class LampModelPlugin {
	private static final Logger LOGGER = LogUtils.getLogger();

	private LampModelPlugin() {
	}

	/** Replacement models by id, the models they depend on, and strip models by lamp name. */
	private record Models(
		Map<Identifier, UnbakedModel> replacements,
		Set<Identifier> dependencies,
		Map<String, StripModel> strips
	) {
	}

	public static void register() {
		PreparableModelLoadingPlugin.register(LampModelPlugin::load, LampModelPlugin::init);
	}

	/** File IO runs on the reload executor. */
	private static CompletableFuture<Models> load(PreparableReloadListener.SharedState state, Executor executor) {
		return CompletableFuture.supplyAsync(() -> {
			Map<Identifier, UnbakedModel> replacements = new HashMap<>();
			// Shared by all files, so insertion order is kept and a repeated id is stored once.
			Set<Identifier> dependencies = new LinkedHashSet<>();
			Map<String, StripModel> strips = new HashMap<>();
			Map<Identifier, Resource> files = state.resourceManager().listResources(
				"models",
				id -> id.getNamespace().equals("mostlight") && id.getPath().endsWith(".json")
			);

			files.forEach((file, resource) -> {
				String path = file.getPath();
				Identifier id = Identifier.fromNamespaceAndPath(
					file.getNamespace(),
					path.substring("models/".length(), path.length() - ".json".length())
				);

				try (Reader reader = resource.openAsReader()) {
					UnbakedModel replacement = replacement(id, GsonHelper.parse(reader), dependencies);
					if (replacement != null) {
						replacements.put(id, replacement);
						if (replacement instanceof StripModel strip) {
							// Keyed by the lamp name so wrap can find it from a block's registry
							// path, and a second strip for the same lamp replaces the first.
							strips.put(strip.lamp(), strip);
						}
					}
				} catch (IOException | RuntimeException e) {
					LOGGER.error("[MostLight] model {} unreadable", file, e);
				}
			});

			return new Models(replacements, dependencies, strips);
		}, executor);
	}

	private static void init(Models models, ModelLoadingPlugin.Context context) {
		context.modifyModelOnLoad().register((model, ctx) -> {
			// Ids without a replacement keep the model the loader produced.
			UnbakedModel replacement = models.replacements().get(ctx.id());
			return replacement != null ? replacement : model;
		});

		// The extra model exists so that resolveDependencies marks every collected id, which makes
		// those models available through the baker when the replacements bake.
		context.addModel(ExtraModelKey.create(() -> "mostlight:lamp_model_dependencies"), new UnbakedExtraModel<Boolean>() {
			public void resolveDependencies(ResolvableModel.Resolver resolver) {
				models.dependencies().forEach(resolver::markDependency);
			}

			@Override
			public Boolean bake(ModelBaker baker) {
				return Boolean.TRUE;
			}
		});

		context.modifyBlockModelAfterBake().register((model, ctx) -> wrap(models, model, ctx.state().getBlock(), ctx.baker()));
	}

	private static BlockStateModel wrap(Models models, BlockStateModel model, Block block, ModelBaker baker) {
		if (model == null) {
			return null;
		}

		// Strip blocks are checked first. A strip block with no strip model whose lamp equals its
		// registry path, for example red_strip for mostlight:red_strip, keeps its baked model.
		if (block instanceof LightStripBlock) {
			StripModel strip = models.strips().get(BuiltInRegistries.BLOCK.getKey(block).getPath());
			return strip == null ? model : new StripModel.Baked(model, strip.templates(baker));
		}

		if (block instanceof AnimatedLampBlock) {
			return new AnimatedModel.Baked(model);
		}

		return model;
	}

	private static @Nullable UnbakedModel replacement(Identifier id, JsonObject json, Set<Identifier> dependencies) {
		// A missing loader field yields null here, so the file is not replaced.
		String loader = GsonHelper.getAsString(json, "loader", null);
		if (loader == null) {
			return null;
		}

		return switch (loader) {
			case "mostlight:lit" -> lit(json, dependencies);
			case "mostlight:strip" -> strip(json, dependencies);
			// The animated loader parses the JSON without loader and model as the wrapped model,
			// and uses the model field as its parent id.
			case "mostlight:animated" -> new AnimatedModel(
				root(json, "loader", "model"),
				Identifier.parse(GsonHelper.getAsString(json, "model"))
			);
			case "neoforge:composite" -> composite(id, json, dependencies);
			// Unknown loaders are logged and left to normal loading.
			default -> {
				LOGGER.warn("[MostLight] model {}: unknown loader {}", id, loader);
				yield null;
			}
		};
	}

	private static LitModel lit(JsonObject json, Set<Identifier> dependencies) {
		List<LitModel.Part> parts = new ArrayList<>();
		// A missing parts array throws, and load then logs and skips the file.
		for (JsonElement element : GsonHelper.getAsJsonArray(json, "parts")) {
			JsonObject part = element.getAsJsonObject();
			Identifier model = Identifier.parse(GsonHelper.getAsString(part, "model"));
			dependencies.add(model);
			parts.add(new LitModel.Part(model, indices(part, "glow"), indices(part, "flat")));
		}
		return new LitModel(root(json, "loader", "parts"), parts);
	}

	private static CompositeModel composite(Identifier id, JsonObject json, Set<Identifier> dependencies) {
		List<CompositeModel.Child> children = new ArrayList<>();
		for (Map.Entry<String, JsonElement> entry : GsonHelper.getAsJsonObject(json, "children").entrySet()) {
			// An object child is parsed as a full model minus render_type, while a string child
			// only names a parent.
			UnbakedModel child = entry.getValue().isJsonObject()
				? root(entry.getValue().getAsJsonObject(), "render_type")
				: new ParentOnly(Identifier.parse(entry.getValue().getAsString()));
			// Only a non-null parent is registered, since CompositeModel.inline resolves it
			// through the baker.
			if (child.parent() != null) {
				dependencies.add(child.parent());
			}
			children.add(new CompositeModel.Child(entry.getKey(), child));
		}
		return new CompositeModel(id.toString(), root(json, "loader", "children"), children);
	}

	/** A string child is a bare parent reference. */
	private record ParentOnly(Identifier parent) implements UnbakedModel {
	}

	private static StripModel strip(JsonObject json, Set<Identifier> dependencies) {
		List<String> variants = new ArrayList<>();
		// Without a variants array the strip gets one empty-string variant.
		if (json.has("variants")) {
			json.getAsJsonArray("variants").forEach(v -> variants.add(v.getAsString()));
		} else {
			variants.add("");
		}
		StripModel strip = new StripModel(
			root(json, "loader", "lamp", "variants"),
			GsonHelper.getAsString(json, "lamp"),
			variants
		);
		// Every id that StripModel.segments returns is registered as a dependency.
		dependencies.addAll(strip.segments());
		return strip;
	}

	/**
	 * Parses a copy of the JSON, with the given keys removed, as a plain model.
	 */
	private static UnbakedModel root(JsonObject json, String... dropped) {
		// Removing keys from a copy leaves the original intact. This matters because callers read
		// those keys afterwards, as the animated case reads model after root has dropped it.
		JsonObject copy = json.deepCopy();
		for (String key : dropped) {
			copy.remove(key);
		}
		return CuboidModel.fromStream(new StringReader(copy.toString()));
	}

	private static Set<Integer> indices(JsonObject json, String key) {
		Set<Integer> out = new HashSet<>();
		if (json.has(key)) {
			// Duplicate indices collapse into one entry, and each element must be a number.
			json.getAsJsonArray(key).forEach(e -> out.add(e.getAsInt()));
		}
		return out;
	}
}
