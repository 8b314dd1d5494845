// Stand-in for Brigadier's ArgumentBuilder; here the builders are also the command tree's nodes.
package com.mojang.brigadier.builder;
import com.mojang.brigadier.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import java.util.*;
import java.util.function.*;
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	private final Map<String, ArgumentBuilder<S, ?>> children = new LinkedHashMap<>();
	private Command<S> command;
	private Predicate<S> requirement = s -> true;
	protected abstract T getThis();
	public abstract String getName();
	public abstract void parse(StringReader reader, CommandContext<S> context) throws CommandSyntaxException;
	public T then(ArgumentBuilder<S, ?> child) {
		ArgumentBuilder<S, ?> old = children.get(child.getName());
		if (old == null) children.put(child.getName(), child);
		else { if (child.command != null) old.command = child.command; child.children.values().forEach(old::then); }
		return getThis();
	}
	public T executes(Command<S> command) { this.command = command; return getThis(); }
	public Command<S> getCommand() { return command; }
	public T requires(Predicate<S> requirement) { this.requirement = requirement; return getThis(); }
	public boolean canUse(S source) { return requirement.test(source); }
	public List<ArgumentBuilder<S, ?>> getRelevantNodes(StringReader reader) {
		String word = reader.getRemaining().split(" ", 2)[0];
		ArgumentBuilder<S, ?> literal = children.get(word);
		if (literal instanceof LiteralArgumentBuilder) return List.of(literal);
		List<ArgumentBuilder<S, ?>> out = new ArrayList<>();
		for (ArgumentBuilder<S, ?> child : children.values()) if (child instanceof RequiredArgumentBuilder) out.add(child);
		return out;
	}
}
