// Stand-in for Brigadier's LiteralArgumentBuilder (a fixed word of a command).
package com.mojang.brigadier.builder;
import com.mojang.brigadier.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
	private final String literal;
	protected LiteralArgumentBuilder(String literal) { this.literal = literal; }
	public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }
	protected LiteralArgumentBuilder<S> getThis() { return this; }
	public String getName() { return literal; }
	public void parse(StringReader reader, CommandContext<S> context) throws CommandSyntaxException {
		int end = reader.getCursor() + literal.length();
		if (!reader.getString().startsWith(literal, reader.getCursor()) || end < reader.getString().length() && reader.getString().charAt(end) != ' ')
			throw new SimpleCommandExceptionType(new LiteralMessage("Expected literal " + literal)).createWithContext(reader);
		reader.setCursor(end);
		context.withNode();
	}
}
