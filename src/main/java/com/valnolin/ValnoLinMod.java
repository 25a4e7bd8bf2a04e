/*
 * Mod entry point that loads the config file, registers the slowgrowth command, and logs the
 * loaded growth factor.
 */
package com.valnolin;

import com.valnolin.command.ValnoLinCommand;
import com.valnolin.config.ValnoLinConfig;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ValnoLinMod implements ModInitializer {
	public static final String MOD_ID = "valnolin";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// Loading first makes the log line below report the file's value.
		ValnoLinConfig.load();
		ValnoLinCommand.register();
		LOGGER.info("[ValnoLin] Loaded! Crops will grow {}x slower.",
				ValnoLinConfig.getGrowthSlowdownFactor());
	}
}
