/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

public class Enchantment {
	private static final Map<String, Enchantment> BY_NAME = new HashMap<String, Enchantment>();

	public static final Enchantment FIRE_ASPECT = new Enchantment("FIRE_ASPECT");

	private final String name;

	private Enchantment(String name) {
		this.name = name;
		BY_NAME.put(name, this);
	}

	/**
	 * The enchantment of that name, or null when there is none.
	 */
	public static Enchantment getByName(String name) {
		return BY_NAME.get(name);
	}

	@Override
	public String toString() {
		return name;
	}
}
