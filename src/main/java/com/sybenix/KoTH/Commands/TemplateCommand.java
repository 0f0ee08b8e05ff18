/*
 * Answers the same KotHSetSpawn and KHSP labels as the spawn command, but only non-player senders
 * get a reply. For a player, every argument count leads to no action.
 */
package com.sybenix.KoTH.Commands;

import com.sybenix.KoTH.KoTH;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TemplateCommand implements CommandExecutor {
	@SuppressWarnings("unused")
	private KoTH plugin;

	public TemplateCommand(KoTH instance) {
		this.plugin = instance;
	}

	public boolean onCommand(final CommandSender sender, final Command cmd, final String commandLabel,
			final String[] args) {
		if (commandLabel.equalsIgnoreCase("KotHSetSpawn")
				|| commandLabel.equalsIgnoreCase("KHSP")) {
			if (sender instanceof Player) {
				final Player p = (Player) sender;
				if (args.length == 0) {

				}
			} else {
				sender.sendMessage("This is a player command!");
			}
		}
		// Returning false, like the other executors here, makes Bukkit show the command's usage
		// text from plugin.yml if one is defined.
		return false;
	}
}
