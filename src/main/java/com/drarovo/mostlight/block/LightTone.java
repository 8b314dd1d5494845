/*
 * Gives each tone fixed light and glass tints, or, for AUTO, works them out from a dye colour by
 * paling each channel. CODEC saves the tone by its name and STREAM_CODEC sends it by ordinal, so
 * reordering the constants changes network ids but not saves. next() steps through the tones in
 * declaration order.
 */
package com.drarovo.mostlight.block;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.DyeColor;

/** The colour of a lamp's light (tint index 1) and of its paler glass (tint index 2). */
public enum LightTone implements StringRepresentable {
    /** Derived from the lamp's dye. */
    AUTO("auto", -1, -1),
    WARM("warm", 0xFFD9A0, 0xFFEBD0),
    COOL("cool", 0xCFE4FF, 0xE6F0FF);

    public static final Codec<LightTone> CODEC = StringRepresentable.fromEnum(LightTone::values);
    public static final StreamCodec<ByteBuf, LightTone> STREAM_CODEC =
            ByteBufCodecs.idMapper(i -> values()[i], LightTone::ordinal);

    private final String name;
    private final int light;
    private final int glass;

    LightTone(String name, int light, int glass) {
        this.name = name;
        this.light = light;
        this.glass = glass;
    }

    /** RGB for tint index 1 (light) or 2 (glass); AUTO pales the dye half-way, the glass three quarters. */
    public int tint(DyeColor color, int index) {
        if (this != AUTO) {
            // A fixed tone ignores the dye, and every index other than 2 gets the light value.
            return index == 2 ? glass : light;
        }
        int rgb = color.getTextureDiffuseColor() & 0xFFFFFF;
        // A shift of 1 halves the gap to 255 and a shift of 2 quarters it.
        int shift = index == 2 ? 2 : 1;
        int out = 0;
        // Each channel moves towards 255 by 1/2 (light) or 3/4 (glass) of the gap.
        for (int bit = 0; bit < 24; bit += 8) {
            int c = rgb >> bit & 0xFF;
            // Worked example: a channel of 100 leaves a gap of 155. The light gives 255 - (155 >>
            // 1) = 255 - 77 = 178, and the glass gives 255 - (155 >> 2) = 255 - 38 = 217.
            out |= (255 - ((255 - c) >> shift)) << bit;
        }
        return out;
    }

    /** The next tone in enum order, back to AUTO after the last. */
    public LightTone next() {
        // From COOL (ordinal 2), (2 + 1) % 3 = 0 gives AUTO.
        return values()[(ordinal() + 1) % values().length];
    }

    @Override
    public String getSerializedName() {
        return name;
    }
}
