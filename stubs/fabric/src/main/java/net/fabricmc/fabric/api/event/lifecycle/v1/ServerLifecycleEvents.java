// Stand-in for Fabric API's ServerLifecycleEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class ServerLifecycleEvents {
    private ServerLifecycleEvents() {}
    public static final Event<ServerStarted> SERVER_STARTED = new Event<>();
    public static final Event<SyncDataPackContents> SYNC_DATA_PACK_CONTENTS = new Event<>();
    public interface ServerStarted { void onServerStarted(MinecraftServer server); }
    public interface SyncDataPackContents { void onSyncDataPackContents(ServerPlayer player, boolean joined); }
}
