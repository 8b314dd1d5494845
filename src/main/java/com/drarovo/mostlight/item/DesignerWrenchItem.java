/*
 * Handles using the wrench on a block; only a lamp block that has a LampBlockEntity reacts. On the
 * server one change is picked, by the order of the cases: a strip steps the slot on the clicked
 * side, sneaking steps the tone, and a lamp with a finish takes the wrench's scrolled finish or
 * else the next one. Any other block passes, so other uses can run.
 */
package com.drarovo.mostlight.item;

import com.drarovo.mostlight.block.LampBlock;
import com.drarovo.mostlight.block.LampFinish;
import com.drarovo.mostlight.block.LightStripBlock;
import com.drarovo.mostlight.block.entity.LampBlockEntity;
import com.drarovo.mostlight.component.ModComponents;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** Changes a lamp's look: use for the next finish, sneak-use for the next tone, on a strip the next slot. */
public class DesignerWrenchItem extends Item {
    public DesignerWrenchItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = level.getBlockState(pos);
        // Both checks are needed: the block gives the type and setLook, and the entity holds the
        // current finish, tone and slots.
        if (!(state.getBlock() instanceof LampBlock lamp) || !(level.getBlockEntity(pos) instanceof LampBlockEntity entity)) {
            return InteractionResult.PASS;
        }
        // The server changes the look; the client only reports the use.
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }
        Player player = context.getPlayer();
        // Strips are checked first, so sneaking on a strip still steps a slot rather than the
        // tone.
        if (lamp instanceof LightStripBlock) {
            entity.stepSlot(LightStripBlock.clickedSide(state, context.getClickedFace()));
        } else if (player != null && player.isShiftKeyDown()) {
            // The finish is kept; only the tone changes.
            lamp.setLook(level, pos, state, entity.finish(), entity.tone().next());
        } else if (lamp.type().hasFinish()) {
            // A wrench set to a finish (by scrolling) applies that one; a plain wrench steps to the next.
            LampFinish chosen = context.getItemInHand().get(ModComponents.FINISH.get());
            lamp.setLook(level, pos, state, chosen != null ? chosen : entity.finish().next(), entity.tone());
        } else {
            // A lamp without a finish ignores a plain use.
            return InteractionResult.PASS;
        }
        return InteractionResult.SUCCESS;
    }
}
