/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

/**
 * Objectives and teams, by name. An entry is any name, a player's or a row's text.
 */
public class Scoreboard {
	private final Map<String, Objective> objectives = new LinkedHashMap<String, Objective>();
	private final Map<String, Team> teams = new LinkedHashMap<String, Team>();

	public Objective registerNewObjective(String name, String criteria) {
		if (objectives.containsKey(name)) {
			throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
		}
		Objective o = new Objective(this, name);
		objectives.put(name, o);
		return o;
	}

	public Objective getObjective(DisplaySlot slot) {
		for (Objective o : objectives.values()) {
			if (o.getDisplaySlot() == slot) {
				return o;
			}
		}
		return null;
	}

	public void clearSlot(DisplaySlot slot) {
		Objective o = getObjective(slot);
		if (o != null) {
			o.setDisplaySlot(null);
		}
	}

	public Team getTeam(String name) {
		return teams.get(name);
	}

	public Team registerNewTeam(String name) {
		if (teams.containsKey(name)) {
			throw new IllegalArgumentException("Team name '" + name + "' is already in use");
		}
		Team t = new Team();
		teams.put(name, t);
		return t;
	}

	public Set<Team> getTeams() {
		return new LinkedHashSet<Team>(teams.values());
	}

	/**
	 * Every entry that has a score, as a copy.
	 */
	public Set<OfflinePlayer> getPlayers() {
		Set<String> names = new LinkedHashSet<String>();
		for (Objective o : objectives.values()) {
			names.addAll(o.scores.keySet());
		}
		Set<OfflinePlayer> entries = new LinkedHashSet<OfflinePlayer>();
		for (String n : names) {
			entries.add(Bukkit.getOfflinePlayer(n));
		}
		return entries;
	}

	public void resetScores(OfflinePlayer entry) {
		for (Objective o : objectives.values()) {
			o.scores.remove(entry.getName());
		}
	}
}
