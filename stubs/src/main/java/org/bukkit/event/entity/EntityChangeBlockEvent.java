/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit.event.entity;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityChangeBlockEvent extends Event {
	private final Entity entity;
	private final Material to;

	public EntityChangeBlockEvent(Entity entity, Material to) {
		this.entity = entity;
		this.to = to;
	}

	public Entity getEntity() {
		return entity;
	}

	public Material getTo() {
		return to;
	}
}
