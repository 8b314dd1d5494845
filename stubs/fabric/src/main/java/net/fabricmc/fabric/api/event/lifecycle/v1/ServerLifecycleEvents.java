// Stand-in for Fabric API's ServerLifecycleEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public interface ServerLifecycleEvents {
    Event<ServerStarted> SERVER_STARTED = new Event<>();
    Event<SyncDataPackContents> SYNC_DATA_PACK_CONTENTS = new Event<>();
    interface ServerStarted { void onServerStarted(MinecraftServer server); }
    interface SyncDataPackContents { void onSyncDataPackContents(ServerPlayer player, boolean joined); }
}
