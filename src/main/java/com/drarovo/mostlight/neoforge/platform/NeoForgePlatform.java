/*
 * NeoForge's implementation of the shared Platform interface. Each method answers a loader-neutral
 * request from common code with the NeoForge or vanilla equivalent, covering registrars, block
 * entity and menu types, config reads, mod presence and a player's network channel. The lamp
 * factories return NeoForge subclasses, so common code that creates lamps through here gets the
 * loader-specific block entities.
 */
package com.drarovo.mostlight.neoforge.platform;

import com.drarovo.mostlight.MostLightConfig;
import com.drarovo.mostlight.block.entity.AnimatedLampBlockEntity;
import com.drarovo.mostlight.block.entity.LampBlockEntity;
import com.drarovo.mostlight.neoforge.block.NeoForgeAnimatedLampBlockEntity;
import com.drarovo.mostlight.neoforge.block.NeoForgeLampBlockEntity;
import com.drarovo.mostlight.platform.Platform;
import com.drarovo.mostlight.platform.Registrar;

import io.netty.channel.Channel;

import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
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
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLEnvironment;

import org.jetbrains.annotations.Nullable;

public final class NeoForgePlatform implements Platform {

    @Override
    public <T> Registrar<T> registrar(ResourceKey<? extends Registry<T>> registry) {
        // Each call creates a new deferred register and adds it to the list that
        // NeoForgeRegistrar.registerAll later attaches to the mod bus.
        return new NeoForgeRegistrar<>(registry);
    }

    @Override
    public <T extends BlockEntity> BlockEntityType<T> blockEntityType(BiFunction<BlockPos, BlockState, T> factory, Block... blocks) {
        // The method reference adapts the shared BiFunction to the vanilla block entity factory;
        // the varargs blocks are the ones this type is valid for.
        return new BlockEntityType<>(factory::apply, blocks);
    }

    @Override
    public <T extends AbstractContainerMenu> MenuType<T> menuType(BiFunction<Integer, Inventory, T> factory) {
        // The factory receives the container id and the player inventory; the type is enabled
        // under the default feature flags.
        return new MenuType<>(factory::apply, FeatureFlags.DEFAULT_FLAGS);
    }

    @Override
    public CreativeModeTab.Builder creativeTab(@Nullable ResourceKey<CreativeModeTab> after) {
        CreativeModeTab.Builder builder = CreativeModeTab.builder().withSearchBar();
        // With no anchor tab the builder keeps its default ordering; otherwise this tab is placed
        // after the given one.
        if (after != null) {
            builder.withTabsBefore(after);
        }
        return builder;
    }

    @Override
    public ItemStack craftingRemainder(ItemStack stack) {
        ItemStackTemplate remainder = stack.getCraftingRemainder();
        // A stack with no crafting remainder gives ItemStack.EMPTY rather than null, so callers
        // need no null check.
        return remainder == null ? ItemStack.EMPTY : remainder.create();
    }

    @Override
    public boolean isModLoaded(String modId) {
        return ModList.get().isLoaded(modId);
    }

    @Override
    public boolean isDevelopment() {
        return !FMLEnvironment.isProduction();
    }

    @Override
    public Channel channel(ServerPlayer player) {
        return player.connection.getConnection().channel();
    }

    @Override
    public int config(MostLightConfig.Setting setting) {
        return NeoForgeConfig.get(setting);
    }

    @Override
    public void refreshModel(BlockEntity blockEntity) {
        // Maps the shared refresh request onto NeoForge's model data update for this block entity.
        blockEntity.requestModelDataUpdate();
    }

    @Override
    public LampBlockEntity createLamp(BlockPos pos, BlockState state) {
        return new NeoForgeLampBlockEntity(pos, state);
    }

    @Override
    public AnimatedLampBlockEntity createAnimatedLamp(BlockPos pos, BlockState state) {
        return new NeoForgeAnimatedLampBlockEntity(pos, state);
    }
}
