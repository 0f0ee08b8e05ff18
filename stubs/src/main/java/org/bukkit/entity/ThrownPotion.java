/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit.entity;

public class ThrownPotion extends Projectile {
	public ThrownPotion(Entity shooter) {
		super(EntityType.SPLASH_POTION, shooter);
	}
}
