package com.valnolin.mixin;

import com.valnolin.config.ValnoLinConfig;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3830;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Slows down Sweet Berry Bush growth by the configured factor.
 *
 * How it works:
 * Only one in every growth_slowdown_factor random ticks is let through; the rest are cancelled.
 * Set growth_slowdown_factor in valnolin.json to change the speed.
 */
@Mixin(class_3830.class)
public class SweetBerryBushBlockMixin {

    /**
     * Injected at the head so a cancelled tick never reaches vanilla growth logic.
     */
    @Inject(
        method = "randomTick",
        at = @At("HEAD"),
        cancellable = true
    )
    private void slowBerryGrowth(class_2680 state, class_3218 world, class_2338 pos,
                                  class_5819 random, CallbackInfo ci) {
        int factor = ValnoLinConfig.getGrowthSlowdownFactor();
        // nextInt(factor) returns 0 with chance 1/factor, so with factor 10 about one tick in ten
        // passes. A factor of 1 skips the roll and keeps vanilla speed.
        if (factor > 1 && random.method_43048(factor) != 0) {
            ci.cancel();
        }
    }
}
