// Stand-in for Fabric API's PreparableModelLoadingPlugin: standin.fabric.FabricStart runs the registered ones on each model load.
package net.fabricmc.fabric.api.client.model.loading.v1;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import net.minecraft.server.packs.resources.*;
public interface PreparableModelLoadingPlugin<T> {
	List<BiConsumer<PreparableReloadListener.SharedState, ModelLoadingPlugin.Context>> PLUGINS = new ArrayList<>();
	void initialize(T data, ModelLoadingPlugin.Context context);
	interface DataLoader<T> { CompletableFuture<T> load(PreparableReloadListener.SharedState state, Executor executor); }
	/**
	 * Loads data synchronously on the caller's thread; Fabric loads it asynchronously during
	 * resource reload.
	 */
	static <T> void register(DataLoader<T> loader, PreparableModelLoadingPlugin<T> plugin) { PLUGINS.add((state, context) -> plugin.initialize(loader.load(state, Runnable::run).join(), context)); }
}
