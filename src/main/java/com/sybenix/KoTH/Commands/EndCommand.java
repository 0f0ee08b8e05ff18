/*
 * Handles the EndGame command: when a player runs it while plugin.progress contains "On", it
 * announces a forced end and calls gameUtil.endGame(true, 0), and otherwise it tells them no game
 * is running.
 */
package com.sybenix.KoTH.Commands;

import com.sybenix.KoTH.KoTH;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EndCommand implements CommandExecutor {
	@SuppressWarnings("unused")
	private KoTH plugin;

	public EndCommand(KoTH instance) {
		this.plugin = instance;
	}

	public boolean onCommand(final CommandSender sender, final Command cmd, final String commandLabel,
			final String[] args) {

		if (commandLabel.equalsIgnoreCase("EndGame")) {
			// Console and other non-player senders fall through here and get no message at all.
			if (sender instanceof Player) {
				final Player p = (Player) sender;

				if (plugin.progress.contains("On")) {
					p.sendMessage(plugin.messagesUtil.messagePrefix() + "Force ending the current game!");
					plugin.gameUtil.endGame(true, 0);
				} else
					p.sendMessage(plugin.messagesUtil.messagePrefix() + "There is currently no game in progress!");
			}
		}
		return false;
	}
}
