/*
 * Supplies the colors that lamp, switch plate and designer wrench models are tinted with, on
 * blocks and on items. tint is the one place that maps a dye color, finish and light tone to each
 * lamp tint index. The block sources read finish and tone from the lamp's block entity through a
 * per-thread memo, while the lamp item source reads them from the stack's components. blocks and
 * itemTintSources hand the sources and codecs to a registration callback supplied by the caller,
 * and every color returned has its alpha byte set to 0xFF.
 */
package com.drarovo.mostlight.client;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.drarovo.mostlight.block.LampBlock;
import com.drarovo.mostlight.block.LampFinish;
import com.drarovo.mostlight.block.LightTone;
import com.drarovo.mostlight.block.entity.LampBlockEntity;
import com.drarovo.mostlight.component.ModComponents;
import com.drarovo.mostlight.item.ItemColor;
import com.drarovo.mostlight.registry.ModBlocks;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.client.color.item.ItemTintSource;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

import org.jetbrains.annotations.Nullable;

/** Block and item tint sources for lamps, switch plates and the designer wrench. */
public final class LampColors {
    /** Highest tint index a lamp model uses. */
    public static final int MAX_INDEX = 8;

    private LampColors() {}

    /** The tint per index: 0 and 7 the dye color, 1, 2, 6 and 8 the light tone, 3 and 4 the finish. */
    public static int tint(DyeColor color, LampFinish finish, LightTone tone, int index) {
        // ORing in 0xFF000000 makes the result opaque over 24-bit RGB parts; index 5, and any
        // index below 0 or above MAX_INDEX, falls through to white.
        return 0xFF000000 | switch (index) {
            // The dye color's alpha bits are masked off before the OR.
            case 0, 7 -> color.getTextureDiffuseColor() & 0xFFFFFF;
            case 1, 2 -> tone.tint(color, index);
            case 3, 4 -> finish.color();
            // Indices 6 and 8 reuse the tone's indices 1 and 2, so index 6 always equals index 1
            // for the same color and tone.
            case 6 -> tone.tint(color, 1);
            case 8 -> tone.tint(color, 2);
            default -> 0xFFFFFF;
        };
    }

    /** Per-thread memo of the finish and tone last read for one lamp; it is
     * refreshed when the level, position, block or
     * {@link LampBlockEntity#lookVersion} changes. */
    private static final class LookCache {
        /**
         * The level and block are compared by identity, and the position as its packed long.
         */
        Object level;
        long pos;
        Object block;
        LampFinish finish;
        LightTone tone;
        int version;
    }

    /**
     * Each thread gets its own LookCache, so concurrent callers never share or overwrite these
     * fields.
     */
    private static final ThreadLocal<LookCache> LOOK =
            ThreadLocal.withInitial(LookCache::new);

    /** One tint index of a lamp; in the world it uses the block entity's finish and tone. */
    private record LampBlockTint(LampBlock block, int index) implements BlockTintSource {
        @Override
        public int color(BlockState state) {
            // Without a position to read a block entity from, the lamp shows its type's default
            // finish and the AUTO tone.
            return tint(LampBlock.color(state), block.type().defaultFinish(), LightTone.AUTO, index);
        }

        @Override
        public int colorInWorld(BlockState state, BlockAndTintGetter level, BlockPos pos) {
            // Consecutive calls for the same lamp, such as one per tint index, hit the memo and
            // read the block entity only once.
            LookCache c = LOOK.get();
            long p = pos.asLong();
            int v = LampBlockEntity.lookVersion;
            // Bumping the static lookVersion invalidates every thread's memo on its next call,
            // even at an unchanged position.
            if (c.level != level || c.pos != p || c.block != block || c.version != v) {
                // The key is rewritten together with the values read below, so a later hit returns
                // data for this exact lamp.
                c.version = v;
                c.level = level;
                c.pos = p;
                c.block = block;
                if (level.getBlockEntity(pos) instanceof LampBlockEntity be) {
                    c.finish = be.finish();
                    c.tone = be.tone();
                } else {
                    // With no lamp block entity at the position, this falls back to the same
                    // values color(state) uses.
                    c.finish = block.type().defaultFinish();
                    c.tone = LightTone.AUTO;
                }
            }
            return tint(LampBlock.color(state), c.finish, c.tone, index);
        }

        @Override
        public Set<Property<?>> relevantProperties() {
            // Declares COLOR as the only block state property these tints read; finish and tone
            // come from the block entity instead.
            return COLOR_PROPERTY;
        }
    }

