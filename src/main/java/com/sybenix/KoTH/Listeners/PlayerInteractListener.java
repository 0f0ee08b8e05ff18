/*
 * Handles player right-clicks. onInteract first stops team 0 players: always during a game, and
 * outside a game unless they are both op and hold koth.admin. It then turns a right-clicked leash
 * into a tamed, named, brown adult horse owned by the player, and a right-clicked FIREBALL item
 * into a launched fireball. onInteractWPlayer lets a player holding paper fully heal a
 * right-clicked player on the same team.
 */
package com.sybenix.KoTH.Listeners;

import com.sybenix.KoTH.KoTH;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractListener implements Listener {
	
	private KoTH plugin;
	
	public PlayerInteractListener(KoTH koth) { 
		this.plugin = koth;
	}
	
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		int team = plugin.teamUtil.getTeam(p);
		
		// During a game, team 0 cannot interact. Outside a game, only op players with koth.admin
		// can. A denied player's leash or fireball is not used either.
		if (team == 0) {
			if (plugin.gameUtil.gameInProgress()) {
				e.setCancelled(true);
				return;
			} else {
				if (!p.hasPermission("koth.admin") || !p.isOp()) {
					e.setCancelled(true);
					return;
				}
			}
		}
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (p.getItemInHand().getType() == Material.LEASH) {
				// This empties the hand, however many leashes the stack holds.
				p.setItemInHand(null);
				Horse h = p.getWorld().spawn(p.getLocation(), Horse.class);
				h.setTamed(true);
				h.setOwner(p);
				h.setCustomName(p.getName() + "'s Horse");
				h.setCustomNameVisible(true);
				h.setColor(Horse.Color.BROWN);
				h.setAdult();
				// Cancelling stops the leash's normal use on top of spawning the horse.
				e.setCancelled(true);
				
				
			} else if (p.getItemInHand().getType() == Material.FIREBALL) {
				ItemStack i = new ItemStack(Material.FIREBALL);
				// removeItem with a fresh stack of one takes a single FIREBALL from anywhere in
				// the inventory.
				p.getInventory().removeItem(i);
				// The fireball starts at the block being looked at, up to 3 blocks away; a null
				// set means only air counts as see-through.
				Location loc = p.getTargetBlock(null, 3).getLocation();
				Fireball f = p.getWorld().spawn(loc, Fireball.class);
				f.setDirection(p.getLocation().getDirection().multiply(2));
				f.setVelocity(f.getVelocity().multiply(2));
			}
		}
	}
	
	@EventHandler
	public void onInteractWPlayer(PlayerInteractEntityEvent e) {
		Player p = e.getPlayer();
		int pteam = plugin.teamUtil.getTeam(p);
		
		if (e.getRightClicked() instanceof Player) {
			
			Player r = (Player)e.getRightClicked();
			int rcteam = plugin.teamUtil.getTeam(r);

			
			if (p.getItemInHand().getType() == Material.PAPER) {
				// Two team 0 players also match each other here. Health is set straight to 20 and
				// the click is not cancelled.
				if (rcteam == pteam) {
					r.setHealth(20.0);
				}
			}
			return;
		}
	}
	
	
}
