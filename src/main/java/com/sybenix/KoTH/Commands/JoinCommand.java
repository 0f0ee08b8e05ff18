/*
 * Handles the Join command, which puts a player on a team between games and then asks gameUtil
 * whether the game can now start. With no argument teamUtil picks the team, and with one argument
 * only the texts "1" to "4" are accepted and passed on as the team.
 */
package com.sybenix.KoTH.Commands;

import com.sybenix.KoTH.KoTH;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class JoinCommand implements CommandExecutor {
	@SuppressWarnings("unused")
	private KoTH plugin;

	public JoinCommand(KoTH instance) {
		this.plugin = instance;
	}

	public boolean onCommand(final CommandSender sender, final Command cmd, final String commandLabel,
			final String[] args) {

		if (commandLabel.equalsIgnoreCase("Join")) {
			if (sender instanceof Player) {
				final Player p = (Player) sender;

				// Joining is refused while plugin.progress contains "On", so teams only change
				// between games.
				if (!plugin.progress.contains("On")) {
					if (args.length == 0) {
						plugin.teamUtil.autoAssign(p);
						// Runs after every successful join path, so the start check already counts
						// the new team member.
						plugin.gameUtil.checkForStartOnCommand();
					} else if (args.length == 1) {
						// For example "/join 5" or "/join red" matches none of the four strings
						// and ends in "Team not found!".
						if (args[0].equalsIgnoreCase("1")) {
							plugin.teamUtil.joinTeam("1", p);
							plugin.gameUtil.checkForStartOnCommand();
						} else if (args[0].equalsIgnoreCase("2")) {
							plugin.teamUtil.joinTeam("2", p);
							plugin.gameUtil.checkForStartOnCommand();
						} else if (args[0].equalsIgnoreCase("3")) {
							plugin.teamUtil.joinTeam("3", p);
							plugin.gameUtil.checkForStartOnCommand();
						} else if (args[0].equalsIgnoreCase("4")) {
							plugin.teamUtil.joinTeam("4", p);
							plugin.gameUtil.checkForStartOnCommand();
						} else
							p.sendMessage(ChatColor.RED + "Team not found!");
					} else
						p.sendMessage(ChatColor.RED + "Review Your Arguments!" + "\n" + "Correct Usage: " + "/Join "
								+ "(Team#)");
				} else
					p.sendMessage(ChatColor.RED + "You can not join when there is a game in progress!");
			} else
				sender.sendMessage("This is a player command!");
		}
		return false;
	}
}
