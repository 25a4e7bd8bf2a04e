package net.minecraft;

import net.fabricmc.loader.api.FabricLoader;

/** Stand-in for Minecraft's SweetBerryBushBlock: only the random tick that the mod patches. */
public class class_3830 {
    /** Random ticks that reached the bush's own growth. */
    public int growthTicks;

    public void randomTick(class_2680 state, class_3218 world, class_2338 pos, class_5819 random)
            throws ReflectiveOperationException {
        // The host's weaving, done plainly: the HEAD injections run first and may cancel the tick.
        if (FabricLoader.getInstance().cancelsHead("randomTick", state, world, pos, random)) return;
        growthTicks++;
    }
}
