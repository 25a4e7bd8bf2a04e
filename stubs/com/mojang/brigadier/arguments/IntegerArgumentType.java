package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandContext;

/** Stand-in for Brigadier's integer argument: parses a word and refuses it outside the range. */
public record IntegerArgumentType(int min, int max) {
    public static IntegerArgumentType integer(int min, int max) {
        return new IntegerArgumentType(min, max);
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return (Integer) context.arguments().get(name);
    }

    public Integer parse(String word) {
        int value = Integer.parseInt(word);
        if (value < min || value > max)
            throw new IllegalArgumentException(value + " is outside " + min + " to " + max);
        return value;
    }
}
