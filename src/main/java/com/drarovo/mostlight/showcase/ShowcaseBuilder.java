/*
 * Places lamps in a server level for display by making a block placement from the lamp's item with
 * no player. Lamps not placed as full blocks first get a stone support where both the target and
 * the support spot are air. The returned position is the clicked position of the placement
 * context, which is where the lamp goes.
 */
package com.drarovo.mostlight.showcase;

import com.drarovo.mostlight.block.LampType;
import com.drarovo.mostlight.block.Placement;
import com.drarovo.mostlight.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** Builds lamps for showing them: each with the support its placement needs, placed from its item. */
public final class ShowcaseBuilder {
    private ShowcaseBuilder() {
    }

    /**
     * Places a lamp at pos when it is air (its support goes next to it), else against pos; returns where the lamp
     * is (the lower half of a tall lamp).
     */
    public static BlockPos placeLamp(ServerLevel level, BlockPos pos, LampType type, DyeColor color) {
        // The face of the support the lamp is put against: a wall lamp hangs on the block north of it.
        Direction face = switch (type.placement()) {
            case CEILING -> Direction.DOWN;
            case WALL -> Direction.SOUTH;
            default -> Direction.UP;
        };
        // The support lies opposite the face: above for a ceiling lamp, north for a wall lamp,
        // below otherwise.
        BlockPos support = pos.relative(face.getOpposite());
        // Stone goes in only when both spots are air, so existing blocks are never replaced;
        // full-block lamps need no support.
        if (type.placement() != Placement.BLOCK && level.getBlockState(pos).isAir() && level.getBlockState(support).isAir()) {
            level.setBlockAndUpdate(support, Blocks.STONE.defaultBlockState());
        }
        // Through the item, as a player would, so the lamp takes the item's colour and look.
        ItemStack stack = ModBlocks.stack(type, color);
        // Clicking the face of pos puts the lamp in pos when it is air, else on the side of pos.
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos).relative(face, 0.5), face, pos, false);
        // The player is null, so the placement runs without a player.
        BlockPlaceContext context = new BlockPlaceContext(level, null, InteractionHand.MAIN_HAND, stack, hit);
        ((BlockItem) stack.getItem()).place(context);
        // This is pos when pos can be replaced, else the neighbour on the clicked face; for a tall
        // lamp it is the lower half.
        return context.getClickedPos();
    }
}
