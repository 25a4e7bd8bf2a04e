package net.minecraft;

/** Stand-in for Minecraft's BlockState: the mod only passes it along. */
public class class_2680 {
}
