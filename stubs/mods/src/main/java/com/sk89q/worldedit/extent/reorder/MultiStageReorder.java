// Stand-in for WorldEdit's MultiStageReorder (the placement order of blocks that need a support).
package com.sk89q.worldedit.extent.reorder;
import com.sk89q.worldedit.world.block.*;
import java.util.*;
public class MultiStageReorder {
	/**
	 * Nothing ever fills this map here, while WorldEdit fills it statically with placement
	 * priorities for many vanilla blocks.
	 */
	private static final Map<BlockType, PlacementPriority> priorityMap = new HashMap<>();
	public enum PlacementPriority { LAST, FINAL }
}
