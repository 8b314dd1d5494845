// Stand-in for Minecraft's ServerboundContainerButtonClickPacket: a click on a menu button, sent by the client.
package net.minecraft.network.protocol.game;
import net.minecraft.network.protocol.*;
import net.minecraft.server.network.*;
public record ServerboundContainerButtonClickPacket(int containerId, int buttonId) implements Packet<ServerGamePacketListenerImpl> {
	public void handle(ServerGamePacketListenerImpl listener) { listener.handleContainerButtonClick(this); }
}
