/*
 * Handles KotHSetHill and its alias KHSH, which store the player's current world and X, Y, Z as
 * the hill for a map number from 1 to 4 through locationsUtil.setHill, then confirm in chat.
 */
package com.sybenix.KoTH.Commands;

import com.sybenix.KoTH.KoTH;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetHillsCommand implements CommandExecutor {
	@SuppressWarnings("unused")
	private KoTH plugin;

	public SetHillsCommand(KoTH instance) {
		this.plugin = instance;
	}

	public boolean onCommand(final CommandSender sender, final Command cmd, final String commandLabel,
			final String[] args) {
		if (commandLabel.equalsIgnoreCase("KotHSetHill")
				|| commandLabel.equalsIgnoreCase("KHSH")) {
			if (sender instanceof Player) {
				final Player p = (Player) sender;
				if (args.length != 1) {
					p.sendMessage(ChatColor.RED + "Review Your Arguments!" + "\n" + "Correct Usage: " + "/KHSH "
							+ "(Map#)");
				} else if (args.length == 1) {
					// A non-numeric argument counts as 0, an unknown map.
					int mn = 0;
					try {
						mn = Integer.parseInt(args[0]);
					} catch (NumberFormatException e) {
					}
					// Only 1 to 4 pass, so "5" or "abc" (parsed as 0) both end in "Unknown Map
					// Number!".
					if ((mn > 0) && (mn < 5)) {
						// The argument text itself, not the parsed int, is the map key, and only
						// the coordinates are passed, not the player's facing direction.
						plugin.locationsUtil.setHill(args[0], p.getWorld(), p
								.getLocation().getX(), p.getLocation().getY(), p
								.getLocation().getZ());
						p.sendMessage(plugin.messagesUtil.messagePrefix()
								+ "Setting the Hill for Map #" + ChatColor.DARK_GREEN
								+ args[0]);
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
