// Stand-in for Minecraft's Commands: the server's command tree (filled by the loader through Hooks) and its execution.
package net.minecraft.commands;
import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.network.chat.*;
import standin.*;
public class Commands {
	public enum CommandSelection { ALL, DEDICATED, INTEGRATED }
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
	/**
	 * The tree holds only what Hooks registers; Minecraft's constructor also adds all built-in
	 * commands.
	 */
	public Commands(CommandSelection selection, CommandBuildContext context) { Hooks.get().registerCommands(dispatcher, context, selection); }
	public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) { return LiteralArgumentBuilder.literal(name); }
	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> argument(String name, ArgumentType<T> type) { return RequiredArgumentBuilder.argument(name, type); }
	public void performPrefixedCommand(CommandSourceStack source, String command) {
		try {
			dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
		} catch (CommandSyntaxException | RuntimeException e) {
			source.sendFailure(Component.literal(e instanceof CommandSyntaxException ? e.getMessage() : "An unexpected error occurred trying to execute that command: " + e));
		}
	}
}
