// Stand-in for Minecraft's Connection: only the netty channel (an in-memory one; nothing goes over a wire).
package net.minecraft.network;

import io.netty.channel.Channel;
import io.netty.channel.embedded.EmbeddedChannel;
import net.minecraft.network.protocol.Packet;

public class Connection {
    public Channel channel = new EmbeddedChannel();

    public Channel channel() { return channel; }
    // the listener at the other end (in process): what send hands each packet to; none = nobody listening
    private PacketListener remote;
    public void setRemote(PacketListener remote) { this.remote = remote; }
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void send(Packet<?> packet) { if (remote != null) ((Packet) packet).handle(remote); }
}
