// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;
import com.mojang.authlib.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
public class LocalPlayer extends Player {
	public LocalPlayer(ClientLevel level, GameProfile profile) { super(level, profile); }
	/**
	 * Copies position, rotation and inventory straight from the server player, which Minecraft's
	 * client never holds.
	 */
	public void syncFrom(ServerPlayer server) {
		setPos(server.getX(), server.getY(), server.getZ());
		setYRot(server.getYRot());
		setXRot(server.getXRot());
		var from = server.getInventory();
		for (int i = 0; i < from.getContainerSize(); i++) getInventory().setItem(i, from.getItem(i).copy());
		getInventory().setSelectedSlot(from.getSelectedSlot());
	}
}
