/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.OfflinePlayer;

/**
 * A titled list of entries with scores; in the sidebar the rows show by score, high first.
 */
public class Objective {
	final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();
	private final Scoreboard scoreboard;
	private String displayName;
	private DisplaySlot slot;

	Objective(Scoreboard scoreboard, String name) {
		this.scoreboard = scoreboard;
		this.displayName = name;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public DisplaySlot getDisplaySlot() {
		return slot;
	}

	public void setDisplaySlot(DisplaySlot value) {
		if (value != null) {
			scoreboard.clearSlot(value);
		}
		slot = value;
	}

	public Score getScore(OfflinePlayer entry) {
		return new Score(this, entry.getName());
	}

	/**
	 * The rows as "score entry", high scores first.
	 */
	public List<String> rows() {
		List<Map.Entry<String, Integer>> entries = new ArrayList<Map.Entry<String, Integer>>(scores.entrySet());
		Collections.sort(entries, new Comparator<Map.Entry<String, Integer>>() {
			public int compare(Map.Entry<String, Integer> a, Map.Entry<String, Integer> b) {
				return b.getValue().compareTo(a.getValue());
			}
		});
		List<String> rows = new ArrayList<String>();
		for (Map.Entry<String, Integer> e : entries) {
			rows.add(e.getValue() + " " + e.getKey());
		}
		return rows;
	}
}
