// Stand-in for Fabric API's ServerBlockEntityEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;
import net.fabricmc.fabric.api.event.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.block.entity.*;
public interface ServerBlockEntityEvents {
	Event<Load> BLOCK_ENTITY_LOAD = new Event<>();
	interface Load { void onLoad(BlockEntity blockEntity, ServerLevel level); }
}
