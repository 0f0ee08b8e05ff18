/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit.command;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

/**
 * A command that plugin.yml declares. The label reaches the executor as typed; when the executor
 * returns false the usage from plugin.yml, if it gives one, is sent.
 */
public class PluginCommand extends Command {
	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String name, String usage) {
		super(name);
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor commandExecutor) {
		executor = commandExecutor;
	}

	public void execute(CommandSender sender, String label, String[] args) {
		boolean done = false;
		try {
			done = executor != null && executor.onCommand(sender, this, label, args);
		} catch (Throwable t) {
			Bukkit.getServer().report("Unhandled exception executing command '" + label + "'", t);
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
			return;
		}
		if (!done && usage != null) {
			sender.sendMessage(usage.replace("<command>", label));
		}
	}
}
