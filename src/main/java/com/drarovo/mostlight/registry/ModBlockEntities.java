/*
 * Registers the plain and the animated lamp block entity types. Each factory runs when the loader
 * chooses and builds its type from the matching Platform create method and the lamp blocks of that
 * kind. This relies on ModBlocks having registered its blocks first.
 */
package com.drarovo.mostlight.registry;

import com.drarovo.mostlight.block.AnimatedLampBlock;
import com.drarovo.mostlight.block.entity.AnimatedLampBlockEntity;
import com.drarovo.mostlight.block.entity.LampBlockEntity;
import com.drarovo.mostlight.platform.Registrar;
import com.drarovo.mostlight.platform.Services;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/** The two lamp block entity types, created through the loader so it can use its subclasses. */
public final class ModBlockEntities {
    private static final Registrar<BlockEntityType<?>> TYPES = Services.PLATFORM.registrar(Registries.BLOCK_ENTITY_TYPE);

    public static final Supplier<BlockEntityType<LampBlockEntity>> LAMP = TYPES.register("lamp",
            () -> Services.PLATFORM.blockEntityType(Services.PLATFORM::createLamp, lamps(false)));
    public static final Supplier<BlockEntityType<AnimatedLampBlockEntity>> ANIMATED_LAMP = TYPES.register("animated_lamp",
            () -> Services.PLATFORM.blockEntityType(Services.PLATFORM::createAnimatedLamp, lamps(true)));

    private ModBlockEntities() {}

    /** Loading the class runs the registrations above. */
    public static void register() {
    }

    // The lamp blocks that are (or are not) animated; read when the type is made, after the blocks.
    private static Block[] lamps(boolean animated) {
        // Every lamp is either animated or not, so the two types split all lamps between them;
        // calling get here needs the blocks to be registered already.
        return ModBlocks.all().stream()
                .map(Supplier::get)
                .filter(block -> block instanceof AnimatedLampBlock == animated)
                .toArray(Block[]::new);
    }
}
