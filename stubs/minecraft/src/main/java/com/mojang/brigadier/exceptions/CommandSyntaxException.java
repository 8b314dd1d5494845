// Stand-in for Brigadier's CommandSyntaxException.
package com.mojang.brigadier.exceptions;
import com.mojang.brigadier.*;
public class CommandSyntaxException extends Exception {
	private final CommandExceptionType type;
	private final Message message;
	private final String input;
	private final int cursor;
	public CommandSyntaxException(CommandExceptionType type, Message message) { this(type, message, null, -1); }
	public CommandSyntaxException(CommandExceptionType type, Message message, String input, int cursor) {
		super(message.getString(), null, false, false);
		this.type = type; this.message = message; this.input = input; this.cursor = cursor;
	}
	/**
	 * Prints all input up to the cursor; Brigadier keeps only the last ten characters.
	 */
	public String getMessage() { return input == null || cursor < 0 ? message.getString() : message.getString() + " at position " + cursor + ": " + input.substring(0, Math.min(cursor, input.length())) + "<--[HERE]"; }
}
