// Stand-in for Fabric API's DynamicRegistrySetupCallback and its DynamicRegistryView.
package net.fabricmc.fabric.api.event.registry;
import java.util.*;
import net.fabricmc.fabric.api.event.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
public interface DynamicRegistrySetupCallback {
	Event<DynamicRegistrySetupCallback> EVENT = new Event<>();
	void onRegistrySetup(DynamicRegistryView registryView);
	record DynamicRegistryView(RegistryAccess access) {
		public <T> Optional<Registry<T>> getOptional(ResourceKey<? extends Registry<? extends T>> key) { return access.lookup(key); }
	}
}
