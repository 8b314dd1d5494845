package com.drarovo.mostlight.block;

import com.drarovo.mostlight.block.entity.StateBlockEntity;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** Actual, complete block state access for blocks that persist parts of their identity beyond metadata. */
public final class BlockStates {
    private static final int NO_OBSERVERS = 16;

    private BlockStates() {}

    /** State properties that metadata encodes. Custom states must exclude these from block-entity storage. */
    public static boolean inMetadata(IProperty<?> property) {
        // Only the color property counts as metadata. Every other property of a state goes to
        // block-entity storage.
        return property == LampBlock.COLOR;
    }

    /** Resolves the block's actual state at the given position. */
    public static IBlockState actual(IBlockAccess world, BlockPos pos) {
        return world.func_180495_p(pos).func_185899_b(world, pos);
    }

    /** Merges the properties stored in the block entity into the given state. */
    public static IBlockState complete(IBlockState state, IBlockAccess world, BlockPos pos) {
        TileEntity entity = world.func_175625_s(pos);
        // Without a StateBlockEntity at pos, the state is returned unchanged.
        if (entity instanceof StateBlockEntity) {
            return ((StateBlockEntity) entity).fullState(state);
        }
        return state;
    }

    /** Light value of the block at the given position. */
    public static int light(IBlockAccess world, BlockPos pos) {
        return world.func_180495_p(pos).getLightValue(world, pos);
    }

    /**
     * Places a complete block state. The world block is only replaced when block or metadata differ; the remaining
     * properties are stored in the block entity. Light is updated when it changes, and neighbours are notified when the
     * actual state changes.
     */
    public static boolean set(World world, BlockPos pos, IBlockState state, int flags) {
        // Take the raw state, the actual state and the light before any change, so the later
        // comparisons see the old values.
        IBlockState raw = world.func_180495_p(pos);
        IBlockState before = raw.func_185899_b(world, pos);
        int lightBefore = raw.getLightValue(world, pos);

        // If the block and its metadata number both match, the world block is left alone and only
        // the entity-held properties are updated.
        if (raw.func_177230_c() != state.func_177230_c()
                || raw.func_177230_c().func_176201_c(raw) != state.func_177230_c().func_176201_c(state)) {
            // Place without notifications or observers; notification follows once the full state is stored.
            int quiet = flags & ~3 | NO_OBSERVERS;
            // quiet clears the two low bits and sets 0x10, so flags 3 gives 0x10 and 0x13 also
            // gives 0x10. A failed placement returns false before the entity is touched.
            if (!world.func_180501_a(pos, state, quiet)) {
                return false;
            }
        }

        // Fetched after placement, so this is the entity of the block now at pos.
        TileEntity entity = world.func_175625_s(pos);
        // Marked dirty only when a non-metadata property actually changed.
        if (entity instanceof StateBlockEntity && ((StateBlockEntity) entity).storeState(state)) {
            entity.func_70296_d();
        }

        // Light and actual state are re-read after the entity has stored its properties, because
        // both may depend on those properties.
        IBlockState after = actual(world, pos);
        if (light(world, pos) != lightBefore) {
            world.func_175664_x(pos);
        }
        // Identity comparison is enough because block states are shared per property combination.
        // Notification uses the caller's original flags, which the quiet placement held back.
        if (after != before) {
            world.markAndNotifyBlock(pos, world.func_175726_f(pos), before, after, flags);
        }
        return true;
    }

    /**
     * SILVER is written as light_gray. Every other color uses its own name.
     */
    public static String colorId(EnumDyeColor color) {
        return color == EnumDyeColor.SILVER ? "light_gray" : color.func_176610_l();
    }

    /**
     * Both the light_gray id and the color's own name are accepted. An unknown or null id gives
     * null.
     */
    public static EnumDyeColor colorById(String id) {
        for (EnumDyeColor color : EnumDyeColor.values()) {
            if (colorId(color).equals(id) || color.func_176610_l().equals(id)) return color;
        }
        return null;
    }
}
