/*
 * Launches the mod once through the stub loader, then checks the factor read from the config file,
 * the JSON written back and the feedback of the slowgrowth command. All tests share the one config
 * file and ValnoLinConfig's static factor, so each test that reads the factor sets it first rather
 * than relying on test order.
 */
package com.valnolin;

import static org.junit.jupiter.api.Assertions.*;

import com.valnolin.config.ValnoLinConfig;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_5819;
import net.minecraft.server.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod as the stand-in server runs it. */
class ValnoLinModTest {
    static final Path FILE = Path.of("config", "valnolin.json");
    static String createdFile;
    static class_2170 commands;

    @BeforeAll
    static void launch() throws Exception {
        // Deleting first means createdFile holds what launch wrote, not a file left from an
        // earlier run.
        Files.deleteIfExists(FILE);
        FabricLoader.getInstance().launch();
        createdFile = Files.readString(FILE);
        // Built after launch because its constructor hands the dispatcher to the registration
        // listeners the mod added during launch.
        commands = new class_2170();
    }

    static int load(String json) throws Exception {
        Files.writeString(FILE, json);
        ValnoLinConfig.load();
        return ValnoLinConfig.getGrowthSlowdownFactor();
    }

    static List<String> run(String line, int opLevel) {
        List<String> shown = new ArrayList<>();
        commands.dispatcher.execute(line, new class_2168(opLevel, shown::add));
        return shown;
    }

    @Test
    void startWritesTheDefaultConfig() {
        assertTrue(createdFile.contains("\"growth_slowdown_factor\": 10"), createdFile);
    }

    @Test
    void loadReadsCommentedFileAndClampsBelowOne() throws Exception {
        assertEquals(7, load("{\n  // a comment\n  \"growth_slowdown_factor\": 7\n}"));
        assertEquals(1, load("{\"growth_slowdown_factor\": 0}"));
        assertEquals(1, load("{\"growth_slowdown_factor\": -5}"));
    }

    @Test
    void loadKeepsFactorWhenKeyMissingOrNumberTooLong() throws Exception {
        // Set first so that a kept value is visible: 99999999999 exceeds int's 2147483647, and
        // like the missing key it must leave 6 in place.
        ValnoLinConfig.setGrowthSlowdownFactor(6);
        assertEquals(6, load("{\"other\": 3}"));
        assertEquals(6, load("{\"growth_slowdown_factor\": 99999999999}"));
    }

    @Test
    void setFactorIsSavedAndBroadcast() throws Exception {
        String msg = "§a[ValnoLin] Crop growth is now 25x slower than vanilla.";
        // The bracketed second line is the stub source's copy of a broadcast, so its presence
        // shows the command broadcasts to operators.
        assertEquals(List.of(msg, "[Server: " + msg + "]"), run("slowgrowth 25", 2));
        assertEquals(25, ValnoLinConfig.getGrowthSlowdownFactor());
        assertTrue(Files.readString(FILE).contains("\"growth_slowdown_factor\": 25"));
    }

    @Test
    void statusIsToldToTheSenderAlone() {
        ValnoLinConfig.setGrowthSlowdownFactor(1);
        assertEquals(List.of("§e[ValnoLin] Current growth factor: §f1 §7(vanilla speed)"), run("slowgrowth", 4));
    }

    @Test
    void outOfRangeAndNonOpAreRefused() {
        ValnoLinConfig.setGrowthSlowdownFactor(8);
        assertThrows(IllegalArgumentException.class, () -> run("slowgrowth 0", 4));
        assertThrows(IllegalArgumentException.class, () -> run("slowgrowth 1001", 4));
        // Level 1 fails the command's requirement, so no node matches and execute throws before
        // the factor changes.
        assertThrows(IllegalArgumentException.class, () -> run("slowgrowth 5", 1));
        assertEquals(8, ValnoLinConfig.getGrowthSlowdownFactor());
    }

    @Test
    void mixinLetsOneTickInFactorGrow() throws Exception {
        ValnoLinConfig.setGrowthSlowdownFactor(1);
        // With factor 1 no tick is cancelled, so all 1000 grow.
        assertEquals(1000, Main.growthOf1000Ticks(new class_5819(42)));
        ValnoLinConfig.setGrowthSlowdownFactor(10);
        int grown = Main.growthOf1000Ticks(new class_5819(42));
        // Factor 10 should let about 1000 / 10 = 100 ticks grow; the 60 to 140 band allows for
        // chance, and seed 42 keeps the count repeatable.
        assertTrue(grown > 60 && grown < 140, "grown " + grown);
    }
}
