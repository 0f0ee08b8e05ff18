/*
 * Bukkit listener that limits item drops and pickups by game state, team and permissions, and
 * turns clicks in the kit menu into a kit choice. The drop and pickup handlers read shared game
 * and team state through plugin.gameUtil and plugin.teamUtil. The click handler matches the
 * clicked item's name against kit names through plugin.kitUtil, then stores and gives the kit,
 * prints a framed chat summary and closes the menu. Four kits are open to anyone, and four more
 * require plugin.kitUtil.isPlayerVip.
 */
package com.sybenix.KoTH.Listeners;

import com.sybenix.KoTH.KoTH;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class PlayerItemListener implements Listener{

	/**
	 * Plugin instance whose util objects supply the game, team, kit and message state that every
	 * handler reads.
	 */
	private KoTH plugin;

	public PlayerItemListener(KoTH koth) {
		this.plugin = koth;
	}

	@EventHandler
	public void onDrop(PlayerDropItemEvent e){
		Player p = e.getPlayer();
		// && binds tighter than ||, so a drop is cancelled in two cases: during a game when the
		// player's team is 0, or outside a game when the player has neither koth.admin nor op.
		// Everyone else may drop.
		int team = plugin.teamUtil.getTeam(p);
		// Worked example: with a game running and team 1, the first half is false and the second
		// half is false because !gameInProgress() is false, so the drop goes ahead; with no game
		// and a player lacking both koth.admin and op, the second half is true and the drop is
		// cancelled.
		if(plugin.gameUtil.gameInProgress() && team == 0 
				|| !plugin.gameUtil.gameInProgress() 
				&& !(p.hasPermission("koth.admin")
				|| p.isOp())){
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onPickup(PlayerPickupItemEvent e){
		Player p = e.getPlayer();
		// The team is looked up even when no game is running, though the result is only used in
		// the in-game half of the test.
		int team = plugin.teamUtil.getTeam(p);
		// Same rule as onDrop, applied to pickups: a team-0 player can't pick up during a game,
		// and between games only koth.admin holders or ops can.
		if(plugin.gameUtil.gameInProgress() && team == 0 
				|| !plugin.gameUtil.gameInProgress() 
				&& !(p.hasPermission("koth.admin")
					|| p.isOp())){
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onClickItem(InventoryClickEvent e){
		// The cast requires the clicker to be a Player; any other HumanEntity would throw
		// ClassCastException here.
		Player p = (Player) e.getWhoClicked();
		Inventory inv = e.getInventory();

		// The kit menu is recognised only by its inventory name, so any inventory with the same
		// name is handled as the kit menu.
		if(inv.getName().equals(plugin.kitUtil.kitInventory().getName())){
			// getCurrentItem can be null, for example on an empty slot; then no kit is matched,
			// but the click is still cancelled below.
			ItemStack i = e.getCurrentItem();
			if(i != null){
				// Names are matched with contains and the branches are tried in order, so the
				// first kit name found wins; an item named with both Warrior and Archer selects
				// Warrior.
				if(plugin.kitUtil.getItemName(i).contains("Warrior")){
					plugin.kitUtil.setKit(p, "Warrior");
					// setKit stores the choice first, and getKit reads it back, so giveKit
					// receives whatever kitUtil stored for the player.
					plugin.kitUtil.giveKit(p, plugin.kitUtil.getKit(p));
					// Two blank lines come before the framed summary, which sits between two bold
					// separator rules.
					p.sendMessage("");
					p.sendMessage("");
					p.sendMessage(ChatColor.DARK_AQUA + ChatColor.BOLD.toString() + "=============================================");
					p.sendMessage(ChatColor.YELLOW + "Kit: " + ChatColor.BOLD.toString() +  " Warrior");
					p.sendMessage("");
					p.sendMessage(ChatColor.GRAY + "Extremely Though and Strong, warrior finds someone and kills him");
					p.sendMessage("");
					p.sendMessage(ChatColor.DARK_AQUA + ChatColor.BOLD.toString() + "=============================================");
					p.sendMessage(plugin.messagesUtil.kitPrefix() + "Warrior Kit has been chosen");
					// Closing the inventory ends the selection; an item that matches no kit name
					// leaves the menu open.
					p.closeInventory();
					
				}else if(plugin.kitUtil.getItemName(i).contains("Archer")){
					plugin.kitUtil.setKit(p, "Archer");
					plugin.kitUtil.giveKit(p, plugin.kitUtil.getKit(p));
					p.sendMessage("");
					p.sendMessage("");
					p.sendMessage(ChatColor.DARK_AQUA + ChatColor.BOLD.toString() + "=============================================");
					p.sendMessage(ChatColor.YELLOW + "Kit: " + ChatColor.BOLD.toString() +  " Archer");
					p.sendMessage("");
					p.sendMessage(ChatColor.GRAY + "Extremely Though and Strong, warrior finds someone and kills him");
					p.sendMessage("");
					p.sendMessage(ChatColor.DARK_AQUA + ChatColor.BOLD.toString() + "=============================================");
					p.sendMessage(plugin.messagesUtil.kitPrefix() + "Archer Kit has been chosen");
					p.closeInventory();
				}else if(plugin.kitUtil.getItemName(i).contains("Axeman")){
					plugin.kitUtil.setKit(p, "Axeman");
					plugin.kitUtil.giveKit(p, plugin.kitUtil.getKit(p));
					p.sendMessage("");
					p.sendMessage("");
					p.sendMessage(ChatColor.DARK_AQUA + ChatColor.BOLD.toString() + "=============================================");
					p.sendMessage(ChatColor.YELLOW + "Kit:" + ChatColor.BOLD.toString() +  " Axeman");
					p.sendMessage("");
					p.sendMessage(ChatColor.GRAY + "Extremely Though and Strong, warrior finds someone and kills him");
					p.sendMessage("");
					p.sendMessage(ChatColor.DARK_AQUA + ChatColor.BOLD.toString() + "=============================================");
					p.sendMessage(plugin.messagesUtil.kitPrefix() + "Axeman Kit has been chosen");
					p.closeInventory();
				}else if(plugin.kitUtil.getItemName(i).contains("Medic")){
					plugin.kitUtil.setKit(p, "Medic");
					plugin.kitUtil.giveKit(p, plugin.kitUtil.getKit(p));
					p.sendMessage("");
					p.sendMessage("");
					p.sendMessage(ChatColor.DARK_AQUA + ChatColor.BOLD.toString() + "=============================================");
					p.sendMessage(ChatColor.YELLOW + "Kit:" + ChatColor.BOLD.toString() +  " Medic");
					p.sendMessage("");
					p.sendMessage(ChatColor.GRAY + "Extremely Though and Strong, warrior finds someone and kills him");
					p.sendMessage("");
					p.sendMessage(ChatColor.DARK_AQUA + ChatColor.BOLD.toString() + "=============================================");
					p.sendMessage(plugin.messagesUtil.kitPrefix() + "Medic Kit has been chosen");
					p.closeInventory();
				}else if(plugin.kitUtil.getItemName(i).contains("Rider")){
					// Rider, Spy, Chemist and Flamer are gated by isPlayerVip; a non-VIP player
					// gets a refusal message, no kit is set and the menu stays open.
					if(plugin.kitUtil.isPlayerVip(p)){
						plugin.kitUtil.setKit(p, "Rider");
						plugin.kitUtil.giveKit(p, plugin.kitUtil.getKit(p));
						p.sendMessage("");
						p.sendMessage("");
						p.sendMessage(ChatColor.DARK_AQUA + ChatColor.BOLD.toString() + "=============================================");
						p.sendMessage(ChatColor.YELLOW + "Kit:" + ChatColor.BOLD.toString() +  " Rider");
						p.sendMessage("");
						p.sendMessage(ChatColor.GRAY + "Extremely Though and Strong, warrior finds someone and kills him");
						p.sendMessage("");
						p.sendMessage(ChatColor.DARK_AQUA + ChatColor.BOLD.toString() + "=============================================");
						p.sendMessage(plugin.messagesUtil.kitPrefix() + "Rider Kit has been chosen");
						p.closeInventory();
					}else{
						p.sendMessage(plugin.messagesUtil.kitPrefix() + "You cannot choose a VIP kit");
					}
				}else if(plugin.kitUtil.getItemName(i).contains("Spy")){
					if(plugin.kitUtil.isPlayerVip(p)){
						plugin.kitUtil.setKit(p, "Spy");
						plugin.kitUtil.giveKit(p, plugin.kitUtil.getKit(p));
						p.sendMessage("");
						p.sendMessage("");
						p.sendMessage(ChatColor.DARK_AQUA + ChatColor.BOLD.toString() + "=============================================");
						p.sendMessage(ChatColor.YELLOW + "Kit:" + ChatColor.BOLD.toString() +  " Spy");
						p.sendMessage("");
						p.sendMessage(ChatColor.GRAY + "Extremely Though and Strong, warrior finds someone and kills him");
						p.sendMessage("");
						p.sendMessage(ChatColor.DARK_AQUA + ChatColor.BOLD.toString() + "=============================================");
						p.sendMessage(plugin.messagesUtil.kitPrefix() + "Spy Kit has been chosen");
						p.closeInventory();
					}else{
						p.sendMessage(plugin.messagesUtil.kitPrefix() + "You cannot choose a VIP kit");
					}
				}else if(plugin.kitUtil.getItemName(i).contains("Chemist")){
					if(plugin.kitUtil.isPlayerVip(p)){
						plugin.kitUtil.setKit(p, "Chemist");
						plugin.kitUtil.giveKit(p, plugin.kitUtil.getKit(p));
						p.sendMessage("");
						p.sendMessage("");
						p.sendMessage(ChatColor.DARK_AQUA + ChatColor.BOLD.toString() + "=============================================");
						p.sendMessage(ChatColor.YELLOW + "Kit:" + ChatColor.BOLD.toString() +  " Chemist");
						p.sendMessage("");
						p.sendMessage(ChatColor.GRAY + "Extremely Though and Strong, warrior finds someone and kills him");
						p.sendMessage("");
						p.sendMessage(ChatColor.DARK_AQUA + ChatColor.BOLD.toString() + "=============================================");
						p.sendMessage(plugin.messagesUtil.kitPrefix() + "Chemist Kit has been chosen");
						p.closeInventory();
					}else{
						p.sendMessage(plugin.messagesUtil.kitPrefix() + "You cannot choose a VIP kit");
					}
				}else if(plugin.kitUtil.getItemName(i).contains("Flamer")){
					if(plugin.kitUtil.isPlayerVip(p)){
						plugin.kitUtil.setKit(p, "Flamer");
						plugin.kitUtil.giveKit(p, plugin.kitUtil.getKit(p));
						p.sendMessage("");
						p.sendMessage("");
						p.sendMessage(ChatColor.DARK_AQUA + ChatColor.BOLD.toString() + "=============================================");
						p.sendMessage(ChatColor.YELLOW + "Kit:" + ChatColor.BOLD.toString() +  " Flamer");
						p.sendMessage("");
						p.sendMessage(ChatColor.GRAY + "Extremely Though and Strong, warrior finds someone and kills him");
						p.sendMessage("");
						p.sendMessage(ChatColor.DARK_AQUA + ChatColor.BOLD.toString() + "=============================================");
						p.sendMessage(plugin.messagesUtil.kitPrefix() + "Flamer Kit has been chosen");
						p.closeInventory();
					}else{
						p.sendMessage(plugin.messagesUtil.kitPrefix() + "You cannot choose a VIP kit");
					}
				}
			}
			// Every click in the kit menu is cancelled, matched or not, so its icons can't be
			// taken or moved.
			e.setCancelled(true);
		}
	}

}
