// Stand-in for Minecraft's ModelManager/ModelBakery: reads the classpath model JSON, runs the loader's model hooks, bakes every block state.
package net.minecraft.client.resources.model;

import com.mojang.logging.LogUtils;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.block.dispatch.*;
import net.minecraft.client.resources.model.cuboid.CuboidModel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import standin.Hooks;

public class ModelManager implements ModelBaker {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final UnbakedModel MISSING = new UnbakedModel() {};
    private final Map<Identifier, UnbakedModel> unbaked = new HashMap<>();
    private final Map<Identifier, ResolvedModel> resolved = new HashMap<>();
    private final Map<SharedOperationKey<?>, Object> shared = new HashMap<>();
    private final Map<BlockState, BlockStateModel> blockModels = new HashMap<>();

    public void reload(ResourceManager resources) {
        Hooks.get().modelsPrepare(resources);
        resources.listResources("models", id -> id.getPath().endsWith(".json")).forEach((file, resource) -> {
            String path = file.getPath();
            Identifier id = Identifier.fromNamespaceAndPath(file.getNamespace(), path.substring("models/".length(), path.length() - ".json".length()));
            try (Reader reader = resource.openAsReader()) {
                unbaked.put(id, Hooks.get().modifyModelOnLoad(id, CuboidModel.fromStream(reader)));
            } catch (IOException | RuntimeException e) {
                LOGGER.error("Couldn't load model {}", file, e);
            }
        });
        Hooks.get().resolveExtraModels(id -> { if (!unbaked.containsKey(id)) LOGGER.warn("Missing model dependency {}", id); });
        for (Block block : BuiltInRegistries.BLOCK) {
            Identifier key = BuiltInRegistries.BLOCK.getKey(block);
            for (BlockState state : block.getStateDefinition().getPossibleStates()) {
                Identifier id = modelId(key, state);
                if (id == null) continue;
                ResolvedModel model = getModel(id);
                BlockStateModel baked = new SingleVariant(model.bakeTopGeometry(model.getTopTextureSlots(), this, ModelState.IDENTITY), true,
                        model.getTopTextureSlots().getMaterial("#particle").bake());
                baked = Hooks.get().modifyBlockModelAfterBake(baked, state, this);
                if (baked != null) blockModels.put(state, baked);
            }
        }
        Hooks.get().bakeExtraModels(this);
        LOGGER.info("Loaded {} models, baked {} block state models", unbaked.size(), blockModels.size());
    }

    // block/<path>, or block/<path>_on for a state whose "lit" property is true when that model exists
    private @Nullable Identifier modelId(Identifier block, BlockState state) {
        Identifier plain = Identifier.fromNamespaceAndPath(block.getNamespace(), "block/" + block.getPath());
        for (Property<?> p : state.getProperties())
            if (p.getName().equals("lit") && Boolean.TRUE.equals(state.getValue(p))) {
                Identifier on = Identifier.fromNamespaceAndPath(block.getNamespace(), "block/" + block.getPath() + "_on");
                if (unbaked.containsKey(on)) return on;
            }
        return unbaked.containsKey(plain) ? plain : null;
    }

    public Map<BlockState, BlockStateModel> getBlockStateModelSet() { return blockModels; }

    @Override public ResolvedModel getModel(Identifier id) {
        ResolvedModel done = resolved.get(id);
        if (done != null) return done;
        UnbakedModel model = unbaked.get(id);
        if (model == null) LOGGER.warn("Missing model {}", id);
        UnbakedModel m = model == null ? MISSING : model;
        ResolvedModel parent = m.parent() == null || m.parent().equals(id) ? null : getModel(m.parent());
        ResolvedModel out = new Resolved(m, parent, id.toString());
        resolved.put(id, out);
        return out;
    }

    @SuppressWarnings("unchecked")
    @Override public <T> T compute(SharedOperationKey<T> key) {
        Object value = shared.get(key);
        if (value == null) shared.put(key, value = key.compute(this));
        return (T) value;
    }

    private record Resolved(UnbakedModel wrapped, @Nullable ResolvedModel parent, String debugName) implements ResolvedModel {}
}
