/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A plug-in's main class. The server creates it, calls init, then onEnable.
 */
public abstract class JavaPlugin {
	private Server server;
	private File dataFolder;
	private URLClassLoader loader;
	private FileConfiguration config;

	public final void init(Server running, File folder, URLClassLoader jarLoader) {
		server = running;
		dataFolder = folder;
		loader = jarLoader;
	}

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public PluginCommand getCommand(String name) {
		return server.getPluginCommand(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/**
	 * Reads the data folder's config.yml over the defaults of the jar's config.yml.
	 */
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		URL defaults = loader.findResource("config.yml");
		if (defaults != null) {
			try {
				InputStream in = defaults.openStream();
				try {
					config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(in, StandardCharsets.UTF_8)));
				} finally {
					in.close();
				}
			} catch (IOException e) {
				server.report("Cannot read the default config.yml", e);
			}
		}
	}

	/**
	 * Copies the jar's config.yml into the data folder when it has none.
	 */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		URL defaults = loader.findResource("config.yml");
		if (file.exists() || defaults == null) {
			return;
		}
		try {
			dataFolder.mkdirs();
			InputStream in = defaults.openStream();
			try {
				Files.copy(in, file.toPath());
			} finally {
				in.close();
			}
		} catch (IOException e) {
			server.report("Cannot save config.yml", e);
		}
	}
}
