// Stand-in for Fabric API's ClientBlockEntityEvents.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;
import net.fabricmc.fabric.api.event.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.world.level.block.entity.*;
public interface ClientBlockEntityEvents {
	Event<Load> BLOCK_ENTITY_LOAD = new Event<>();
	interface Load { void onLoad(BlockEntity blockEntity, ClientLevel level); }
}
