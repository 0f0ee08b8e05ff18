/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Runs tasks by server tick. Ticks pass only when tick() is called. A task due in 0 or 1 ticks
 * runs on the next tick.
 */
public class BukkitScheduler {
	private final List<Task> tasks = new ArrayList<Task>();
	private long currentTick;
	private int nextId = 1;

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		return schedule(task, delay, -1);
	}

	public int schedule(Runnable task, long delay, long period) {
		Task t = new Task(nextId++, task, currentTick + Math.max(delay, 0), period);
		tasks.add(t);
		return t.id;
	}

	public void cancelTask(int id) {
		for (Task t : tasks) {
			if (t.id == id) {
				t.cancelled = true;
			}
		}
	}

	/**
	 * Advances one tick and runs, in the order they were scheduled, the tasks now due.
	 */
	public void tick() {
		currentTick++;
		for (Task t : new ArrayList<Task>(tasks)) {
			if (t.cancelled || t.next > currentTick) {
				continue;
			}
			if (t.period < 0) {
				t.cancelled = true;
			} else {
				t.next = currentTick + Math.max(t.period, 1);
			}
			try {
				t.runnable.run();
			} catch (Throwable e) {
				Bukkit.getServer().report("Task #" + t.id + " generated an exception", e);
			}
		}
		for (int i = tasks.size() - 1; i >= 0; i--) {
			if (tasks.get(i).cancelled) {
				tasks.remove(i);
			}
		}
	}

	private static final class Task {
		private final int id;
		private final Runnable runnable;
		private final long period;
		private long next;
		private boolean cancelled;

		private Task(int id, Runnable runnable, long next, long period) {
			this.id = id;
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}
}
