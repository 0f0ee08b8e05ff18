/*
 * Checks the first enable: config.yml and Kits.yml are written with their defaults and the waiting
 * sidebar shows the counts and votes. A Kits.yml that is already there is not overwritten.
 */
package com.sybenix.KoTH;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

/**
 * The plug-in's start.
 */
public class PluginStartTest extends ServerTestBase {

	@Test
	public void startWritesConfigAndKitsAndShowsTheWaitingSidebar() throws Exception {
		start();
		assertEquals(8, YamlConfiguration.loadConfiguration(dataFile("config.yml")).getInt("PlayerAmountForCountdown"));
		YamlConfiguration kits = YamlConfiguration.loadConfiguration(dataFile("Kits.yml"));
		// The first four kits are the free ones and the other four are VIP.
		for (String kit : new String[] { "Warrior", "Archer", "Axeman", "Medic", "Rider", "Spy", "Chemist", "Flamer" }) {
			assertEquals(kit, kit.equals("Warrior") || kit.equals("Archer") || kit.equals("Axeman") || kit.equals("Medic"),
					!kits.getBoolean(kit + ".VIP"));
		}
		run("join Ann");
		// Each sidebar line is shown as score then text, so "19 8" is the max of 8 players and "13
		// 7" the seven still needed.
		assertHas(run("board Ann"), "[board Ann] Waiting for Players", "20 Max:", "19 8", "17 Online:", "16 1",
				"14 Needed:", "13 7", "11 Votes:", "0 Map 1", "0 Map 4");
	}

	@Test
	public void anExistingKitsFileIsKept() throws Exception {
		// The folder and file are made before the first start, so the plug-in finds Kits.yml
		// already present.
		dataFile("Kits.yml").getParentFile().mkdirs();
		Files.write(dataFile("Kits.yml").toPath(), "Warrior:\n  Items: ['261:0:1:None:0']\n  VIP: false\n".getBytes(StandardCharsets.UTF_8));
		start();
		// The byte-for-byte comparison shows that the file was not rewritten, not even in its
		// formatting.
		assertEquals("Warrior:\n  Items: ['261:0:1:None:0']\n  VIP: false\n",
				new String(Files.readAllBytes(dataFile("Kits.yml").toPath()), StandardCharsets.UTF_8));
	}
}
