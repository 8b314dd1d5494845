// Stand-in for Fabric API's ServerLifecycleEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;
import net.fabricmc.fabric.api.event.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
public interface ServerLifecycleEvents {
	Event<ServerStarted> SERVER_STARTED = new Event<>();
	Event<SyncDataPackContents> SYNC_DATA_PACK_CONTENTS = new Event<>();
	interface ServerStarted { void onServerStarted(MinecraftServer server); }
	interface SyncDataPackContents { void onSyncDataPackContents(ServerPlayer player, boolean joined); }
}
