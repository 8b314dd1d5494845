/*
 * Implements the common Platform interface with Forge and vanilla calls, so shared code never
 * touches the loader directly. Most methods are one-line delegations. Config reads go through
 * ForgeConfig, and lamp block entities come back as their Forge subclasses.
 */
package com.drarovo.mostlight.forge.platform;

import com.drarovo.mostlight.MostLightConfig;
import com.drarovo.mostlight.block.entity.AnimatedLampBlockEntity;
import com.drarovo.mostlight.block.entity.LampBlockEntity;
import com.drarovo.mostlight.forge.block.ForgeAnimatedLampBlockEntity;
import com.drarovo.mostlight.forge.block.ForgeLampBlockEntity;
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
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.jetbrains.annotations.Nullable;

public final class ForgePlatform implements Platform {
    @Override
    public <T> Registrar<T> registrar(ResourceKey<? extends Registry<T>> registry) {
        // Each call creates a new ForgeRegistrar, which adds itself to the list that
        // ForgeRegistrar.registerAll later attaches to the mod bus.
        return new ForgeRegistrar<>(registry);
    }

    @Override
    public <T extends BlockEntity> BlockEntityType<T> blockEntityType(BiFunction<BlockPos, BlockState, T> factory, Block... blocks) {
        // The type is built from the factory and the valid blocks, with null passed to the final
        // builder call.
        return BlockEntityType.Builder.<T>m_155273_(factory::apply, blocks).m_58966_(null);
    }

    @Override
    public <T extends AbstractContainerMenu> MenuType<T> menuType(BiFunction<Integer, Inventory, T> factory) {
        // The two-argument factory is adapted through a method reference, and the type is created
        // with the FeatureFlags f_244332_ set.
        return new MenuType<>(factory::apply, FeatureFlags.f_244332_);
    }

    @Override
    public CreativeModeTab.Builder creativeTab(@Nullable ResourceKey<CreativeModeTab> after) {
        // Every tab gets a search bar. When after is given, this tab is placed behind it; when
        // after is null, no ordering constraint is added.
        CreativeModeTab.Builder builder = CreativeModeTab.builder().withSearchBar();
        if (after != null) {
            builder.withTabsBefore(after);
        }
        return builder;
    }

    @Override
    public ItemStack craftingRemainder(ItemStack stack) {
        // Uses the stack's own remainder, such as the item left behind after crafting, instead of
        // a fixed item rule.
        return stack.getCraftingRemainingItem();
    }

    @Override
    public boolean isModLoaded(String modId) {
        return ModList.get().isLoaded(modId);
    }

    @Override
    public boolean isDevelopment() {
        // Development means FML reports a non-production environment.
        return !FMLEnvironment.production;
    }

    @Override
    public Channel channel(ServerPlayer player) {
        // Reaches the Netty channel through the player's connection fields.
        return player.f_8906_.f_9742_.channel();
    }

    @Override
    public int config(MostLightConfig.Setting setting) {
        // ForgeConfig returns the default value while the TOML is not yet loaded, so early calls
        // still get a number.
        return ForgeConfig.get(setting);
    }

    @Override
    public void refreshModel(BlockEntity blockEntity) {
        // Asks Forge to rebuild this block entity's model data.
        blockEntity.requestModelDataUpdate();
    }

    @Override
    public LampBlockEntity createLamp(BlockPos pos, BlockState state) {
        // Shared code gets the Forge subclass of the lamp block entity without referencing it
        // directly.
        return new ForgeLampBlockEntity(pos, state);
    }

    @Override
    public AnimatedLampBlockEntity createAnimatedLamp(BlockPos pos, BlockState state) {
        return new ForgeAnimatedLampBlockEntity(pos, state);
    }
}
