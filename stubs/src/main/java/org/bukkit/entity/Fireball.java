/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit.entity;

import org.bukkit.util.Vector;

public class Fireball extends Entity {
	private Vector direction = new Vector(0, 0, 0);

	public Fireball() {
		super(EntityType.FIREBALL);
	}

	public void setDirection(Vector v) {
		direction = v.clone();
	}

	@Override
	public String toString() {
		return super.toString() + " heading " + direction + " at speed " + getVelocity();
	}
}
