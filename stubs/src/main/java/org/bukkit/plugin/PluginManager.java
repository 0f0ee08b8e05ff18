/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Holds the registered @EventHandler methods and calls them for each event.
 */
public class PluginManager {
	private final List<Handler> handlers = new ArrayList<Handler>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			EventHandler h = m.getAnnotation(EventHandler.class);
			if (h != null && m.getParameterTypes().length == 1 && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
				handlers.add(new Handler(listener, m, h));
			}
		}
	}

	/**
	 * Calls, in priority order, every handler whose parameter takes this event: handlers of the
	 * event's class and of its superclasses. A handler that throws is reported and the rest still
	 * run.
	 */
	public void callEvent(Event event) {
		for (int priority = 0; priority < 6; priority++) {
			for (Handler h : new ArrayList<Handler>(handlers)) {
				if (h.annotation.priority().ordinal() == priority && h.method.getParameterTypes()[0].isInstance(event)) {
					try {
						h.method.invoke(h.listener, event);
					} catch (Exception e) {
						Bukkit.getServer().report("Could not pass event " + event.getEventName() + " to "
								+ h.listener.getClass().getSimpleName(), e);
					}
				}
			}
		}
	}

	private static final class Handler {
		private final Listener listener;
		private final Method method;
		private final EventHandler annotation;

		private Handler(Listener listener, Method method, EventHandler annotation) {
			this.listener = listener;
			this.method = method;
			this.annotation = annotation;
		}
	}
}
