/*
 * Stores a lamp's finish, tone and strip layout and saves them. The same fields are sent to
 * clients as the update tag whenever setLook or stepSlot changes them. On the client, loading a
 * tag or joining a level bumps the shared lookVersion and asks the platform service to refresh the
 * model, so cached tints and the model pick up the new look. Subclasses pass their own block
 * entity type through the protected constructor.
 */
package com.drarovo.mostlight.block.entity;

import com.drarovo.mostlight.block.LampBlock;
import com.drarovo.mostlight.block.LampFinish;
import com.drarovo.mostlight.block.LightStripBlock;
import com.drarovo.mostlight.block.LightTone;
import com.drarovo.mostlight.platform.Services;
import com.drarovo.mostlight.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/** Holds a lamp's look (finish and tone) and, for strips, the layout; sends them to clients. */
public class LampBlockEntity extends BlockEntity {
    /** Bumped on the client whenever a lamp's look arrives or loads; tint caches compare against it. */
    public static volatile int lookVersion;

    /**
     * Set in the constructor from the lamp type's default; a block that is not a LampBlock gets
     * STEEL.
     */
    private LampFinish finish;
    private LightTone tone = LightTone.AUTO;
    /**
     * Holds one slot per direction in a 3-bit field at ordinal × 3, of which stepSlot uses the low
     * two bits for values 0 to 2.
     */
    private int stripLayout = LightStripBlock.DEFAULT_LAYOUT;

    public LampBlockEntity(BlockPos pos, BlockState state) {
        this(ModBlockEntities.LAMP.get(), pos, state);
    }

    protected LampBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
        // A new lamp has its type's default finish.
        this.finish = state.getBlock() instanceof LampBlock lamp ? lamp.type().defaultFinish() : LampFinish.STEEL;
    }

    public LampFinish finish() {
        return finish;
    }

    public LightTone tone() {
        return tone;
    }

    public int stripLayout() {
        return stripLayout;
    }

    /** Sets the look and sends it to clients. */
    public void setLook(LampFinish finish, LightTone tone) {
        this.finish = finish;
        this.tone = tone;
        changed();
    }

    /** Moves the strip on `side` to its next slot (0, 1, 2, then 0 again). */
    public void stepSlot(Direction side) {
        // Worked example: NORTH has ordinal 2, so shift = 6. A slot of 2 there becomes (2 + 1) % 3
        // = 0, and the mask 3 << 6 clears bits 6 and 7 before the new slot is written into them.
        int shift = side.ordinal() * 3;
        int slot = ((stripLayout >> shift & 3) + 1) % 3;
        stripLayout = stripLayout & ~(3 << shift) | slot << shift;
        changed();
    }

    private void changed() {
        setChanged();
        Level level = getLevel();
        // Sends the update tag to the clients that see this block.
        if (level != null) {
            // The same state is passed as old and new because only the entity's data changed.
            level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    /** Called by the loaders when the entity joins a level: on the client, the new look shows. */
    public void onAddedToLevel() {
        Level level = getLevel();
        if (level != null && level.isClientSide()) {
            // The version is bumped even though nothing was edited, so tints cached before this
            // entity existed are worked out again.
            lookChanged();
        }
    }

    private void lookChanged() {
        lookVersion++;
        Services.PLATFORM.refreshModel(this);
    }

    /** Client sync entry: loads the update tag the server sent. */
    public void receiveUpdate(CompoundTag tag) {
        Level level = getLevel();
        if (level != null) {
            // loadWithComponents runs loadAdditional, which does the client-side refresh.
            loadWithComponents(tag, level.registryAccess());
        }
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        output.store("finish", LampFinish.CODEC, finish);
        output.store("tone", LightTone.CODEC, tone);
        output.putInt("strip_layout", stripLayout);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // Missing keys keep what the entity has.
        finish = input.read("finish", LampFinish.CODEC).orElse(finish);
        tone = input.read("tone", LightTone.CODEC).orElse(tone);
        stripLayout = input.getIntOr("strip_layout", stripLayout);
        Level level = getLevel();
        // A look arriving on the client shows at once.
        if (level != null && level.isClientSide()) {
            lookChanged();
        }
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Clients get the same fields as the save.
        return saveWithoutMetadata(registries);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // The packet carries the tag from getUpdateTag, which receiveUpdate then loads on the
        // client.
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
