/*
 * Captures one block-placement click and works out where the block would go. The factory first
 * asks whether the clicked block itself can be replaced, using the block's own ContextPlacedBlock
 * rule when it has one and the vanilla replaceable check otherwise. If it can, the context targets
 * the clicked position; if not, it targets the neighbour across the clicked face. Blocks then read
 * the target, the player's facing and look-ordered directions from the context. canPlace gives the
 * final yes or no.
 */
package com.drarovo.mostlight.block;

import java.util.Arrays;
import java.util.Comparator;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.jetbrains.annotations.Nullable;

/** A small placement snapshot with only the world/player/raytrace facts needed by the mod's blocks. */
public final class PlaceContext {
    private final World world;
    @Nullable private final EntityPlayer player;
    private final EnumHand hand;
    private final ItemStack stack;
    private final BlockPos clicked;
    private final EnumFacing face;
    private final Vec3d hit;
    private final BlockPos pos;
    private final boolean replaceClicked;

    public PlaceContext(World world, @Nullable EntityPlayer player, EnumHand hand, ItemStack stack, BlockPos clicked,
            EnumFacing face, Vec3d hit, boolean replaceClicked) {
        this.world = world;
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        this.clicked = clicked;
        this.face = face;
        this.hit = hit;
        this.replaceClicked = replaceClicked;
        // Example: clicked block at (5, 64, 5) with face UP and no replacement gives a target of
        // (5, 65, 5).
        this.pos = replaceClicked ? clicked : clicked.func_177972_a(face);
    }

    public static PlaceContext of(World world, EntityPlayer player, EnumHand hand, BlockPos clicked,
            EnumFacing face, float hitX, float hitY, float hitZ) {
        ItemStack stack = player.func_184586_b(hand);
        // The hit offsets are relative to the clicked block, so hitY 1.0 on a block at y 64 gives
        // an absolute y of 65.0.
        Vec3d hit = new Vec3d(clicked.func_177958_n() + hitX, clicked.func_177956_o() + hitY, clicked.func_177952_p() + hitZ);
        // The probe targets the clicked block itself, so a ContextPlacedBlock judging replacement
        // sees that position through getClickedPos.
        PlaceContext probe = new PlaceContext(world, player, hand, stack, clicked, face, hit, true);
        IBlockState state = BlockStates.actual(world, clicked);
        boolean replace = state.func_177230_c() instanceof ContextPlacedBlock
                ? ((ContextPlacedBlock) state.func_177230_c()).canBeReplaced(state, probe)
                : state.func_177230_c().func_176200_f(world, clicked);
        return replace ? probe : new PlaceContext(world, player, hand, stack, clicked, face, hit, false);
    }

    public World getLevel() { return world; }
    @Nullable public EntityPlayer getPlayer() { return player; }
    public EnumHand getHand() { return hand; }
    public ItemStack getItemInHand() { return stack; }
    /**
     * This is the placement target, which is the clicked block only when it is being replaced; the
     * block actually clicked comes from getHitPos.
     */
    public BlockPos getClickedPos() { return pos; }
    public BlockPos getHitPos() { return clicked; }
    public EnumFacing getClickedFace() { return face; }
    public Vec3d getClickLocation() { return hit; }
    public boolean replacingClickedOnBlock() { return replaceClicked; }
    public boolean isSecondaryUseActive() { return player != null && player.func_70093_af(); }
    /**
     * Without a player, NORTH is used.
     */
    public EnumFacing getHorizontalDirection() { return player == null ? EnumFacing.NORTH : player.func_174811_aO(); }

    /** Orders all directions from nearest to farthest relative to the player's look vector. */
    public EnumFacing[] getNearestLookingDirections() {
        EnumFacing[] all = EnumFacing.values().clone();
        // Without a player, directions stay in enum order.
        if (player == null) return all;
        final Vec3d look = player.func_70676_i(1.0F);
        // The sort key is the negated dot product of each direction with the look vector, so the
        // most aligned direction comes first. Looking straight down (look y = -1), DOWN scores 1
        // and sorts first, while UP sorts last.
        Arrays.sort(all, Comparator.comparingDouble(direction -> -(direction.func_82601_c() * look.field_72450_a
                + direction.func_96559_d() * look.field_72448_b + direction.func_82599_e() * look.field_72449_c)));
        return all;
    }

    private boolean canReplaceTarget() {
        IBlockState target = BlockStates.actual(world, pos);
        return target.func_177230_c() instanceof ContextPlacedBlock
                ? ((ContextPlacedBlock) target.func_177230_c()).canBeReplaced(target, this)
                : target.func_177230_c().func_176200_f(world, pos);
    }

    public boolean canPlace() {
        // Targets below y 0 or at or above the world height are rejected.
        if (pos.func_177956_o() < 0 || pos.func_177956_o() >= world.func_72800_K()) return false;
        // When replacing the clicked block, the factory has already checked it; otherwise the
        // neighbour target must be replaceable.
        if (!replaceClicked && !canReplaceTarget()) return false;
        // With no player, only the position checks apply.
        return player == null || player.func_175151_a(pos, face, stack);
    }
}
