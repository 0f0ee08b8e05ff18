/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit.potion;

public class PotionEffectType {
	private final String name;

	public PotionEffectType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
