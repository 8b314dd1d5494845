// Stand-in for Minecraft's ClientboundBlockEntityDataPacket (a block entity's update tag for clients).
package net.minecraft.network.protocol.game;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.protocol.*;
import net.minecraft.world.level.block.entity.*;
public class ClientboundBlockEntityDataPacket implements Packet<ClientGamePacketListener> {
	private final BlockPos pos;
	private final BlockEntityType<?> type;
	private final CompoundTag tag;
	public ClientboundBlockEntityDataPacket(BlockPos pos, BlockEntityType<?> type, CompoundTag tag) { this.pos = pos; this.type = type; this.tag = tag; }
	public static ClientboundBlockEntityDataPacket create(BlockEntity be) { return new ClientboundBlockEntityDataPacket(be.getBlockPos(), be.getType(), be.getUpdateTag(be.getLevel().registryAccess())); }
	public BlockPos getPos() { return pos; }
	public BlockEntityType<?> getType() { return type; }
	public CompoundTag getTag() { return tag; }
	public void handle(ClientGamePacketListener listener) { listener.handleBlockEntityData(this); }
}
