package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

/** Stand-in for Minecraft's ServerCommandSource: an op level and where its feedback is shown. */
public record class_2168(int opLevel, Consumer<String> output) {
    /** hasPermissionLevel */
    public boolean method_9259(int level) {
        return opLevel >= level;
    }

    /** sendFeedback: a broadcast is shown also as the other operators see it. */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        String text = feedback.get().string();
        output.accept(text);
        if (broadcastToOps) output.accept("[Server: " + text + "]");
    }
}
