// Stand-in for Minecraft's BlockEntity (with the members NeoForge and Fabric API add, marked below).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    private final BlockPos pos;
    private BlockState blockState;
    protected Level level;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.type = type; this.pos = pos.immutable(); blockState = state; }
    public BlockEntityType<?> getType() { return type; }
    public BlockPos getBlockPos() { return pos; }
    public BlockState getBlockState() { return blockState; }
    public void setBlockState(BlockState state) { blockState = state; }
    public Level getLevel() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public void setRemoved() {}
    public void setChanged() {}
    protected void saveAdditional(ValueOutput output) {}
    protected void loadAdditional(ValueInput input) {}
    protected void applyImplicitComponents(ItemStack stack) {}
    public final void applyComponentsFromItemStack(ItemStack stack) { applyImplicitComponents(stack); }
    public final CompoundTag saveWithoutMetadata(HolderLookup.Provider registries) { CompoundTag tag = new CompoundTag(); saveAdditional(new ValueOutput(tag, registries)); return tag; }
    public final CompoundTag saveWithFullMetadata(HolderLookup.Provider registries) { CompoundTag tag = saveWithoutMetadata(registries); tag.putString("id", String.valueOf(BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type))); tag.putInt("x", pos.getX()); tag.putInt("y", pos.getY()); tag.putInt("z", pos.getZ()); return tag; }
    public final void loadWithComponents(CompoundTag tag, HolderLookup.Provider registries) { loadAdditional(new ValueInput(tag, registries)); }
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) { return new CompoundTag(); }
    public Packet<ClientGamePacketListener> getUpdatePacket() { return null; }
    // NeoForge adds these four.
    public void onLoad() {}
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) { if (!pkt.getTag().isEmpty()) loadWithComponents(pkt.getTag(), level == null ? null : level.registryAccess()); }
    public Object getModelData() { return null; }
    public void requestModelDataUpdate() {}
    // Fabric API adds this (RenderDataBlockEntity).
    public Object getRenderData() { return null; }
}
