package com.valnolin.config;

import com.valnolin.ValnoLinMod;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Simple JSON-based config.
 * File location: config/valnolin.json
 *
 * growth_slowdown_factor examples:
 *   1  = normal speed (vanilla)
 *   5  = crops grow 5x slower
 *   10 = crops grow 10x slower (default)
 *   20 = crops grow 20x slower
 */
public class ValnoLinConfig {

    /**
     * Resolved once, when the class first loads, from the Fabric config directory.
     */
    private static final Path CONFIG_PATH = FabricLoader.getInstance()
            .getConfigDir()
            .resolve("valnolin.json");

    /**
     * Default used when the file is missing, unreadable, or lacks the key; load and the command
     * keep it at 1 or more.
     */
    private static int growthSlowdownFactor = 10;

    public static int getGrowthSlowdownFactor() {
        return growthSlowdownFactor;
    }

    public static void setGrowthSlowdownFactor(int factor) {
        growthSlowdownFactor = factor;
    }

    /** Load config from disk, or create default if it doesn't exist yet. */
    public static void load() {
        if (!Files.exists(CONFIG_PATH)) {
            ValnoLinMod.LOGGER.info("[ValnoLin] No config found, creating default config at: {}", CONFIG_PATH);
            // Writes the default of 10 so a file exists to edit next time.
            save(); // write defaults
            return;
        }

        try (BufferedReader reader = Files.newBufferedReader(CONFIG_PATH)) {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined with no separator; the parser only looks for the key, a colon
                // and digits, so line breaks do not matter.
                sb.append(line);
            }
            String json = sb.toString().trim();

            // Minimal manual JSON parsing – no external library needed
            String value = extractJsonInt(json, "growth_slowdown_factor");
            if (value != null) {
                // A digit run too long for an int throws here and is caught below, leaving the
                // previous value in place.
                int parsed = Integer.parseInt(value.trim());
                // Safety check – never allow less than 1
                if (parsed < 1) {
                    ValnoLinMod.LOGGER.warn("[ValnoLin] growth_slowdown_factor must be >= 1, using 1.");
                    parsed = 1;
                }
                growthSlowdownFactor = parsed;
            }

            ValnoLinMod.LOGGER.info("[ValnoLin] Config loaded! growth_slowdown_factor = {}", growthSlowdownFactor);
        } catch (Exception e) {
            ValnoLinMod.LOGGER.error("[ValnoLin] Failed to read config, using defaults. Error: {}", e.getMessage());
        }
    }

    /** Save current config to disk. */
    public static void save() {
        try (BufferedWriter writer = Files.newBufferedWriter(CONFIG_PATH)) {
            writer.write("{\n");
            // These comment lines make the file non-standard JSON, which only this lenient parser
            // reads back.
            writer.write("  // How many times slower crops grow compared to vanilla.\n");
            writer.write("  // Examples: 1 = vanilla speed, 5 = 5x slower, 10 = 10x slower (default), 20 = 20x slower.\n");
            writer.write("  // Changes take effect after restarting the world/server.\n");
            writer.write("  \"growth_slowdown_factor\": " + growthSlowdownFactor + "\n");
            writer.write("}\n");
        } catch (Exception e) {
            ValnoLinMod.LOGGER.error("[ValnoLin] Failed to save config: {}", e.getMessage());
        }
    }

    /** Extracts an integer value for a given key from a simple JSON string. */
    private static String extractJsonInt(String json, String key) {
        String search = "\"" + key + "\"";
        int keyIdx = json.indexOf(search);
        if (keyIdx == -1) return null;
        // Only the first occurrence of the key is used.
        int colonIdx = json.indexOf(':', keyIdx + search.length());
        if (colonIdx == -1) return null;
        // Collect digits after the colon
        StringBuilder digits = new StringBuilder();
        // Non-digits before the first digit are skipped, but a leading minus sign is kept, so that
        // load() turns "-5" into 1 rather than reading it as 5.
        for (int i = colonIdx + 1; i < json.length(); i++) {
            char c = json.charAt(i);
            if (Character.isDigit(c) || (c == '-' && digits.isEmpty())) {
                digits.append(c);
            } else if (!digits.isEmpty()) {
                break; // stop at the next non-digit after digits started
            }
        }
        return digits.isEmpty() ? null : digits.toString();
    }
}
