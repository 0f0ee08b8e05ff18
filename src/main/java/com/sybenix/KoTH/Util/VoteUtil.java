/*
 * Tracks players' map votes for choices 1 to 4 and picks the winning map. It shares two maps on
 * the plugin: voters links a player name to the map that player chose, and votes holds the tally
 * for each map number. voteAdd and voteRemove keep the two maps in step and refresh the vote
 * scoreboard after each change. voteWinner reads the tallies and breaks ties at random, and
 * voteClear empties both maps.
 */
package com.sybenix.KoTH.Util;

import com.sybenix.KoTH.KoTH;

import java.util.ArrayList;
import java.util.Collections;

import org.bukkit.entity.Player;

public class VoteUtil {

    private KoTH plugin;

    public VoteUtil(KoTH koth) {
        plugin = koth;
    }

    public void voteAdd(Player p, String map) {
        // Integer.parseInt throws NumberFormatException on text that is not a whole number, such
        // as "abc". Numbers outside 1 to 4 pass parsing and are then dropped by the range check,
        // with no message to the player.
        int mapn = Integer.parseInt(map);
        //Check if voting 1 through 4
        if ((mapn > 0) && (mapn < 5)) {
            // Any earlier vote is withdrawn first, so each player counts toward one map only.
            // Voting twice for the same map leaves its tally unchanged: a count of 3 drops to 2,
            // then returns to 3.
            voteRemove(p);
            plugin.voters.put(p.getName(), mapn);
            if (plugin.votes.containsKey(mapn)) {
                plugin.votes.put(mapn, plugin.votes.get(mapn) + 1);
            } else {
                plugin.votes.put(mapn, 1);
            }

            p.sendMessage(plugin.messagesUtil.messagePrefix() + "Voting for " + map + ". . .");
            plugin.scoreboardUtil.updateVoteScoreboard();
        }
    }

    public void voteRemove(Player p) {
        if (plugin.voters.containsKey(p.getName())) {
            int map = plugin.voters.get(p.getName());
            plugin.voters.remove(p.getName());
            // Returns before decrementing if the map has no tally or it is already 0, so a count
            // never goes below zero. In that case the scoreboard is not refreshed.
            if ((!plugin.votes.containsKey(map)) || (plugin.votes.get(map) == 0)) return;
            plugin.votes.put(map, plugin.votes.get(map) - 1);
            plugin.scoreboardUtil.updateVoteScoreboard();
        }
    }

    public void voteClear() {
        plugin.voters.clear();
        plugin.votes.clear();
        plugin.scoreboardUtil.updateVoteScoreboard();
    }

    /**
     * Returns the number of the map with the most votes. If votes has no entry for any map,
     * allMaps is empty and Collections.max throws NoSuchElementException, so at least one vote
     * must exist before this is called.
     */
    public Integer voteWinner() {
        ArrayList<Integer> allMaps = new ArrayList<Integer>();
        if (plugin.votes.containsKey(1)) {
            allMaps.add(plugin.votes.get(1));
        }
        if (plugin.votes.containsKey(2)) {
            allMaps.add(plugin.votes.get(2));
        }
        if (plugin.votes.containsKey(3)) {
            allMaps.add(plugin.votes.get(3));
        }
        if (plugin.votes.containsKey(4)) {
            allMaps.add(plugin.votes.get(4));
        }
        // highest is a vote count, not a map number; the checks below turn it back into the map
        // numbers that reached it.
        Integer highest = Collections.max(allMaps);

        //Maps tied on the highest vote count; one of them is picked at random
        ArrayList<Integer> winning = new ArrayList<>();
        // Example: tallies {1=2, 3=2, 4=1} give highest = 2 and winning = [1, 3], so after the
        // shuffle map 1 or map 3 is returned.
        if ((plugin.votes.containsKey(1)) && (highest.equals(plugin.votes.get(1)))) winning.add(1);
        if ((plugin.votes.containsKey(2)) && (highest.equals(plugin.votes.get(2)))) winning.add(2);
        if ((plugin.votes.containsKey(3)) && (highest.equals(plugin.votes.get(3)))) winning.add(3);
        if ((plugin.votes.containsKey(4)) && (highest.equals(plugin.votes.get(4)))) winning.add(4);
        Collections.shuffle(winning);
        return winning.get(0);
    }
}
