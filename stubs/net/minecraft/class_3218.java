package net.minecraft;

/** Stand-in for Minecraft's ServerWorld: the mod only passes it along. */
public class class_3218 {
}
