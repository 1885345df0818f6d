// Stand-in for the Bukkit API (see README), written from what Main.java calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private static final class Task {
		final Runnable runnable;
		final long period;
		long next;

		Task(Runnable runnable, long next, long period) {
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}

	private final List<Task> tasks = new ArrayList<>();
	private long now;

	/**
	 * No task id is returned, unlike Bukkit.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) { schedule(task, delay, 0); }

	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) { schedule(task, delay, period); }

	private void schedule(Runnable runnable, long delay, long period) { tasks.add(new Task(runnable, now + Math.max(delay, 1), period)); }

	// One tick passes: each task that is due runs; a task may schedule others.
	public void tick() {
		now++;
		for (Task task : new ArrayList<>(tasks)) {
			if (task.next != now) continue;
			if (task.period > 0) task.next += task.period;
			else tasks.remove(task);
			task.runnable.run();
		}
	}
}
