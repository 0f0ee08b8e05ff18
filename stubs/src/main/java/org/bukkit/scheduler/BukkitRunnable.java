/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A task that can cancel itself from inside run().
 */
public abstract class BukkitRunnable implements Runnable {
	private int taskId = -1;

	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		taskId = plugin.getServer().getScheduler().schedule(this, delay, period);
	}

	public void cancel() {
		Bukkit.getServer().getScheduler().cancelTask(taskId);
	}
}
