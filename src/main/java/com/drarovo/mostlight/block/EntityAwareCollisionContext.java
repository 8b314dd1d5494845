package com.drarovo.mostlight.block;

import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

/**
 * Exposes the entity behind a collision/selection context, if there is one.
 */
public interface EntityAwareCollisionContext {
    /**
     * Null when the context has no entity behind it.
     */
    @Nullable
    Entity mostlight$entity();
}
