/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit.entity;

public class Arrow extends Projectile {
	public Arrow(Entity shooter) {
		super(EntityType.ARROW, shooter);
	}
}
