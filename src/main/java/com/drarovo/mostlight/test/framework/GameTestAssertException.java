/*
 * Unchecked assertion failure that can carry the absolute world position where it failed, or null
 * when the failure has no location.
 */
package com.drarovo.mostlight.test.framework;

import net.minecraft.util.math.BlockPos;

import org.jetbrains.annotations.Nullable;

/** A failed assertion raised by {@link GameTestHelper}'s {@code assert*} methods. */
public class GameTestAssertException extends RuntimeException {
    @Nullable
    private final BlockPos absolutePos;

    public GameTestAssertException(String message) {
        this(message, null);
    }

    public GameTestAssertException(String message, @Nullable BlockPos absolutePos) {
        super(message);
        this.absolutePos = absolutePos;
    }

    @Nullable
    public BlockPos getAbsolutePos() {
        return absolutePos;
    }
}
