/*
 * Handles a player's death at highest priority. It rewrites the death message, then resets the
 * player on the spot. During a game, for a player not on team 0, names in the message are coloured
 * by team and tagged "from Team N"; otherwise the message just gets the death prefix, and outside
 * a game it is removed later. During a game, drops are scattered at the death spot, effects are
 * cleared and the player is healed and sent to their team spawn on the current map. Outside a
 * game, drops vanish and the player goes to the map lobby.
 */
package com.sybenix.KoTH.Listeners;

import com.sybenix.KoTH.KoTH;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class PlayerDeathListener implements Listener {
	
	private KoTH plugin;
	
	public PlayerDeathListener(KoTH koth) {
		this.plugin = koth;
	}
	
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onDeath(PlayerDeathEvent e) {
		if (e.getEntity() instanceof Player) {
			
			Player p = e.getEntity();
			int pTeam = plugin.teamUtil.getTeam(p);
			boolean killer = false;
			// Each replace works on this running text, so later names are replaced in text that
			// has already been rewritten.
			String message = e.getDeathMessage();
			
			if (plugin.gameUtil.gameInProgress() && pTeam != 0) {
				
				String pName = plugin.messagesUtil.getTeamColor(p) + p.getName();
				String pTeamStr = plugin.messagesUtil.getTeamColor(p) + "Team " + pTeam;
				
				String pSetup = plugin.messagesUtil.deathPrefix() + pName + ChatColor.GRAY + 
						" from " + pTeamStr + ChatColor.GRAY + "";
				
				for (Player k : Bukkit.getOnlinePlayers()) {
					if (!p.getName().equalsIgnoreCase(k.getName())) {
						// A killer is any other online player whose name appears in the message,
						// so more than one can match. For example, in "Bob was slain by Al", Bob
						// becomes pSetup and then Al becomes kSetup.
						if (e.getDeathMessage().contains(k.getName())) {
							
							int kTeam = plugin.teamUtil.getTeam(k);
							
							String kName = plugin.messagesUtil.getTeamColor(k) + k.getName();
							String kTeamStr = plugin.messagesUtil.getTeamColor(k) + "Team " + kTeam;
							
							String kSetup = kName + ChatColor.GRAY + " from " + kTeamStr + ChatColor.GRAY + "";
							
							// pSetup already starts with the death prefix, so no prefix is added
							// here. The victim is rewritten once, for the first name found.
							if (!killer) {
								message = message.replace(p.getName(), pSetup);
							}
							message = message.replace(k.getName(), kSetup);
							e.setDeathMessage(message);
							killer = true;
						}
					}
				}
				
				if (!killer) {
					message = message.replace(p.getName(), pSetup);
					e.setDeathMessage(message);
				}
			} else {
				// This branch runs when no game is running or the player is on team 0. Without a
				// game the message is cleared at the end, so this prefix only shows for team 0
				// deaths during a game.
				e.setDeathMessage(plugin.messagesUtil.deathPrefix() + message);
			}
			
			if (plugin.gameUtil.gameInProgress()) {
				
				// Drops are spawned by hand here and the list is cleared below, so each item
				// appears only once.
				for (ItemStack i : e.getDrops()) {
					p.getWorld().dropItem(p.getLocation(), i);
				}
				for (PotionEffect pe : p.getActivePotionEffects()) {
					p.removePotionEffect(pe.getType());
				}
				if (p.isInsideVehicle())
					p.getVehicle().remove();
				
				p.setHealth(20.0);
				p.setFoodLevel(20);

				p.teleport(plugin.locationsUtil.getTeamSpawn(plugin.teamUtil.getTeam(p).toString(), 
						plugin.gameUtil.getMap().toString()));
				p.setVelocity(p.getVelocity().multiply(0));
				
				e.getDrops().clear();
				
				// The task runs one server tick after this handler returns. It clears fire, gives
				// the kit chosen by getKit and repeats the team spawn teleport.
				plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
					public void run() {
						p.setFireTicks(0);
						plugin.kitUtil.giveKit(p, plugin.kitUtil.getKit(p));
						p.teleport(plugin.locationsUtil.getTeamSpawn(plugin.teamUtil.getTeam(p).toString(), 
								plugin.gameUtil.getMap().toString()));
					}
				},1L);
				
			} else {
				
				// A null death message means nothing is broadcast for this death.
				e.setDeathMessage(null);
				e.getDrops().clear();
				p.setHealth(20.0);
				p.setFoodLevel(20);
				
				for (PotionEffect pe : p.getActivePotionEffects()) {
					p.removePotionEffect(pe.getType());
				}
				
				if (p.isInsideVehicle())
					p.getVehicle().remove();
				
				p.teleport(plugin.locationsUtil.getLobby(plugin.gameUtil.getMap().toString()));
				p.setVelocity(p.getVelocity().multiply(0));
				
				plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
					public void run() {
						p.setFireTicks(0);
						p.teleport(plugin.locationsUtil.getLobby(plugin.gameUtil.getMap().toString()));
					}
				}, 1L);
			}
		}
	}
}
