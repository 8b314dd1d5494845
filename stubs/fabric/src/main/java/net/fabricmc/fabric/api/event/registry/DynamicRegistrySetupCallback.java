// Stand-in for Fabric API's DynamicRegistrySetupCallback and its DynamicRegistryView.
package net.fabricmc.fabric.api.event.registry;

import java.util.Optional;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;

public interface DynamicRegistrySetupCallback {
    Event<DynamicRegistrySetupCallback> EVENT = new Event<>();
    void onRegistrySetup(DynamicRegistryView registryView);

    record DynamicRegistryView(RegistryAccess access) {
        public <T> Optional<Registry<T>> getOptional(ResourceKey<? extends Registry<? extends T>> key) { return access.lookup(key); }
    }
}
