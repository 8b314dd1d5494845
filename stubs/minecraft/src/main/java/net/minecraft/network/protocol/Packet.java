// Stand-in for Minecraft's Packet (handed to its listener in process).
package net.minecraft.network.protocol;
import net.minecraft.network.*;
public interface Packet<T extends PacketListener> {
	void handle(T listener);
}
