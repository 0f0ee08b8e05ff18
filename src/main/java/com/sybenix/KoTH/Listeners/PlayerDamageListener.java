/*
 * Decides which damage to players is cancelled. onHit finds the attacking player, either directly,
 * as an arrow's shooter or as a thrown potion's shooter, and applies the same rule in each branch.
 * Damage is cancelled when either side is on team 0, either stands within a team area
 * (isWithinTeam not 0), or both are on the same team. onDamage also cancels every kind of damage
 * to team 0 players while a game is running. Both handlers only ever set cancelled to true, so
 * they never undo a cancellation made elsewhere.
 */
package com.sybenix.KoTH.Listeners;

import com.sybenix.KoTH.KoTH;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class PlayerDamageListener implements Listener {
	
	private KoTH plugin;
	
	public PlayerDamageListener(KoTH instance) {
		this.plugin = instance;
	}
	
	
	@EventHandler
	public void onHit(EntityDamageByEntityEvent e) {
		if (e.getEntity() instanceof Player && e.getDamager() instanceof Player) {
			
			Player v = (Player)e.getEntity();
			Player d = (Player)e.getDamager();
			int vTeam = plugin.teamUtil.getTeam(v);
			int dTeam = plugin.teamUtil.getTeam(d);
			
			
			if (vTeam == 0 || dTeam == 0 || 
					plugin.locationsUtil.isWithinTeam(v.getLocation()) != 0 ||
					plugin.locationsUtil.isWithinTeam(d.getLocation()) != 0) {
				e.setCancelled(true);
			}
			// This also covers hitting yourself. A player whose own arrow hits them has equal
			// teams, so the hit is cancelled.
			if (vTeam == dTeam) {
				e.setCancelled(true);
			}
		} else if (e.getEntity() instanceof Player && e.getDamager() instanceof Arrow) {
			
			Player v = (Player)e.getEntity();
			Arrow a = (Arrow)e.getDamager();
			
			// Arrows whose shooter is not a player are left alone, so their damage goes through.
			if (a.getShooter() instanceof Player) {
				
				Player d = (Player) a.getShooter();
				int vTeam = plugin.teamUtil.getTeam(v);
				int dTeam = plugin.teamUtil.getTeam(d);
				
				if (vTeam == 0 || dTeam == 0 || 
						plugin.locationsUtil.isWithinTeam(v.getLocation()) != 0 ||
						plugin.locationsUtil.isWithinTeam(d.getLocation()) != 0) {
					e.setCancelled(true);
				}
				if (vTeam == dTeam) {
					e.setCancelled(true);
				}
			}
		} else if (e.getEntity() instanceof Player && e.getDamager() instanceof ThrownPotion) {
			
			Player v = (Player)e.getEntity();
			ThrownPotion p = (ThrownPotion)e.getDamager();
			
			if (p.getShooter() instanceof Player) {

				Player d = (Player)p.getShooter();    
				int vTeam = plugin.teamUtil.getTeam(v);
				int dTeam = plugin.teamUtil.getTeam(d);
				
				if (vTeam == 0 || dTeam == 0 || 
						plugin.locationsUtil.isWithinTeam(v.getLocation()) != 0 ||
						plugin.locationsUtil.isWithinTeam(d.getLocation()) != 0) {
					e.setCancelled(true);
				}
				if (vTeam == dTeam) {
					e.setCancelled(true);
				}
			}
		}
	}
	
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if (e.getEntity() instanceof Player) {
			
			Player p = (Player)e.getEntity();
			
			// Unlike onHit, this covers every cause, such as falls, fire or mobs, but only during
			// a game.
			if (plugin.teamUtil.getTeam(p) == 0) {
				if (plugin.gameUtil.gameInProgress()) {
					e.setCancelled(true);
				}
			}
		}
	}
}
