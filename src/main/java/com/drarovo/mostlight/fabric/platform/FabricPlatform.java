/*
 * Maps each platform hook onto Fabric APIs: registries go through FabricRegistrar, block entity
 * and menu types are built from the given factories, and loader queries go to FabricLoader. Config
 * reads are served from the values FabricConfig has loaded. A player's netty channel is reached
 * through two mixin accessors, first the listener's connection, then that connection's channel.
 * Lamp block entities are created as their Fabric subclasses.
 */
package com.drarovo.mostlight.fabric.platform;

import com.drarovo.mostlight.MostLightConfig;
import com.drarovo.mostlight.block.entity.AnimatedLampBlockEntity;
import com.drarovo.mostlight.block.entity.LampBlockEntity;
import com.drarovo.mostlight.fabric.block.FabricAnimatedLampBlockEntity;
import com.drarovo.mostlight.fabric.block.FabricLampBlockEntity;
import com.drarovo.mostlight.fabric.mixin.ConnectionAccessor;
import com.drarovo.mostlight.platform.Platform;
import com.drarovo.mostlight.platform.Registrar;

import io.netty.channel.Channel;

import java.util.function.BiFunction;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.network.Connection;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/// Fabric implementation of the `Platform` interface.
public final class FabricPlatform implements Platform {
@Override
public <T> Registrar<T> registrar(ResourceKey<? extends Registry<T>> registry) {
// A new registrar on each call; it resolves its registry when built and throws for an unknown key.
return new FabricRegistrar<>(registry);
}
@Override
public <T extends BlockEntity> BlockEntityType<T> blockEntityType(
BiFunction<BlockPos, BlockState, T> factory, Block... blocks) {
// factory::apply adapts the BiFunction to the builder's own factory type; the type is built here
// but not registered.
return FabricBlockEntityTypeBuilder.create(factory::apply, blocks).build();
}
@Override
public <T extends AbstractContainerMenu> MenuType<T> menuType(BiFunction<Integer, Inventory, T> factory) {
// Menus are given the vanilla feature flag set.
return new MenuType<>(factory::apply, FeatureFlags.VANILLA_SET);
}
@Override
public CreativeModeTab.Builder creativeTab(@Nullable ResourceKey<CreativeModeTab> after) {
// `after` is not used here: a plain Fabric tab builder.
return FabricCreativeModeTab.builder();
}
@Override
public ItemStack craftingRemainder(ItemStack stack) {
ItemStackTemplate remainder = stack.getItem().getCraftingRemainder();
// A null template means the item has no remainder, so the empty stack is returned; otherwise a new
// stack is made from the template.
return remainder == null ? ItemStack.EMPTY : remainder.create();
}
@Override
public boolean isModLoaded(String modId) {
return FabricLoader.getInstance().isModLoaded(modId);
}
@Override
public boolean isDevelopment() {
return FabricLoader.getInstance().isDevelopmentEnvironment();
}
@Override
public Channel channel(ServerPlayer player) {
// Both casts rely on the accessor mixins applied to ServerCommonPacketListenerImpl and Connection.
Connection connection = ((ConnectionAccessor.Listener) player.connection).mostlight$connection();
return ((ConnectionAccessor) connection).mostlight$channel();
}
@Override
public int config(MostLightConfig.Setting setting) {
// Gives the value stored by FabricConfig.load, or the setting's default when none is stored, for
// example before load has run.
return FabricConfig.get(setting);
}
@Override
public void refreshModel(BlockEntity blockEntity) {
// Nothing to do under Fabric.
}
@Override
public LampBlockEntity createLamp(BlockPos pos, BlockState state) {
return new FabricLampBlockEntity(pos, state);
}
@Override
public AnimatedLampBlockEntity createAnimatedLamp(BlockPos pos, BlockState state) {
return new FabricAnimatedLampBlockEntity(pos, state);
}
}
