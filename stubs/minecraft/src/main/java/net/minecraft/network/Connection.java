// Stand-in for Minecraft's Connection: only the netty channel (an in-memory one; nothing goes over a wire).
package net.minecraft.network;
import io.netty.channel.*;
import io.netty.channel.embedded.*;
import net.minecraft.network.protocol.*;
public class Connection {
	public Channel channel = new EmbeddedChannel();
	public Channel channel() { return channel; }
	private PacketListener remote;
	public void setRemote(PacketListener remote) { this.remote = remote; }
	/**
	 * Hands the packet straight to the set listener and does not send it over the channel.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void send(Packet<?> packet) { if (remote != null) ((Packet) packet).handle(remote); }
}
