/*
 * Handles a player joining: it announces them, sends them to a lobby, clears their inventory and
 * armour and shows the scoreboard. It then either makes them a spectator of a running game or
 * refreshes the vote scoreboard and asks gameUtil whether a countdown can start. It shares state
 * with the plugin through its map, progress, countdownInProgress and playersNeeded collections.
 */
package com.sybenix.KoTH.Listeners;

import com.sybenix.KoTH.KoTH;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {

	private KoTH plugin;

	public PlayerJoinListener(KoTH koth) {
		this.plugin = koth;
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		e.setJoinMessage(plugin.messagesUtil.joinPrefix() + p.getName());
		p.setDisplayName(p.getName());
		p.sendMessage(plugin.messagesUtil.messagePrefix() + "Welcome to KoTH, coded by MapleStudio");
		int map = 1; 

		// Picks the lowest number from 1 to 4 found in plugin.map, falling back to 1 if none is
		// present; for example, a map holding 3 and 4 gives 3.
		if(plugin.map.contains(1)) map = 1;
		else if(plugin.map.contains(2)) map = 2;
		else if(plugin.map.contains(3)) map = 3;
		else if(plugin.map.contains(4)) map = 4;
		p.teleport(plugin.locationsUtil.getLobby(String.valueOf(map)));
		p.getInventory().clear();
		p.getInventory().setArmorContents(null);
		plugin.scoreboardUtil.showScoreboard(p);

		if(plugin.progress.contains("On")){
			p.sendMessage(plugin.messagesUtil.messagePrefix() 
					+ "There is currently a game in progress on "
					+ plugin.getConfig().getString("Map" + map + ".Name") + "!");
			plugin.teamUtil.addToSpectators(p);
		} else{
			p.sendMessage(plugin.messagesUtil.messagePrefix() + "There is currently no game in progress!");
			// playersNeeded is rebuilt only when no countdown is running, so a countdown already
			// under way keeps its stored amount.
			if(!plugin.countdownInProgress.contains("On")){
				plugin.playersNeeded.clear();
				plugin.scoreboardUtil.updateVoteScoreboard();
				plugin.playersNeeded.put("Amount", plugin.gameUtil.playersNeeded());
			}
			plugin.scoreboardUtil.updateVoteScoreboard();
			plugin.gameUtil.checkForCountdownOnStart();
		}
	}
}
