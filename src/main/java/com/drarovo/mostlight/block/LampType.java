package com.drarovo.mostlight.block;

import java.util.function.BiFunction;

import net.minecraft.world.level.block.state.BlockBehaviour;

/** The lamp models: each has its id, how it stands, its finish and the block class it uses. */
public enum LampType {
    LAMP_BLOCK("lamp_block", Placement.BLOCK, LampFinish.STEEL, false, CubeLampBlock::new),
    TABLE_LAMP("table_lamp", Placement.FLOOR, LampFinish.BRASS, true, LampBlock::new),
    FLOOR_LAMP("floor_lamp", Placement.TALL, LampFinish.BLACK, true, TallLampBlock::new),
    WALL_SCONCE("wall_sconce", Placement.WALL, LampFinish.STEEL, true, LampBlock::new),
    CHANDELIER("chandelier", Placement.CEILING, LampFinish.BRASS, true, LampBlock::new),
    LAVA_LAMP("lava_lamp", Placement.FLOOR, LampFinish.COPPER, true, AnimatedLampBlock::new),
    LIGHT_STRIP("light_strip", Placement.STRIP, LampFinish.STEEL, false, LightStripBlock::new);

    private final String id;
    private final Placement placement;
    private final LampFinish defaultFinish;
    private final boolean hasFinish;
    private final BiFunction<LampType, BlockBehaviour.Properties, LampBlock> factory;

    LampType(String id, Placement placement, LampFinish defaultFinish, boolean hasFinish,
             BiFunction<LampType, BlockBehaviour.Properties, LampBlock> factory) {
        this.id = id;
        this.placement = placement;
        this.defaultFinish = defaultFinish;
        this.hasFinish = hasFinish;
        this.factory = factory;
    }

    /** The registry path of the block and its item. */
    public String id() {
        return id;
    }

    public Placement placement() {
        return placement;
    }

    /** The finish a new lamp has; types without a finish keep it for good. */
    public LampFinish defaultFinish() {
        return defaultFinish;
    }

    /** Whether the designer wrench can change this type's finish. */
    public boolean hasFinish() {
        return hasFinish;
    }

    /** Makes this type's block from its properties (id already set). */
    public LampBlock create(BlockBehaviour.Properties properties) {
        return factory.apply(this, properties);
    }
}
