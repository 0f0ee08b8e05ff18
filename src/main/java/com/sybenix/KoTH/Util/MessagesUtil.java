/*
 * Builds the colored chat prefixes put before plugin messages and maps a player's team number to a
 * chat color. Each prefix ends in gray so the text after it shows gray.
 */
package com.sybenix.KoTH.Util;

import com.sybenix.KoTH.KoTH;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class MessagesUtil {
	
	private KoTH plugin;
	
	public MessagesUtil(KoTH instance) {
		plugin = instance;
	}
	
	/**
	 * broadcastPrefix and messagePrefix give the same text, with a space before the arrow; the
	 * other prefixes leave that space out.
	 */
	public String broadcastPrefix() {
		return ChatColor.DARK_AQUA + "KoTH" + ChatColor.GOLD + " > " + ChatColor.GRAY;
	}
	
	public String kitPrefix() {
		return ChatColor.DARK_AQUA + "Kit" + ChatColor.GOLD + "> " + ChatColor.GRAY;
	}
	
	public String hillPrefix() {
		return ChatColor.DARK_AQUA + "Hill" + ChatColor.GOLD + "> " + ChatColor.GRAY;
	}
	
	public String messagePrefix() {
		return ChatColor.DARK_AQUA + "KoTH" + ChatColor.GOLD + " > " + ChatColor.GRAY;
	}
	
	public String joinPrefix() {
		return ChatColor.DARK_AQUA + "Join" + ChatColor.GOLD + "> " + ChatColor.GRAY;
	}
	
	public String quitPrefix() {
		return ChatColor.DARK_AQUA + "Quit" + ChatColor.GOLD + "> " + ChatColor.GRAY;
	}
	
	public String deathPrefix() {
		return ChatColor.DARK_AQUA + "Death" + ChatColor.GOLD + "> " + ChatColor.GRAY;
	}
	
	public String teamPrefix() {
		return ChatColor.DARK_AQUA + "Team" + ChatColor.GOLD + "> " + ChatColor.GRAY;
	}

	//Color code of the player's team, dark aqua if not in a team.
	public String getTeamColor(Player p) {
		// Team numbers 1 to 4 get their own color; any other value from teamUtil, such as 0, keeps
		// dark aqua.
		String str = ChatColor.DARK_AQUA + "";
		int team = plugin.teamUtil.getTeam(p);
		if (team == 1) {
			str = ChatColor.DARK_RED + "";
		} else if (team == 2) {
			str = ChatColor.DARK_BLUE + "";
		} else if (team == 3) {
			str = ChatColor.GOLD + "";
		} else if (team == 4) {
			str = ChatColor.DARK_GREEN + "";
		}
		return str;
	}
}
