// Stand-in for Fabric Loader's FabricLoader; the loader itself is standin.fabric.FabricStart.
package net.fabricmc.loader.api;
import java.nio.file.*;
import standin.fabric.*;
public interface FabricLoader {
	static FabricLoader getInstance() { return FabricStart.INSTANCE; }
	boolean isModLoaded(String id);
	Path getConfigDir();
	boolean isDevelopmentEnvironment();
}
