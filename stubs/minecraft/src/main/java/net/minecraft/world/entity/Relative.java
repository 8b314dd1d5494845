// Stand-in for Minecraft's Relative (teleport flags).
package net.minecraft.world.entity;
public enum Relative { X, Y, Z, Y_ROT, X_ROT }
