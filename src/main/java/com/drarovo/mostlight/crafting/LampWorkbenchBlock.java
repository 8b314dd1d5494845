package com.drarovo.mostlight.crafting;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** The lamp workbench: using it opens the workbench menu. */
public class LampWorkbenchBlock extends Block {
    private static final Component TITLE = Component.translatable("container.mostlight.workbench");

    public LampWorkbenchBlock(Properties properties) {
        super(properties);
    }

    /** The server opens the menu; the client only reports success. */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (!level.isClientSide()) {
            // The access ties the menu to this block, for stillValid.
            player.openMenu(new SimpleMenuProvider((containerId, inventory, owner) ->
                    new LampWorkbenchMenu(containerId, inventory, ContainerLevelAccess.create(level, pos)), TITLE));
        }
        return InteractionResult.SUCCESS;
    }
}
