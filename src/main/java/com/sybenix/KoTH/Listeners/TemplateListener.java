/*
 * Registers a player move handler with an empty body and keeps the plugin instance in a static
 * field.
 */
package com.sybenix.KoTH.Listeners;

import com.sybenix.KoTH.KoTH;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class TemplateListener implements Listener {

	public static KoTH plugin;
	
	public TemplateListener(KoTH instance) {
		// Each construction overwrites the static field shared by all instances.
		plugin = instance;
	}
	
	@EventHandler
	public void onTemplateEvent(PlayerMoveEvent e){
		
	}
	
}
