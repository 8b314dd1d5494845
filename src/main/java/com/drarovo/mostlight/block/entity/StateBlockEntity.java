/*
 * Persists the properties of a block state that metadata cannot hold, storing each one under the
 * "state" tag as a property name mapped to a value name. Saved data is read before the block is
 * known, so it waits as a pending tag and is parsed once fullState or storeState supplies a block.
 * fullState(base) lays the stored properties over a metadata-derived base and caches the result
 * for that base. storeState records a new state and reports changes. Update packets carry the same
 * tag, and clients re-render and relight on receipt.
 */
package com.drarovo.mostlight.block.entity;

import com.google.common.base.Optional;
import com.drarovo.mostlight.block.BlockStates;

import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.jetbrains.annotations.Nullable;

/**
 * Base block entity for blocks that persist live state properties not exposed by metadata.
 *
 * <p>Only non-metadata properties are written; saved values are parsed against the block once it is known.
 */
public abstract class StateBlockEntity extends TileEntity {
    public static final String STATE_KEY = "state";
    /**
     * Type id sent with this entity's update packet.
     */
    public static final int UPDATE_PACKET_TYPE = 127;

    /** Last stored complete state; its non-metadata properties are persisted. */
    @Nullable private IBlockState stored;
    /**
     * Tag read from save or network data that has not yet been parsed against a block's
     * properties.
     */
    @Nullable private NBTTagCompound pending;
    /**
     * One-entry cache of the last base and its merged result; it is cleared whenever stored or
     * pending changes.
     */
    @Nullable private IBlockState lastBase, lastFull;

    /** Resolves block entity properties against the supplied base state. */
    public IBlockState fullState(IBlockState base) {
        // The base state is compared by identity, so only the same state instance hits the cache.
        if (base == lastBase && lastFull != null) return lastFull;
        // Pending tag data is parsed against the current block.
        resolve(base.func_177230_c());
        IBlockState full = base;
        // A stored state from a different block is ignored and the base is returned unchanged.
        if (stored != null && stored.func_177230_c() == base.func_177230_c()) {
            for (IProperty<?> property : stored.func_177227_a()) {
                // Metadata properties such as the lamp colour always come from the base, not from
                // the stored state.
                if (!BlockStates.inMetadata(property)) full = copy(full, stored, property);
            }
        }
        lastBase = base; lastFull = full;
        return full;
    }

    private static <T extends Comparable<T>> IBlockState copy(IBlockState to, IBlockState from, IProperty<T> property) {
        return to.func_177226_a(property, from.func_177229_b(property));
    }

    /** Stores a complete block state; returns whether any non-metadata property changed. */
    public boolean storeState(IBlockState full) {
        resolve(full.func_177230_c());
        // A first store or a block change counts as a change; otherwise each non-metadata property
        // is compared.
        boolean changed = stored == null || stored.func_177230_c() != full.func_177230_c();
        if (!changed) {
            for (IProperty<?> property : full.func_177227_a()) {
                if (!BlockStates.inMetadata(property) && !full.func_177229_b(property).equals(stored.func_177229_b(property))) {
                    changed = true; break;
                }
            }
        }
        if (changed) { stored = full; lastBase = null; lastFull = null; }
        return changed;
    }

    private void resolve(Block block) {
        if (pending == null) return;
        NBTTagCompound tag = pending;
        pending = null;
        // Parsing starts from the current stored state for the same block, or from the block
        // default, so keys missing from the tag keep those values.
        IBlockState state = stored != null && stored.func_177230_c() == block ? stored : block.func_176223_P();
        for (IProperty<?> property : state.func_177227_a()) {
            if (!tag.func_74764_b(property.func_177701_a())) continue;
            state = parse(state, property, tag.func_74779_i(property.func_177701_a()));
        }
        stored = state;
        lastBase = null; lastFull = null;
    }

    private static <T extends Comparable<T>> IBlockState parse(IBlockState state, IProperty<T> property, String name) {
        Optional<T> value = property.func_185929_b(name);
        // A value name the property cannot parse leaves that property unchanged.
        return value.isPresent() ? state.func_177226_a(property, value.get()) : state;
    }

