// Stand-in for WorldEdit's BlockType.
package com.sk89q.worldedit.world.block;
public record BlockType(String id) {}
