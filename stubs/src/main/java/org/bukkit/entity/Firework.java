/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit.entity;

import org.bukkit.inventory.meta.FireworkMeta;

public class Firework extends Entity {
	private FireworkMeta meta = new FireworkMeta();

	public Firework() {
		super(EntityType.FIREWORK);
	}

	public FireworkMeta getFireworkMeta() {
		return (FireworkMeta) meta.clone();
	}

	public void setFireworkMeta(FireworkMeta value) {
		meta = (FireworkMeta) value.clone();
	}

	@Override
	public String toString() {
		return super.toString() + " " + meta;
	}
}
