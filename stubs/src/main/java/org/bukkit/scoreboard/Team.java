/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit.scoreboard;

import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class Team {
	private final Set<String> players = new LinkedHashSet<String>();
	private String prefix = "";

	Team() {
	}

	public void setPrefix(String value) {
		prefix = value;
	}

	public void addPlayer(OfflinePlayer player) {
		players.add(player.getName());
	}

	public boolean removePlayer(OfflinePlayer player) {
		return players.remove(player.getName());
	}

	/**
	 * A copy: members can be removed while going through it.
	 */
	public Set<OfflinePlayer> getPlayers() {
		Set<OfflinePlayer> copy = new LinkedHashSet<OfflinePlayer>();
		for (String p : players) {
			copy.add(Bukkit.getOfflinePlayer(p));
		}
		return copy;
	}
}
