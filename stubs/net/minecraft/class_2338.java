package net.minecraft;

/** Stand-in for Minecraft's BlockPos: the mod only passes it along. */
public class class_2338 {
}
