// Stand-in for Minecraft's ServerPlayer: a player on the server, with its connection and open menu.
package net.minecraft.server.level;
import com.mojang.authlib.*;
import java.util.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.server.*;
import net.minecraft.server.network.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
public class ServerPlayer extends Player {
	public ServerGamePacketListenerImpl connection;
	private int containerCounter;
	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) { super(level, profile); }
	public ServerLevel level() { return (ServerLevel) super.level(); }
	public OptionalInt openMenu(MenuProvider provider) {
		if (containerMenu != inventoryMenu) closeContainer();
		containerCounter = containerCounter % 100 + 1;
		// A null menu isn't handled here; Minecraft's openMenu returns empty then.
		containerMenu = provider.createMenu(containerCounter, getInventory(), this);
		if (connection != null) connection.send(new ClientboundOpenScreenPacket(containerCounter, containerMenu.getType(), provider.getDisplayName()));
		return OptionalInt.of(containerCounter);
	}
	public boolean teleportTo(ServerLevel level, double x, double y, double z, Set<Relative> relative, float yaw, float pitch, boolean resetCamera) {
		// Another level fails here, while Minecraft moves the player across levels.
		if (level != level()) return false;
		teleportTo(x, y, z);
		setYRot(yaw);
		setXRot(pitch);
		return true;
	}
}
