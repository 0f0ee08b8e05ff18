/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit.entity;

/**
 * Something thrown or shot; the shooter is null when no one shot it.
 */
public class Projectile extends Entity {
	private final Entity shooter;

	protected Projectile(EntityType type, Entity shooter) {
		super(type);
		this.shooter = shooter;
	}

	public Entity getShooter() {
		return shooter;
	}
}
