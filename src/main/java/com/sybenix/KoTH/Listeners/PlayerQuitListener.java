/*
 * On quit, sets the quit message and removes the player from their team with the reason
 * "Disconnect". When neither a game nor a countdown is running, it then recomputes the
 * players-needed amount and refreshes the vote scoreboard.
 */
package com.sybenix.KoTH.Listeners;

import com.sybenix.KoTH.KoTH;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitListener implements Listener{

	private KoTH plugin;

	public PlayerQuitListener(KoTH koth) {
		this.plugin = koth;
	}

	@EventHandler 
	public void onQuit(PlayerQuitEvent e){
		Player p = e.getPlayer();
		e.setQuitMessage(plugin.messagesUtil.quitPrefix() + p.getName());
		plugin.teamUtil.leaveTeam("Disconnect", p);
		// During a game or countdown, the stored amount is left untouched.
		if(!plugin.gameUtil.gameInProgress() && !plugin.countdownInProgress.contains("On")){
			plugin.playersNeeded.clear();
			plugin.scoreboardUtil.updateVoteScoreboard();
			plugin.playersNeeded.put("Amount", plugin.gameUtil.playersNeeded());
			plugin.scoreboardUtil.updateVoteScoreboard();
		}
	}
}
