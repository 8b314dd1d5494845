/*
 * Names the two halves of a two-block-tall block, each serialized and printed as its lowercase id.
 */
package com.drarovo.mostlight.block;

import net.minecraft.util.StringRepresentable;

public enum DoubleBlockHalf implements StringRepresentable {
    UPPER("upper"),
    LOWER("lower");

    private final String id;

    DoubleBlockHalf(String id) {
        this.id = id;
    }

    @Override
    public String getSerializedName() {
        return id;
    }

    @Override
    public String toString() {
        return id;
    }
}
