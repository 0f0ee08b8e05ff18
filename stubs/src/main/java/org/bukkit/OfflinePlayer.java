/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit;

/**
 * A player known by name, online or not. Scoreboards key their rows by this name.
 */
public interface OfflinePlayer {
	String getName();
}
