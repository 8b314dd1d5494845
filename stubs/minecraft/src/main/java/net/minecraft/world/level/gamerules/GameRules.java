// Stand-in for Minecraft's GameRules (with GameRule): the rule values of one level.
package net.minecraft.world.level.gamerules;
import java.util.*;
import net.minecraft.server.*;
public final class GameRules {
	public static final GameRule<Boolean> ADVANCE_TIME = new GameRule<>(true), ADVANCE_WEATHER = new GameRule<>(true), SPAWN_MOBS = new GameRule<>(true);
	private final Map<GameRule<?>, Object> values = new HashMap<>();
	public boolean getBoolean(GameRule<Boolean> rule) { return (Boolean) values.getOrDefault(rule, rule.defaultValue()); }
	/**
	 * Server argument ignored here; Minecraft notifies it of the change.
	 */
	public <T> void set(GameRule<T> rule, T value, MinecraftServer server) { values.put(rule, value); }
	public record GameRule<T>(T defaultValue) {}
}