    /**
     * Shared by both block tint sources.
     */
    private static final Set<Property<?>> COLOR_PROPERTY = Set.of(LampBlock.COLOR);

    /** Switch plate: tint index 0, color from the block state. */
    private record PlateTint() implements BlockTintSource {
        @Override
        public int color(BlockState state) {
            // & binds tighter than |, so the dye color's alpha is masked off before alpha 0xFF is
            // set.
            return 0xFF000000 | LampBlock.color(state).getTextureDiffuseColor() & 0xFFFFFF;
        }

        @Override
        public Set<Property<?>> relevantProperties() {
            return COLOR_PROPERTY;
        }
    }

    /** Registers the tint sources of every lamp and switch block. */
    public static void blocks(BiConsumer<List<BlockTintSource>, Block> register) {
        // Each lamp block gets sources for indices 0 through MAX_INDEX inclusive, and each
        // source's position in the list equals its tint index.
        for (Supplier<LampBlock> supplier : ModBlocks.all()) {
            LampBlock block = supplier.get();
            List<BlockTintSource> sources = new ArrayList<>();
            for (int i = 0; i <= MAX_INDEX; i++) sources.add(new LampBlockTint(block, i));
            register.accept(List.copyOf(sources), block);
        }
        // A single stateless instance is shared by every switch kind.
        BlockTintSource plate = new PlateTint();
        for (ModBlocks.SwitchKind kind : ModBlocks.SwitchKind.values()) {
            register.accept(List.of(plate), ModBlocks.switchBlock(kind));
        }
    }

    /**
     * Registers the three item tint codecs under the mostlight ids lamp, switch_plate and
     * wrench_finish.
     */
    public static void itemTintSources(
            BiConsumer<Identifier, MapCodec<? extends ItemTintSource>> register) {
        register.accept(Identifier.fromNamespaceAndPath("mostlight", "lamp"), LampTint.MAP_CODEC);
        register.accept(Identifier.fromNamespaceAndPath("mostlight", "switch_plate"),
                SwitchPlateTint.MAP_CODEC);
        register.accept(Identifier.fromNamespaceAndPath("mostlight", "wrench_finish"),
                WrenchFinishTint.MAP_CODEC);
    }

    /** Lamp item tint for one index, read from the stack's finish and tone components. */
    public record LampTint(int index) implements ItemTintSource {
        /**
         * Decoding rejects any index outside 0..MAX_INDEX.
         */
        public static final MapCodec<LampTint> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance
                .group(Codec.intRange(0, MAX_INDEX).fieldOf("index").forGetter(LampTint::index))
                .apply(instance, LampTint::new));

        @Override
        public int calculate(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity owner) {
            // Used when the stack has no FINISH component: the default finish of the lamp block,
            // or STEEL for any other item.
            LampFinish fallback = stack.getItem() instanceof BlockItem bi && bi.getBlock() instanceof LampBlock lamp
                    ? lamp.type().defaultFinish() : LampFinish.STEEL;
            return tint(ItemColor.of(stack),
                    stack.getOrDefault(ModComponents.FINISH.get(), fallback),
                    stack.getOrDefault(ModComponents.LIGHT_TONE.get(), LightTone.AUTO),
                    index);
        }

        @Override
        public MapCodec<LampTint> type() {
            return MAP_CODEC;
        }
    }

    /** Switch plate item tint from the stack's color. */
    public record SwitchPlateTint() implements ItemTintSource {
        /**
         * A unit codec with no fields always decodes to this one instance.
         */
        public static final MapCodec<SwitchPlateTint> MAP_CODEC = MapCodec.unit(new SwitchPlateTint());

        @Override
        public int calculate(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity owner) {
            return 0xFF000000 | ItemColor.of(stack).getTextureDiffuseColor() & 0xFFFFFF;
        }

        @Override
        public MapCodec<SwitchPlateTint> type() {
            return MAP_CODEC;
        }
    }

    /** Designer wrench tint showing the stack's finish. */
    public record WrenchFinishTint() implements ItemTintSource {
        public static final MapCodec<WrenchFinishTint> MAP_CODEC = MapCodec.unit(new WrenchFinishTint());

        @Override
        public int calculate(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity owner) {
            // STEEL is used when the stack carries no FINISH component.
            return 0xFF000000 | stack.getOrDefault(ModComponents.FINISH.get(), LampFinish.STEEL).color();
        }

        @Override
        public MapCodec<WrenchFinishTint> type() {
            return MAP_CODEC;
        }
    }
}
