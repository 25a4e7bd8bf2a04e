package net.minecraft.server;

import java.util.Scanner;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3830;
import net.minecraft.class_5819;

/** Stand-in for the dedicated server: launches the mod, then runs standard input as console commands. */
public class Main {
    public static void main(String[] args) throws Exception {
        FabricLoader.getInstance().launch();
        class_2170 commands = new class_2170();
        class_5819 random = new class_5819(0);
        Scanner in = new Scanner(System.in);
        while (true) {
            // One bush's growth before each console line and after the last.
            System.out.println("Sweet berry bush: " + growthOf1000Ticks(random) + " of 1000 random ticks reached vanilla growth");
            if (!in.hasNextLine()) return;
            try {
                commands.dispatcher.execute(in.nextLine(), new class_2168(4, System.out::println));
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            }
        }
    }

    public static int growthOf1000Ticks(class_5819 random) throws ReflectiveOperationException {
        class_3830 bush = new class_3830();
        for (int i = 0; i < 1000; i++) bush.randomTick(null, null, null, random);
        return bush.growthTicks;
    }
}
