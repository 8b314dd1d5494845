// Stand-in for Minecraft's BlockEntity (with the members NeoForge and Fabric API add, marked below).
package net.minecraft.world.level.block.entity;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.*;
import net.minecraft.network.protocol.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.*;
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
	/**
	 * Does nothing here; in Minecraft it flags the block entity as removed, which isRemoved then
	 * reports.
	 */
	public void setRemoved() {}
	/**
	 * Does nothing here; in Minecraft it marks the chunk as needing save and updates neighbouring
	 * comparators.
	 */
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
	public void onLoad() {}
	public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) { if (!pkt.getTag().isEmpty()) loadWithComponents(pkt.getTag(), level.registryAccess()); }
	public Object getModelData() { return null; }
	public void requestModelDataUpdate() {}
	public Object getRenderData() { return null; }
}
