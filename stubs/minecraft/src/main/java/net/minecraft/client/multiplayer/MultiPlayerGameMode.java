// Stand-in for Minecraft's MultiPlayerGameMode.
package net.minecraft.client.multiplayer;
import net.minecraft.network.*;
import net.minecraft.network.protocol.game.*;
public class MultiPlayerGameMode {
	private final Connection connection;
	public MultiPlayerGameMode(Connection connection) { this.connection = connection; }
	public void handleInventoryButtonClick(int containerId, int buttonId) { connection.send(new ServerboundContainerButtonClickPacket(containerId, buttonId)); }
}
