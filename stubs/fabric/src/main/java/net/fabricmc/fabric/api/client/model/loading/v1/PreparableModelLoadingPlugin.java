// Stand-in for Fabric API's PreparableModelLoadingPlugin: standin.fabric.FabricStart runs the registered ones on each model load.
package net.fabricmc.fabric.api.client.model.loading.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import net.minecraft.server.packs.resources.PreparableReloadListener;

public interface PreparableModelLoadingPlugin<T> {
    List<BiConsumer<PreparableReloadListener.SharedState, ModelLoadingPlugin.Context>> PLUGINS = new ArrayList<>();
    void initialize(T data, ModelLoadingPlugin.Context context);
    interface DataLoader<T> { CompletableFuture<T> load(PreparableReloadListener.SharedState state, Executor executor); }
    // The data loads at once (direct executor), then the plugin's init runs on the load's context.
    static <T> void register(DataLoader<T> loader, PreparableModelLoadingPlugin<T> plugin) { PLUGINS.add((state, context) -> plugin.initialize(loader.load(state, Runnable::run).join(), context)); }
}
