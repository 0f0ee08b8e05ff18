/*
 * Recomputes the winner through plugin.winUtil on every player move event, but only while a game
 * is in progress.
 */
package com.sybenix.KoTH.Listeners;

import com.sybenix.KoTH.KoTH;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMoveListener implements Listener{

	private KoTH plugin;
	
	public PlayerMoveListener(KoTH instance) {
		this.plugin = instance;
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e){
		if(plugin.gameUtil.gameInProgress()){ 
			plugin.winUtil.updateWinner();
		}
	}

}
