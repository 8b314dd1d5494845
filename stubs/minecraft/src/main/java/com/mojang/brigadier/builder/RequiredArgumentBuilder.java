// Stand-in for Brigadier's RequiredArgumentBuilder (a named argument of a command).
package com.mojang.brigadier.builder;
import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
	private final String name;
	private final ArgumentType<T> type;
	private RequiredArgumentBuilder(String name, ArgumentType<T> type) { this.name = name; this.type = type; }
	public static <S, T> RequiredArgumentBuilder<S, T> argument(String name, ArgumentType<T> type) { return new RequiredArgumentBuilder<>(name, type); }
	protected RequiredArgumentBuilder<S, T> getThis() { return this; }
	public String getName() { return name; }
	/**
	 * Adds no node to the context, unlike Brigadier, which records the argument node too.
	 */
	public void parse(StringReader reader, CommandContext<S> context) throws CommandSyntaxException { context.withArgument(name, type.parse(reader, context.getSource())); }
}
