package com.drarovo.mostlight.block;

import net.minecraft.util.IStringSerializable;

public enum DoubleBlockHalf implements IStringSerializable {
    UPPER("upper"),
    LOWER("lower");

    private final String id;

    DoubleBlockHalf(String id) {
        this.id = id;
    }

    /**
     * The serialized name and toString return the same id.
     */
    @Override
    public String func_176610_l() {
        return id;
    }

    @Override
    public String toString() {
        return id;
    }
}
