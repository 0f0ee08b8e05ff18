/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit;

import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * The running server: its worlds, online players, commands, events and ticks. Everything that
 * happens is printed, one line each, colour codes stripped.
 */
public class Server {
	private final PrintStream out;
	private final Map<String, World> worlds = new LinkedHashMap<String, World>();
	private final List<Player> players = new ArrayList<Player>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			print("[console]", message);
		}

		public String getName() {
			return "CONSOLE";
		}
	};

	public Server(PrintStream out) {
		this.out = out;
	}

	public void print(String prefix, String text) {
		for (String line : String.valueOf(text).split("\n", -1)) {
			out.println(prefix + " " + ChatColor.stripColor(line));
		}
	}

	/**
	 * Prints an error with the first lines of its stack trace; the server goes on.
	 */
	public void report(String what, Throwable t) {
		while (t instanceof InvocationTargetException && t.getCause() != null) {
			t = t.getCause();
		}
		print("[error]", what + ": " + t);
		StackTraceElement[] trace = t.getStackTrace();
		for (int i = 0; i < Math.min(5, trace.length); i++) {
			print("[error]", "    at " + trace[i]);
		}
	}

	public Player[] getOnlinePlayers() {
		return players.toArray(new Player[0]);
	}

	public Player getPlayer(String name) {
		for (Player p : players) {
			if (p.getName().equalsIgnoreCase(name)) {
				return p;
			}
		}
		return null;
	}

	public void addPlayer(Player player) {
		players.add(player);
	}

	/**
	 * The quit event fires while the player is still online; then the player is gone.
	 */
	public void disconnect(Player player) {
		PlayerQuitEvent e = new PlayerQuitEvent(player, player.getName() + " left the game");
		pluginManager.callEvent(e);
		if (e.getQuitMessage() != null) {
			broadcastMessage(e.getQuitMessage());
		}
		players.remove(player);
		player.remove();
	}

	/**
	 * The world of that name, made on first use; null for no name.
	 */
	public World getWorld(String name) {
		if (name == null) {
			return null;
		}
		World w = worlds.get(name);
		if (w == null) {
			w = new World(name);
			worlds.put(name, w);
		}
		return w;
	}

	public OfflinePlayer getOfflinePlayer(final String name) {
		return new OfflinePlayer() {
			public String getName() {
				return name;
			}
		};
	}

	public int broadcastMessage(String message) {
		print("[broadcast]", message);
		return players.size();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public void registerCommand(PluginCommand command, List<String> aliases) {
		commands.put(command.getName().toLowerCase(), command);
		for (String alias : aliases) {
			commands.put(alias.toLowerCase(), command);
		}
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/**
	 * Runs a command line (no slash) for the sender. A label no plug-in handles is printed, not
	 * run.
	 */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			if (sender == console) {
				print("[console]", "not run, no plug-in here handles it: " + line);
			} else {
				sender.sendMessage("Unknown command. Type \"/help\" for help.");
			}
			return false;
		}
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}

	/**
	 * Fires a cancellable event, prints whether it was cancelled, and tells whether the host may
	 * act on it.
	 */
	public boolean call(Event event) {
		pluginManager.callEvent(event);
		print("[event]", event.getEventName() + (event.isCancelled() ? " cancelled" : " not cancelled"));
		return !event.isCancelled();
	}
}
