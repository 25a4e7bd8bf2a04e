package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Brigadier's dispatcher: walks a command line word by word through the registered tree. */
public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    /** Runs the last node's command; an unknown, refused, incomplete or bad line throws and runs nothing. */
    public int execute(String line, S source) {
        ArgumentBuilder<S> node = root;
        Map<String, Object> arguments = new HashMap<>();
        for (String word : line.trim().split(" +")) {
            node = node.children.stream()
                    .filter(child -> child.requirement.test(source) && (child.type != null || child.name.equals(word)))
                    .findFirst().orElse(null);
            if (node == null) break;
            if (node.type != null) arguments.put(node.name, node.type.parse(word));
        }
        if (node == null || node.command == null) throw new IllegalArgumentException("Unknown or incomplete command: " + line);
        return node.command.applyAsInt(new CommandContext<>(source, arguments));
    }
}
