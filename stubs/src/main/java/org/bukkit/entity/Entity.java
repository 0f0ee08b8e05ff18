/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.util.Vector;

/**
 * Something in a world: a player, a horse, a fireball, a dropped item...
 */
public class Entity {
	private final EntityType type;
	private final Map<String, FixedMetadataValue> metadata = new HashMap<String, FixedMetadataValue>();
	private Location location;
	private Vector velocity = new Vector(0, 0, 0);
	private Entity vehicle;
	private String customName;
	private boolean dead;

	protected Entity(EntityType type) {
		this.type = type;
	}

	public EntityType getType() {
		return type;
	}

	public Location getLocation() {
		return location == null ? null : location.clone();
	}

	public void setLocation(Location loc) {
		location = loc;
	}

	public World getWorld() {
		return location == null ? null : location.getWorld();
	}

	/**
	 * Moves the entity; a location with no world has nowhere to go and is refused.
	 */
	public boolean teleport(Location loc) {
		if (loc == null || loc.getWorld() == null) {
			return false;
		}
		loc.getWorld().addEntity(this, loc);
		return true;
	}

	public Vector getVelocity() {
		return velocity.clone();
	}

	public void setVelocity(Vector v) {
		velocity = v.clone();
	}

	public boolean hasMetadata(String key) {
		return metadata.containsKey(key);
	}

	public void setMetadata(String key, FixedMetadataValue value) {
		metadata.put(key, value);
	}

	public boolean isInsideVehicle() {
		return vehicle != null;
	}

	public Entity getVehicle() {
		return vehicle;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public void setCustomNameVisible(boolean visible) {
	}

	public boolean isDead() {
		return dead;
	}

	public void remove() {
		dead = true;
		if (getWorld() != null) {
			getWorld().removeEntity(this);
		}
	}

	@Override
	public String toString() {
		return type + (customName != null ? " \"" + customName + "\"" : "") + " at " + location;
	}
}
