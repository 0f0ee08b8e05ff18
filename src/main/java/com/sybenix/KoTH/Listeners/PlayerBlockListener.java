/*
 * Limits block placing and breaking, with the same two checks in onPlace and onBreak. First,
 * during a game team 0 players are blocked, and outside a game any player lacking either the
 * koth.admin permission or op is blocked. Then, during a game, any edit is cancelled when the spot
 * one block above the edited block lies within the hill or a team area, whatever the player's
 * team.
 */
package com.sybenix.KoTH.Listeners;

import com.sybenix.KoTH.KoTH;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class PlayerBlockListener implements Listener {
	
	private KoTH plugin;
	
	public PlayerBlockListener(KoTH koth) {
		this.plugin = koth;
	}
	
	
	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		int team = plugin.teamUtil.getTeam(p);
		
		// && binds tighter than ||, so this reads as (game running and team 0) or (no game and not
		// both admin permission and op).
		if (plugin.gameUtil.gameInProgress() && team == 0 ||
				(!plugin.gameUtil.gameInProgress() && (!p.hasPermission("koth.admin") || !p.isOp()))) {
			e.setCancelled(true);
		}
		if (plugin.gameUtil.gameInProgress()) {
			Block b = e.getBlock();
			Location loc = new Location(b.getWorld(), b.getX(), b.getY() + 1, b.getZ());
			if (plugin.locationsUtil.isWithinHill(loc) || 
					plugin.locationsUtil.isWithinTeam(loc) != 0) {
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		int team = plugin.teamUtil.getTeam(p);
		
		if (plugin.gameUtil.gameInProgress() && team == 0 ||
				(!plugin.gameUtil.gameInProgress() && (!p.hasPermission("koth.admin") || !p.isOp()))) {
			e.setCancelled(true);
		}
		// This check runs even after the first one has cancelled. It only adds cancellations and
		// never clears one.
		if (plugin.gameUtil.gameInProgress()) {
			Block b = e.getBlock();
			Location loc = new Location(b.getWorld(), b.getX(), b.getY() + 1, b.getZ());
			if (plugin.locationsUtil.isWithinHill(loc) || 
					plugin.locationsUtil.isWithinTeam(loc) != 0) {
				e.setCancelled(true);
			}
		}
	}
}
