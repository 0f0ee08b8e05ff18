/*
 * Handles the Start command for any sender, players and console alike: it reloads the config and
 * starts the game, and with the single argument "Random" it first resets teams through teamUtil.
 */
package com.sybenix.KoTH.Commands;

import com.sybenix.KoTH.KoTH;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class StartCommand implements CommandExecutor {
	@SuppressWarnings("unused")
	private KoTH plugin;

	public StartCommand(KoTH instance) {
		this.plugin = instance;
	}

	public boolean onCommand(final CommandSender sender, final Command cmd, final String commandLabel,
			final String[] args) {
		if (commandLabel.equalsIgnoreCase("Start")) {
			if (args.length == 0) {
				// Reloading first lets startGame see config edits made on disk since the last
				// load.
				plugin.reloadConfig();
				plugin.gameUtil.startGame();
			} else if ((args.length == 1) && (args[0].equalsIgnoreCase("Random"))) {
				plugin.reloadConfig();
				plugin.teamUtil.resetTeams();
				plugin.gameUtil.startGame();
			}
		}
		return false;
	}
}
