// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;
import java.util.*;
public interface RandomSource {
	int nextInt(int bound);
	static RandomSource create() { return new Random()::nextInt; }
	static RandomSource create(long seed) { return new Random(seed)::nextInt; }
}
