package com.drarovo.mostlight.block;

/** How a lamp type stands, and so what it needs around it to stay. */
public enum Placement {
    /** A full block: needs nothing. */
    BLOCK,
    /** Stands on the block below. */
    FLOOR,
    /** Hangs on the block behind it (opposite its facing). */
    WALL,
    /** Hangs from the block above. */
    CEILING,
    /** Stands on the block below, two blocks high. */
    TALL,
    /** Lies on any face of its neighbours, one side per face covered. */
    STRIP
}
