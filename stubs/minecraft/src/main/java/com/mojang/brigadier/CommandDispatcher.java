// Stand-in for Brigadier's CommandDispatcher: a literal/argument tree, parsed and executed.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }
    public int execute(String input, S source) throws CommandSyntaxException { return execute(parse(input, source)); }
    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        StringReader reader = parse.getReader();
        if (reader.canRead()) {
            if (parse.getExceptions().size() == 1) throw parse.getExceptions().values().iterator().next();
            throw new SimpleCommandExceptionType(new LiteralMessage(parse.getContext().getNodes().isEmpty() ? "Unknown command" : "Incorrect argument for command")).createWithContext(reader);
        }
        CommandContext<S> context = parse.getContext().build(reader.getString());
        if (context.getCommand() == null) throw new SimpleCommandExceptionType(new LiteralMessage("Unknown or incomplete command")).createWithContext(reader);
        return context.getCommand().run(context);
    }
    public ParseResults<S> parse(String command, S source) { return parse(new StringReader(command), source); }
    public ParseResults<S> parse(StringReader command, S source) { return parseNodes(root, command, new CommandContextBuilder<>(source)); }

    private ParseResults<S> parseNodes(CommandNode<S> node, StringReader original, CommandContextBuilder<S> contextSoFar) {
        Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
        ParseResults<S> best = null;
        for (CommandNode<S> child : node.getRelevantNodes(original)) {
            if (!child.canUse(contextSoFar.getSource())) continue;
            CommandContextBuilder<S> context = contextSoFar.copy();
            StringReader reader = new StringReader(original);
            try {
                child.parse(reader, context);
                if (reader.canRead() && reader.peek() != ' ') throw new SimpleCommandExceptionType(new LiteralMessage("Expected whitespace to end one argument, but found trailing data")).createWithContext(reader);
            } catch (CommandSyntaxException e) {
                errors.put(child, e);
                continue;
            }
            context.withCommand(child.getCommand());
            ParseResults<S> result;
            if (reader.canRead(2)) { reader.skip(); result = parseNodes(child, reader, context); }
            else result = new ParseResults<>(context, reader, Map.of());
            // A parse that reads all input wins; otherwise the one that got furthest.
            if (best == null || !result.getReader().canRead() && best.getReader().canRead()
                    || result.getReader().canRead() && best.getReader().canRead() && result.getReader().getCursor() > best.getReader().getCursor()) best = result;
        }
        if (best != null && (!best.getReader().canRead() || errors.isEmpty())) return best;
        return best != null ? best : new ParseResults<>(contextSoFar, original, errors);
    }
}
