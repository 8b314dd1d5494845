// Stand-in for Minecraft's DeltaTracker (frame timing; the headless client renders whole ticks).
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ONE = ignored -> 1.0F;

    float getGameTimeDeltaPartialTick(boolean runsNormally);
}
