// Stand-in for Fabric Loader's FabricLoader; the loader itself is standin.fabric.FabricHooks.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.List;
import standin.fabric.FabricHooks;

public interface FabricLoader {
    static FabricLoader getInstance() { return FabricHooks.INSTANCE; }
    boolean isModLoaded(String id);
    Path getConfigDir();
    boolean isDevelopmentEnvironment();
    <T> List<T> getEntrypoints(String key, Class<T> type);
}
