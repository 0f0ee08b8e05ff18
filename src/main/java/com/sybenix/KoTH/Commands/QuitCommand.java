/*
 * Handles the Quit command by removing the player from their team through teamUtil.leaveTeam with
 * the string "Quit".
 */
package com.sybenix.KoTH.Commands;

import com.sybenix.KoTH.KoTH;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class QuitCommand implements CommandExecutor {
	@SuppressWarnings("unused")
	private KoTH plugin;

	public QuitCommand(KoTH instance) {
		this.plugin = instance;
	}

	public boolean onCommand(final CommandSender sender, final Command cmd, final String commandLabel,
			final String[] args) {

		if (commandLabel.equalsIgnoreCase("Quit")) {
			if (sender instanceof Player) {
				final Player p = (Player) sender;

				// Players whose team number is 0 are never passed to leaveTeam, and non-player
				// senders get no reply.
				if (plugin.teamUtil.getTeam(p) != 0) {
					plugin.teamUtil.leaveTeam("Quit", p);
				}
			}
		}
		return false;
	}
}
