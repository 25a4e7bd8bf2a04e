/*
 * Registers a slowgrowth command, limited by the op level 2 check, with two forms. Given an
 * integer from 1 to 1000, it stores and saves the factor, then replies with a confirmation. Given
 * no argument, it only reads the stored factor and reports it.
 */
package com.valnolin.command;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.valnolin.config.ValnoLinConfig;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public class ValnoLinCommand {

    /**
     * The command tree is built inside the registration callback, so it is added when that event
     * fires, not when this method runs.
     */
    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
            dispatcher.register(
                class_2170.method_9247("slowgrowth")
                    .requires(source -> source.method_9259(2)) // op level 2
                    .then(class_2170.method_9244("factor", IntegerArgumentType.integer(1, 1000))
                        .executes(ctx -> {
                            int factor = IntegerArgumentType.getInteger(ctx, "factor");
                            // The in-memory value is what the berry-bush tick check reads; save()
                            // then rewrites the config file so it persists.
                            ValnoLinConfig.setGrowthSlowdownFactor(factor);
                            ValnoLinConfig.save();

                            // Factor 1 means no slowdown, so it gets separate wording.
                            String msg = factor == 1
                                ? "Crop growth speed set to normal (vanilla)."
                                : "Crop growth is now " + factor + "x slower than vanilla.";

                            ctx.getSource().method_9226(
                                () -> class_2561.method_43470("§a[ValnoLin] " + msg),
                                true
                            );
                            return 1;
                        })
                    )
                    .executes(ctx -> {
                        // For example, a stored 10 is shown as "10 (10x slower than vanilla)".
                        int current = ValnoLinConfig.getGrowthSlowdownFactor();
                        String status = current == 1
                            ? "vanilla speed"
                            : current + "x slower than vanilla";
                        ctx.getSource().method_9226(
                            () -> class_2561.method_43470("§e[ValnoLin] Current growth factor: §f" + current + " §7(" + status + ")"),
                            false
                        );
                        return 1;
                    })
            )
        );
    }
}
