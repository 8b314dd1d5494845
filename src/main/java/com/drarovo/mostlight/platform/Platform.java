/*
 * The interface common code calls for everything loader-specific: registrars, block entity, menu
 * and tab types, config values, the player's network channel and model refreshes. It also creates
 * the lamp block entities, so each loader can return its own subclass. Services.PLATFORM holds the
 * single instance, and ModBlocks and ModBlockEntities call it while their classes load.
 */
package com.drarovo.mostlight.platform;

import com.drarovo.mostlight.MostLightConfig;
import com.drarovo.mostlight.block.entity.AnimatedLampBlockEntity;
import com.drarovo.mostlight.block.entity.LampBlockEntity;

import io.netty.channel.Channel;

import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/** What the common code needs from the loader; one implementation per loader, found by {@link Services}. */
public interface Platform {
    /** A registrar adding objects to the given registry under the `mostlight` namespace. */
    <T> Registrar<T> registrar(ResourceKey<? extends Registry<T>> registry);

    <T extends BlockEntity> BlockEntityType<T> blockEntityType(BiFunction<BlockPos, BlockState, T> factory, Block... blocks);

    <T extends AbstractContainerMenu> MenuType<T> menuType(BiFunction<Integer, Inventory, T> factory);

    /** A tab builder; `after` names the tab it follows, or null. */
    CreativeModeTab.Builder creativeTab(@Nullable ResourceKey<CreativeModeTab> after);

    /** What crafting leaves of one item of the stack; EMPTY when nothing. */
    ItemStack craftingRemainder(ItemStack stack);

    boolean isModLoaded(String modId);

    boolean isDevelopment();

    /**
     * The netty channel behind the player's connection.
     */
    Channel channel(ServerPlayer player);

    /** The current value of a setting, read from the loader's config. */
    int config(MostLightConfig.Setting setting);

    /** Asks the loader to rebuild the block entity's model after its look changed. */
    void refreshModel(BlockEntity blockEntity);

    /**
     * Used as the factory of the lamp block entity type, so the loader may return its own
     * subclass.
     */
    LampBlockEntity createLamp(BlockPos pos, BlockState state);

    /**
     * Used as the factory of the animated lamp block entity type, for the same reason.
     */
    AnimatedLampBlockEntity createAnimatedLamp(BlockPos pos, BlockState state);
}
