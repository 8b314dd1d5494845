// Stand-in for Fabric API's PreparableModelLoadingPlugin: run by standin.fabric.FabricHooks on each model load.
package net.fabricmc.fabric.api.client.model.loading.v1;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import standin.fabric.FabricHooks;

public interface PreparableModelLoadingPlugin<T> {
    void initialize(T data, ModelLoadingPlugin.Context context);
    interface DataLoader<T> { CompletableFuture<T> load(PreparableReloadListener.SharedState state, Executor executor); }
    static <T> void register(DataLoader<T> loader, PreparableModelLoadingPlugin<T> plugin) {
        FabricHooks.MODEL_PLUGINS.add((state, executor) -> loader.load(state, executor).thenApply(data -> context -> plugin.initialize(data, context)));
    }
}
