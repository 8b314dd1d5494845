// Stand-in for Fabric API's FabricBlockEntityTypeBuilder.
package net.fabricmc.fabric.api.object.builder.v1.block.entity;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
public record FabricBlockEntityTypeBuilder<T extends BlockEntity>(Factory<T> factory, Block... blocks) {
	public interface Factory<T extends BlockEntity> { T create(BlockPos pos, BlockState state); }
	public static <T extends BlockEntity> FabricBlockEntityTypeBuilder<T> create(Factory<T> factory, Block... blocks) { return new FabricBlockEntityTypeBuilder<>(factory, blocks); }
	public BlockEntityType<T> build() { return new BlockEntityType<>(factory::create, blocks); }
}
