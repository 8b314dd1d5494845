// Stand-in host: moves mod payloads between the in-process client and server through their stream codecs.
package standin;
import com.mojang.logging.*;
import io.netty.buffer.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
public final class Network {
	private static final class Channel {
		StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload> codec;
		BiConsumer<CustomPacketPayload, ServerPlayer> receiver;
	}
	private static final Map<Identifier, Channel> TO_SERVER = new ConcurrentHashMap<>(), TO_CLIENT = new ConcurrentHashMap<>();
	private static Channel channel(boolean toServer, CustomPacketPayload.Type<?> type) { return (toServer ? TO_SERVER : TO_CLIENT).computeIfAbsent(type.id(), id -> new Channel()); }
	@SuppressWarnings("unchecked")
	public static <T extends CustomPacketPayload> void register(boolean toServer, CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
		Channel c = channel(toServer, type);
		if (c.codec != null) throw new IllegalArgumentException("Payload " + type.id() + " is already registered");
		c.codec = (StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>) codec;
	}
	@SuppressWarnings("unchecked")
	public static <T extends CustomPacketPayload> void receiver(boolean toServer, CustomPacketPayload.Type<T> type, BiConsumer<T, ServerPlayer> handler) {
		channel(toServer, type).receiver = (BiConsumer<CustomPacketPayload, ServerPlayer>) handler;
	}
	public static boolean knows(boolean toServer, CustomPacketPayload.Type<?> type) { Channel c = channel(toServer, type); return c.codec != null && c.receiver != null; }
	public static void toServer(ServerPlayer sender, CustomPacketPayload p) { deliver(true, sender, p); }
	public static void toClient(ServerPlayer to, CustomPacketPayload p) { deliver(false, to, p); }
	private static void deliver(boolean toServer, ServerPlayer player, CustomPacketPayload p) {
		Channel c = channel(toServer, p.type());
		if (c.codec == null) throw new IllegalStateException("Unregistered " + (toServer ? "serverbound" : "clientbound") + " payload " + p.type().id());
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), player.level().registryAccess());
		c.codec.encode(buf, p);
		CustomPacketPayload copy = c.codec.decode(buf);
		if (buf.isReadable()) throw new IllegalStateException("Payload " + p.type().id() + " left " + buf.readableBytes() + " bytes unread");
		if (c.receiver == null) LogUtils.getLogger().warn("No receiver for payload {}", p.type().id());
		else c.receiver.accept(copy, player);
	}
}