    public IBlockState fullState() {
        // With a world, this returns the live actual state; without one, it returns stored, or
        // default air if nothing is stored.
        if (field_145850_b != null) return BlockStates.actual(field_145850_b, field_174879_c);
        return stored != null ? stored : Blocks.field_150350_a.func_176223_P();
    }

    /** Writes persisted block-entity state, including tag data not yet resolved against a block. */
    protected void writeState(NBTTagCompound tag) {
        // Unresolved data is written back as a copy, so a save before the block is known keeps it
        // intact.
        if (pending != null) {
            tag.func_74782_a(STATE_KEY, pending.func_74737_b());
            return;
        }
        if (stored == null) return;
        NBTTagCompound state = new NBTTagCompound();
        for (Map.Entry<IProperty<?>, Comparable<?>> entry : stored.func_177228_b().entrySet()) {
            if (!BlockStates.inMetadata(entry.getKey())) {
                state.func_74778_a(entry.getKey().func_177701_a(), name(entry.getKey(), entry.getValue()));
            }
        }
        tag.func_74782_a(STATE_KEY, state);
    }

    private static String name(IProperty property, Comparable value) {
        return property.func_177702_a(value);
    }

    protected void readState(NBTTagCompound tag) {
        // Type 10 is the NBT compound tag; any other type under the key is ignored.
        if (tag.func_150297_b(STATE_KEY, 10)) {
            pending = tag.func_74775_l(STATE_KEY).func_74737_b();
            lastBase = null; lastFull = null;
            // If the block is already known from an earlier store, the new data is parsed at once.
            if (stored != null) resolve(stored.func_177230_c());
        }
    }

    @Override public void func_145839_a(NBTTagCompound tag) { super.func_145839_a(tag); readState(tag); }
    @Override public NBTTagCompound func_189515_b(NBTTagCompound tag) { super.func_189515_b(tag); writeState(tag); return tag; }

    /** Keeps the block entity as long as the block stays the same. */
    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
        // The entity survives state changes within the same block, so metadata updates do not
        // discard the stored properties.
        return oldState.func_177230_c() != newState.func_177230_c();
    }

    @Override public NBTTagCompound func_189517_E_() { return func_189515_b(new NBTTagCompound()); }
    @Nullable @Override public SPacketUpdateTileEntity func_189518_D_() {
        return new SPacketUpdateTileEntity(field_174879_c, UPDATE_PACKET_TYPE, func_189517_E_());
    }
    @Override public void onDataPacket(NetworkManager connection, SPacketUpdateTileEntity packet) { receiveUpdate(packet.func_148857_g()); }
    @Override public void handleUpdateTag(NBTTagCompound tag) { receiveUpdate(tag); }

    /** Applies synchronized state and schedules the render update for the visible state. */
    public void receiveUpdate(NBTTagCompound tag) {
        // Light is sampled before the tag is applied, so a change in light can be detected
        // afterwards.
        int light = field_145850_b == null ? 0 : BlockStates.light(field_145850_b, field_174879_c);
        func_145839_a(tag);
        lastBase = null; lastFull = null;
        // Only on the client is the block marked for re-render, with a relight if its light value
        // changed.
        if (field_145850_b != null && field_145850_b.field_72995_K) {
            field_145850_b.func_175704_b(field_174879_c, field_174879_c);
            if (BlockStates.light(field_145850_b, field_174879_c) != light) field_145850_b.func_175664_x(field_174879_c);
        }
    }

    /** Marks the block entity dirty and broadcasts its block state to clients. */
    public void sync() {
        func_70296_d();
        if (field_145850_b != null && !field_145850_b.field_72995_K) {
            IBlockState state = field_145850_b.func_180495_p(field_174879_c);
            // The unchanged state is passed as both old and new with flag 2, which issues a block
            // update notification without changing the state.
            field_145850_b.func_184138_a(field_174879_c, state, state, 2);
        }
    }
}
