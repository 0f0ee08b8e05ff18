/*
 * Handles the Vote command: with no argument it lists the four maps by the names and authors
 * stored under Map1 to Map4 in the config, and with one argument from 1 to 4 it records the
 * player's vote through voteUtil.voteAdd. Other argument counts and numbers outside 1 to 4 are
 * ignored without a message.
 */
package com.sybenix.KoTH.Commands;

import com.sybenix.KoTH.KoTH;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class VoteCommand implements CommandExecutor {
	@SuppressWarnings("unused")
	private KoTH plugin;

	/**
	 * These are filled from the config at the start of each onCommand call and only read within
	 * that same call.
	 */
	private String Map1Name = null;
	private String Map2Name = null;
	private String Map3Name = null;
	private String Map4Name = null;
	private String Map1Author = null;
	private String Map2Author = null;
	private String Map3Author = null;
	private String Map4Author = null;

	public VoteCommand(KoTH instance) {
		this.plugin = instance;
	}

	public boolean onCommand(final CommandSender sender, final Command cmd, final String commandLabel,
			final String[] args) {

		// Read on every call, even for other labels, so the list follows the current in-memory
		// config, for example after Start reloads it. A missing key gives null, which the messages
		// print as the text null.
		Map1Name = plugin.getConfig().getString("Map1.Name");
		Map2Name = plugin.getConfig().getString("Map2.Name");
		Map3Name = plugin.getConfig().getString("Map3.Name");
		Map4Name = plugin.getConfig().getString("Map4.Name");
		Map1Author = plugin.getConfig().getString("Map1.Author");
		Map2Author = plugin.getConfig().getString("Map2.Author");
		Map3Author = plugin.getConfig().getString("Map3.Author");
		Map4Author = plugin.getConfig().getString("Map4.Author");

		if (commandLabel.equalsIgnoreCase("Vote")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("This is a player command!");
				return false;
			}
			final Player p = (Player) sender;
			if (args.length == 0) {
				p.sendMessage(plugin.messagesUtil.messagePrefix() + "Do /vote <Map #>");
				p.sendMessage(plugin.messagesUtil.messagePrefix() + "1 - " + plugin.BOLDED_GOLD + Map1Name
						+ ChatColor.GRAY + " by " + plugin.BOLDED_GREEN + Map1Author);
				p.sendMessage(plugin.messagesUtil.messagePrefix() + "2 - " + plugin.BOLDED_GOLD + Map2Name
						+ ChatColor.GRAY + " by " + plugin.BOLDED_GREEN + Map2Author);
				p.sendMessage(plugin.messagesUtil.messagePrefix() + "3 - " + plugin.BOLDED_GOLD + Map3Name
						+ ChatColor.GRAY + " by " + plugin.BOLDED_GREEN + Map3Author);
				p.sendMessage(plugin.messagesUtil.messagePrefix() + "4 - " + plugin.BOLDED_GOLD + Map4Name
						+ ChatColor.GRAY + " by " + plugin.BOLDED_GREEN + Map4Author);
			} else if (args.length == 1) {
				// A non-numeric argument counts as 0 and is ignored, like any map outside 1 to 4.
				int mapn = 0;
				try {
					mapn = Integer.parseInt(args[0]);
				} catch (NumberFormatException e) {
				}
				if ((mapn > 0) && (mapn < 5)) {
					// voteUtil receives the original argument text, not the parsed number.
					final String map = args[0];
					plugin.voteUtil.voteAdd(p, map);
				}
			}
		}
		return false;
	}
}
