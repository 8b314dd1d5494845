// Stand-in for Minecraft's LevelSettings.
package net.minecraft.world.level;
import net.minecraft.world.*;
public record LevelSettings(String levelName, GameType gameType, DifficultySettings difficultySettings, boolean allowCommands, WorldDataConfiguration dataConfiguration) {
	public record DifficultySettings(Difficulty difficulty, boolean hardcore, boolean locked) {}
}
