// Stand-in for Minecraft's ServerGamePacketListenerImpl: what the server does with a player's packets.
package net.minecraft.server.network;
import net.minecraft.network.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
public class ServerGamePacketListenerImpl extends ServerCommonPacketListenerImpl {
	public final ServerPlayer player;
	public ServerGamePacketListenerImpl(MinecraftServer server, Connection connection, ServerPlayer player) { super(server, connection); this.player = player; player.connection = this; }
	public void handleContainerButtonClick(ServerboundContainerButtonClickPacket packet) {
		// No spectator check here, and no broadcastChanges after a true click, unlike Minecraft.
		if (player.containerMenu.containerId == packet.containerId() && player.containerMenu.stillValid(player)) player.containerMenu.clickMenuButton(player, packet.buttonId());
	}
}
