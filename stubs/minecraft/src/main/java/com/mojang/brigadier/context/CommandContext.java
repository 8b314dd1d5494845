// Stand-in for Brigadier's CommandContext (here also what its CommandContextBuilder holds while parsing).
package com.mojang.brigadier.context;
import com.mojang.brigadier.*;
import java.util.*;
public class CommandContext<S> {
	private final S source;
	private final Map<String, Object> arguments = new LinkedHashMap<>();
	private Command<S> command;
	private String input = "";
	private int nodes;
	public CommandContext(S source) { this.source = source; }
	public CommandContext<S> copy() { CommandContext<S> c = new CommandContext<>(source); c.arguments.putAll(arguments); c.command = command; c.nodes = nodes; return c; }
	public S getSource() { return source; }
	public Command<S> getCommand() { return command; }
	public int nodeCount() { return nodes; }
	public void withArgument(String name, Object value) { arguments.put(name, value); nodes++; }
	public void withNode() { nodes++; }
	public void withCommand(Command<S> command, String input) { this.command = command; this.input = input; }
	public <V> V getArgument(String name, Class<V> clazz) {
		Object result = arguments.get(name);
		if (result == null) throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
		// Primitive classes skip the type check here; Brigadier compares against the boxed type
		// and throws on a mismatch.
		if (!clazz.isInstance(result) && !clazz.isPrimitive()) throw new IllegalArgumentException("Argument '" + name + "' is defined as " + result.getClass().getSimpleName() + ", not " + clazz);
		@SuppressWarnings("unchecked") V v = (V) result;
		return v;
	}
}
