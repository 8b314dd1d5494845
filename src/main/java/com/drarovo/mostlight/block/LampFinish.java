package com.drarovo.mostlight.block;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.StringRepresentable;

/** The metal of a lamp's body, shown by tint indices 3 and 4. */
public enum LampFinish implements StringRepresentable {
    STEEL("steel", 0xA8ADB3),
    BRASS("brass", 0xC9A44A),
    COPPER("copper", 0xB87333),
    BLACK("black", 0x2B2B2B);

    public static final Codec<LampFinish> CODEC = StringRepresentable.fromEnum(LampFinish::values);
    // Sent by ordinal, as the enum order is the same on both sides.
    public static final StreamCodec<ByteBuf, LampFinish> STREAM_CODEC =
            ByteBufCodecs.idMapper(i -> values()[i], LampFinish::ordinal);

    private final String name;
    private final int color;

    LampFinish(String name, int color) {
        this.name = name;
        this.color = color;
    }

    /** The finish's RGB colour, without alpha. */
    public int color() {
        return color;
    }

    /** The next finish in enum order, back to the first after the last. */
    public LampFinish next() {
        return values()[(ordinal() + 1) % values().length];
    }

    @Override
    public String getSerializedName() {
        return name;
    }
}
