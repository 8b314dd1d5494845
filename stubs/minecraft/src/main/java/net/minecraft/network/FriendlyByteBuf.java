// Stand-in for Minecraft's FriendlyByteBuf: a netty ByteBuf with Minecraft's string format.
package net.minecraft.network;
import io.netty.buffer.*;
import java.nio.charset.*;
public class FriendlyByteBuf extends WrappedByteBuf {
	public FriendlyByteBuf(ByteBuf source) { super(source); }
	/**
	 * No maximum length is checked here, unlike Minecraft's readUtf.
	 */
	public static String readUtf(ByteBuf buf) { int n = VarInt.read(buf); String s = buf.toString(buf.readerIndex(), n, StandardCharsets.UTF_8); buf.skipBytes(n); return s; }
	public static void writeUtf(ByteBuf buf, String s) { byte[] b = s.getBytes(StandardCharsets.UTF_8); VarInt.write(buf, b.length); buf.writeBytes(b); }
}
