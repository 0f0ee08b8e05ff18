/*
 * Handles KotHSetSpawn and its alias KHSP, which save the player's world and X, Y, Z as one team's
 * spawn on one map through locationsUtil.setTeamSpawn. The map must be 1 to 8 and the team 1 to 4,
 * and the map is checked first, so a bad map is reported even when the team is bad too.
 */
package com.sybenix.KoTH.Commands;

import com.sybenix.KoTH.KoTH;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetSpawnsCommand implements CommandExecutor {
	@SuppressWarnings("unused")
	private KoTH plugin;

	public SetSpawnsCommand(KoTH instance) {
		this.plugin = instance;
	}

	public boolean onCommand(final CommandSender sender, final Command cmd, final String commandLabel,
			final String[] args) {
		if (commandLabel.equalsIgnoreCase("KotHSetSpawn")
				|| commandLabel.equalsIgnoreCase("KHSP")) {
			if (sender instanceof Player) {
				final Player p = (Player) sender;
				if (args.length != 2) {
					p.sendMessage(ChatColor.RED + "Review Your Arguments!" + "\n" + "Correct Usage: " + "/KHSP "
							+ "(Map#) (Team#)");
				} else if (args.length == 2) {
					// A non-numeric map or team counts as 0, an unknown number.
					int mn = 0;
					int tn = 0;
					// Both parses share one try, so when the map fails to parse the team is never
					// parsed and stays 0. For "/KHSP 3 x" mn is 3 and tn is 0, which gives
					// "Unknown Team Number!".
					try {
						mn = Integer.parseInt(args[0]);
						tn = Integer.parseInt(args[1]);
					} catch (NumberFormatException e) {
					}
					if ((mn > 0) && (mn < 9)) {
						if ((tn > 0) && (tn < 5)) {
							final Location pl = p.getLocation();
							// The team text comes first and the map text second in this call.
							plugin.locationsUtil.setTeamSpawn(args[1],
									args[0], pl.getWorld(), pl.getX(),
									pl.getY(), pl.getZ());
							p.sendMessage(plugin.messagesUtil.messagePrefix()
									+ "Setting the spawn for Team #"
									+ ChatColor.DARK_GREEN + args[1] + ChatColor.GREEN
									+ " on Map #" + ChatColor.DARK_GREEN
									+ args[0]);
						} else {
							p.sendMessage(ChatColor.RED + "Unknown Team Number!");
						}
					} else {
						p.sendMessage(ChatColor.RED + "Unknown Map Number!");
					}
				}
			} else {
				sender.sendMessage("This is a player command!");
			}
		}
		return false;
	}
}
