/*
 * Runs the hill capture. It finds which teams have players within Hill-Radius of the current map's
 * hill, recolours the wool around the hill to match, and times how long a single team holds it.
 * updateWinner is the entry point: it rewrites the shared plugin.winning list, which is either
 * empty or holds one team number. When a new sole team takes the hill, it calls changeWool and
 * then startTimer. The timer ticks once a second and counts seconds in plugin.winTimer while
 * winning still names its team; once the count passes 30, the game ends.
 */
package com.sybenix.KoTH.Util;

import com.sybenix.KoTH.KoTH;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class WinUtil {
   //complex part of minigame (checking to see if more than one team
    //is on the hill, changing color of hill, keeping time on hill
    private KoTH plugin;

    /**
     * Read once, in the constructor. It sets both the half-width of the recoloured cube and the
     * capture distance for players, so a new config value applies only to a WinUtil built after
     * the change.
     */
    private int hillRadius;

    public WinUtil(KoTH instance) {
        this.plugin = instance;
        this.hillRadius = this.plugin.getConfig().getInt("Hill-Radius");
    }

    //Pass a team number, and the point will change the colour to the team's colour
    public void changeWool(int team) {
        // The hill is looked up from the current map's name on every call. The cube spans
        // hillRadius blocks on each side, so a radius of 2 checks 5 x 5 x 5 = 125 blocks.
        Location hill = plugin.locationsUtil.getHill(plugin.gameUtil.getMap().toString());
        //Making the 3 Dimensional for Loop work
        int hillX = hill.getBlockX();
        int hillY = hill.getBlockY();
        int hillZ = hill.getBlockZ();
        int bigX = hillX + hillRadius;
        int bigY = hillY + hillRadius;
        int bigZ = hillZ + hillRadius;

        //Get correct color to change to
        byte woolColor = 0;
        // Any other team number leaves woolColor at 0. That includes the 0 passed when the hill is
        // contested or empty.
        if (team == 1) {
            woolColor = 14;
        } else if (team == 2) {
            woolColor = 11;
        } else if (team == 3) {
            woolColor = 4;
        } else if (team == 4) {
            woolColor = 13;
        }

        //this is a 3 Dimensional for loop for to check all the points in a cube
        for (int smallX = hillX - hillRadius; smallX <= bigX; smallX++) {
            for (int smallY = hillY - hillRadius; smallY <= bigY; smallY++) {
                for (int smallZ = hillZ - hillRadius; smallZ <= bigZ; smallZ++) {
                    Block b = hill.getWorld().getBlockAt(smallX, smallY, smallZ);
                    // Only blocks that are already wool are recoloured; every other block in the
                    // cube is left as it is.
                    if (b.getType() == Material.WOOL) {
                        // The block is fetched again at the same position rather than reusing b,
                        // and its data value is overwritten in place.
                        hill.getWorld().getBlockAt(smallX, smallY, smallZ).setData(woolColor);
                    }
                }
            }
        }
    }

    //This checks which teams are standing on the hill and updates the team taking it
    public void updateWinner() {
        // plugin.winning holds at most one team number, the team currently taking the hill. This
        // branch handles a hill that is already being taken; the else branch handles a neutral
        // hill.
        if (!plugin.winning.isEmpty()) {
            int winning = plugin.winning.get(0);
            ArrayList<String> winningPlayers = new ArrayList<String>();
            ArrayList<Integer> winningTeams = new ArrayList<Integer>();
            // Only players with a non-zero team are counted. A player is collected by name when
            // their straight-line distance to the hill point is at most hillRadius. The capture
            // area is therefore a sphere, while the recoloured area is a cube.
            for (Player p : Bukkit.getOnlinePlayers()) {
                if (plugin.teamUtil.getTeam(p) != 0) {
                    if (p.getLocation().distance(plugin.locationsUtil.getHill(plugin.gameUtil.getMap().toString())) <= hillRadius) {
                        winningPlayers.add(p.getName());
                    }
                }
            }
            // Reduces the players to distinct team numbers; for example, players on teams 2, 2 and
            // 3 give [2, 3].
            for (String s : winningPlayers) {
                Player p = Bukkit.getServer().getPlayer(s);
                int team = plugin.teamUtil.getTeam(p);
                if (!winningTeams.contains(team)) {
                    winningTeams.add(team);
                }
            }
            // Two or more teams contest the hill, so it turns neutral. On its next tick the
            // running timer finds winning empty and cancels itself.
            if (winningTeams.size() > 1) {
                plugin.winning.clear();
                plugin.winUtil.changeWool(0);
            } else if (winningTeams.size() == 1) {
                int winningTeam = winningTeams.get(0);
                // Only a change of holder restarts the capture. If the same team still holds the
                // hill, nothing happens here and its running timer keeps counting.
                if (winning != winningTeam) {
                    plugin.winning.clear();
                    plugin.winning.add(winningTeam);
                    plugin.winUtil.changeWool(winningTeam);
                    plugin.winUtil.startTimer();
                }
            } else if (winningTeams.size() == 0) {
                plugin.winning.clear();
                plugin.winUtil.changeWool(0);
            }
        } else {
            // Repeats the player and team scan above, this time for a hill nobody was taking.
            ArrayList<String> winningPlayers = new ArrayList<String>();
            ArrayList<Integer> winningTeams = new ArrayList<Integer>();
            for (Player p : Bukkit.getOnlinePlayers()) {
                if (plugin.teamUtil.getTeam(p) != 0) {
                    if (p.getLocation().distance(plugin.locationsUtil.getHill(plugin.gameUtil.getMap().toString())) <= hillRadius) {
                        winningPlayers.add(p.getName());
                    }
                }
            }
            for (String s : winningPlayers) {
                Player p = Bukkit.getServer().getPlayer(s);
                int team = plugin.teamUtil.getTeam(p);
                if (!winningTeams.contains(team)) {
                    winningTeams.add(team);
                }
            }
            if (winningTeams.size() > 1) {
                plugin.winning.clear();
                plugin.winUtil.changeWool(0);
            } else if (winningTeams.size() == 1) {
                int winningTeam = winningTeams.get(0);
                plugin.winning.clear();
                plugin.winning.add(winningTeam);
                plugin.winUtil.changeWool(winningTeam);
                plugin.winUtil.startTimer();
            } else if (winningTeams.size() == 0) {
                plugin.winning.clear();
                plugin.winUtil.changeWool(0);
            }
        }
    }

    //Counts the seconds the current team holds the hill and ends the game once it has held it long enough
    public void startTimer() {
        // Records the holder at start, and each tick compares plugin.winning against this value.
        // plugin.winning must therefore already hold a team when this method is called.
        final int team = plugin.winning.get(0);

        Bukkit.broadcastMessage(plugin.messagesUtil.hillPrefix() + "The Hill is being taken by Team " + team);

        // Runs every 20 ticks, about once a second, with no initial delay. Each run stops itself
        // with cancel once the hill is won or lost.
        new BukkitRunnable() {
            @Override
            public void run() {
                if (!plugin.winning.isEmpty()) {
                    if (team == plugin.winning.get(0)) {
                        // The first run only seeds the count with 0, and each later run adds 1.
                        // The count reaches 31, and passes 30, on the 32nd run, about 31 seconds
                        // after capture, assuming winTimer starts empty.
                        if (plugin.winTimer.isEmpty()) {
                            plugin.winTimer.add(0);
                        } else {
                            int timeLeft = plugin.winTimer.get(0);
                            timeLeft++;
                            plugin.winTimer.clear();
                            plugin.winTimer.add(timeLeft);
                            // On a win, the wool is reset and endGame receives false and the
                            // holding team; cancel then stops further runs.
                            if (timeLeft > 30) {
                                plugin.winUtil.changeWool(0);
                                plugin.gameUtil.endGame(false, team);
                                this.cancel();
                            }
                        }
                    } else {
                        // Another team now holds the hill. The count is cleared so that the next
                        // holder's timer starts from zero.
                        plugin.winTimer.clear();
                        Bukkit.broadcastMessage(plugin.messagesUtil.hillPrefix() + "The Hill is no longer being taken");
                        this.cancel();
                    }
                } else {
                    // The hill turned neutral, so this gets the same clearing and broadcast as a
                    // change of holder.
                    plugin.winTimer.clear();
                    Bukkit.broadcastMessage(plugin.messagesUtil.hillPrefix() + "The Hill is no longer being taken");
                    this.cancel();
                }
            }
        }.runTaskTimer(plugin, 0L, 20L);
    }
}
