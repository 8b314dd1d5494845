// Stand-in host: moves mod payloads between the in-process client and server through their stream codecs.
package standin;

import com.mojang.logging.LogUtils;
import io.netty.buffer.Unpooled;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public final class Network {
    private static final class Channel {
        StreamCodec<? super RegistryFriendlyByteBuf, ? extends CustomPacketPayload> codec;
        BiConsumer<CustomPacketPayload, ServerPlayer> receiver;
    }
    private static final Map<Identifier, Channel> TO_SERVER = new ConcurrentHashMap<>(), TO_CLIENT = new ConcurrentHashMap<>();

    private static Channel channel(boolean toServer, CustomPacketPayload.Type<?> type) { return (toServer ? TO_SERVER : TO_CLIENT).computeIfAbsent(type.id(), id -> new Channel()); }
    public static <T extends CustomPacketPayload> void register(boolean toServer, CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
        Channel c = channel(toServer, type);
        if (c.codec != null) throw new IllegalArgumentException("Payload " + type.id() + " is already registered");
        c.codec = codec;
    }
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void receiver(boolean toServer, CustomPacketPayload.Type<T> type, BiConsumer<T, ServerPlayer> handler) {
        channel(toServer, type).receiver = (BiConsumer<CustomPacketPayload, ServerPlayer>) handler;
    }
    // The other side can take this payload: its codec is registered and someone receives it.
    public static boolean knows(boolean toServer, CustomPacketPayload.Type<?> type) {
        Channel c = (toServer ? TO_SERVER : TO_CLIENT).get(type.id());
        return c != null && c.codec != null && c.receiver != null;
    }
    public static void toServer(ServerPlayer sender, CustomPacketPayload p) { deliver(true, sender, p); }
    public static void toClient(ServerPlayer to, CustomPacketPayload p) { deliver(false, to, p); }

    @SuppressWarnings("unchecked")
    private static void deliver(boolean toServer, ServerPlayer player, CustomPacketPayload p) {
        Channel c = (toServer ? TO_SERVER : TO_CLIENT).get(p.type().id());
        if (c == null || c.codec == null) throw new IllegalStateException("Unregistered " + (toServer ? "serverbound" : "clientbound") + " payload " + p.type().id());
        StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload> codec = (StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>) c.codec;
        // What the receiver gets is a fresh copy read back from the bytes, as over a wire.
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), player.level().registryAccess());
        codec.encode(buf, p);
        CustomPacketPayload copy = codec.decode(buf);
        if (buf.isReadable()) throw new IllegalStateException("Payload " + p.type().id() + " left " + buf.readableBytes() + " bytes unread");
        buf.release();
        if (c.receiver == null) LogUtils.getLogger().warn("No receiver for payload {}", p.type().id());
        else c.receiver.accept(copy, player);
    }
}
