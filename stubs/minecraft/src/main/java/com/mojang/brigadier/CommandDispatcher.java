// Stand-in for Brigadier's CommandDispatcher: a literal/argument tree, parsed and executed.
package com.mojang.brigadier;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
public class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");
	private record Parse<S>(CommandContext<S> context, StringReader reader, CommandSyntaxException error) {}
	/**
	 * Returns nothing here; Brigadier's register returns the built LiteralCommandNode.
	 */
	public void register(LiteralArgumentBuilder<S> command) { root.then(command); }
	public int execute(String input, S source) throws CommandSyntaxException {
		Parse<S> parse = parse(root, new StringReader(input), new CommandContext<>(source));
		StringReader reader = parse.reader();
		if (reader.canRead()) {
			if (parse.error() != null) throw parse.error();
			throw error(parse.context().nodeCount() == 0 ? "Unknown command" : "Incorrect argument for command", reader);
		}
		CommandContext<S> context = parse.context();
		if (context.getCommand() == null) throw error("Unknown or incomplete command", reader);
		return context.getCommand().run(context);
	}
	private static CommandSyntaxException error(String message, StringReader reader) { return new SimpleCommandExceptionType(new LiteralMessage(message)).createWithContext(reader); }
	private Parse<S> parse(ArgumentBuilder<S, ?> node, StringReader original, CommandContext<S> contextSoFar) {
		CommandSyntaxException firstError = null;
		int errors = 0;
		Parse<S> best = null;
		for (ArgumentBuilder<S, ?> child : node.getRelevantNodes(original)) {
			if (!child.canUse(contextSoFar.getSource())) continue;
			CommandContext<S> context = contextSoFar.copy();
			StringReader reader = new StringReader(original);
			try {
				child.parse(reader, context);
				if (reader.canRead() && reader.peek() != ' ') throw error("Expected whitespace to end one argument, but found trailing data", reader);
			} catch (CommandSyntaxException e) {
				if (errors++ == 0) firstError = e;
				continue;
			}
			context.withCommand(child.getCommand(), reader.getString());
			Parse<S> result;
			if (reader.canRead(2)) { reader.skip(); result = parse(child, reader, context); }
			else result = new Parse<>(context, reader, null);
			if (best == null || !result.reader().canRead() && best.reader().canRead()
					|| result.reader().canRead() && best.reader().canRead() && result.reader().getCursor() > best.reader().getCursor()) best = result;
		}
		return best != null ? best : new Parse<>(contextSoFar, original, errors == 1 ? firstError : null);
	}
}
