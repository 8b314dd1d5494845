// Stand-in for Minecraft's BlockRenderDispatcher and ModelManager (loads the classpath block models and bakes each state's blockstate variant).
package net.minecraft.client.renderer.block;
import com.google.gson.*;
import com.mojang.math.*;
import java.io.*;
import java.util.*;
import net.minecraft.client.renderer.block.dispatch.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.client.resources.model.cuboid.*;
import net.minecraft.client.resources.model.geometry.*;
import net.minecraft.client.resources.model.sprite.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import standin.*;
/**
 * Bakes from classpath assets: only variants files are read, not multipart ones, and only each
 * variant's model and y rotation, where Minecraft also applies x rotation, uvlock and weighted
 * lists.
 */
public class BlockRenderDispatcher implements ModelBaker {
	private static final BlockStateModel MISSING = new Baked(new QuadCollection.Builder().build(), Material.MISSING.bake());
	private final Map<Identifier, UnbakedModel> unbaked = new HashMap<>();
	private final Map<Identifier, ResolvedModel> resolved = new HashMap<>();
	private final Map<SharedOperationKey<?>, Object> shared = new HashMap<>();
	private final Map<BlockState, BlockStateModel> models = new HashMap<>();
	public BlockStateModel getBlockModel(BlockState state) { return models.getOrDefault(state, MISSING); }
	public void reload() {
		Hooks.get().modelsPrepare(ResourceManager.ASSETS);
		ResourceManager.ASSETS.listResources("models", id -> id.getPath().endsWith(".json")).forEach((file, resource) -> {
			Identifier id = file.withPath(file.getPath().substring(7, file.getPath().length() - 5));
			try (var reader = resource.openAsReader()) {
				unbaked.put(id, Hooks.get().modifyModelOnLoad(id, CuboidModel.fromStream(reader)));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
		Hooks.get().resolveExtraModels(this::getModel);
		Map<Identifier, Resource> blockstates = ResourceManager.ASSETS.listResources("blockstates", id -> id.getPath().endsWith(".json"));
		Map<JsonElement, BlockStateModel> baked = new HashMap<>();
		for (var block : BuiltInRegistries.BLOCK) {
			Identifier key = BuiltInRegistries.BLOCK.getKey(block);
			Resource file = blockstates.get(key.withPath("blockstates/" + key.getPath() + ".json"));
			if (file == null) continue;
			JsonObject variants;
			try (var reader = file.openAsReader()) {
				variants = GsonHelper.getAsJsonObject(GsonHelper.parse(reader), "variants");
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			for (BlockState state : block.getStateDefinition().getPossibleStates()) {
				Set<String> values = new HashSet<>();
				state.getProperties().forEach(p -> values.add(value(p, state)));
				variants.entrySet().stream().filter(v -> v.getKey().isEmpty() || values.containsAll(List.of(v.getKey().split(",")))).findFirst().ifPresent(v -> {
					JsonObject variant = v.getValue().getAsJsonObject();
					BlockStateModel base = baked.computeIfAbsent(variant, k -> {
						ResolvedModel model = getModel(Identifier.parse(GsonHelper.getAsString(variant, "model")));
						// the variant's y rotation, clockwise seen from above, about the block's centre
						Transformation rotation = new Transformation(new Vector3f(), new Quaternionf().rotationY((float) Math.toRadians(-(variant.has("y") ? variant.get("y").getAsInt() : 0))), null, null);
						return new Baked(model.bakeTopGeometry(model.getTopTextureSlots(), this, new ModelState() { public Transformation transformation() { return rotation; } }), model.getTopTextureSlots().getMaterial("#particle").bake());
					});
					models.put(state, Hooks.get().modifyBlockModelAfterBake(base, state, this));
				});
			}
		}
		Hooks.get().bakeExtraModels(this);
	}
	private static <T extends Comparable<T>> String value(Property<T> property, BlockState state) { return property.getName() + "=" + property.getName(state.getValue(property)); }
	public ResolvedModel getModel(Identifier id) {
		ResolvedModel model = resolved.get(id);
		if (model == null) {
			// An id with no model file resolves to an empty model here rather than to Minecraft's
			// missing model.
			UnbakedModel m = unbaked.getOrDefault(id, new UnbakedModel() {});
			resolved.put(id, model = new Resolved(m, m.parent() == null ? null : getModel(m.parent()), id.toString()));
		}
		return model;
	}
	public <T> T compute(SharedOperationKey<T> key) { return (T) shared.computeIfAbsent(key, k -> key.compute(this)); }
	private record Resolved(UnbakedModel wrapped, ResolvedModel parent, String debugName) implements ResolvedModel {}
	private record Baked(QuadCollection quads, Material.Baked particleMaterial) implements BlockStateModel, BlockStateModelPart {
		public void collectParts(RandomSource random, List<BlockStateModelPart> output) { output.add(this); }
		public List<BakedQuad> getQuads(Direction side) { return quads.getQuads(side); }
		public int materialFlags() { return quads.getAll().stream().mapToInt(q -> q.materialInfo().flags()).reduce(0, (a, b) -> a | b); }
	}
}
