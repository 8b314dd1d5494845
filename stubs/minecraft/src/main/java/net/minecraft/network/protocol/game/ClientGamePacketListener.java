// Stand-in for Minecraft's ClientGamePacketListener (the client's side of the game packets).
package net.minecraft.network.protocol.game;
import net.minecraft.network.*;
public interface ClientGamePacketListener extends PacketListener {
	void handleBlockEntityData(ClientboundBlockEntityDataPacket packet);
	void handleBlockUpdate(ClientboundBlockUpdatePacket packet);
	void handleOpenScreen(ClientboundOpenScreenPacket packet);
}
