/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.event.Event;

/**
 * The blocks in blockList() are destroyed after the event unless it is cancelled; each drops an
 * item while the yield is above 0.
 */
public class EntityExplodeEvent extends Event {
	private final Location location;
	private final List<Block> blocks;
	private float yield;

	public EntityExplodeEvent(Location location, List<Block> blocks, float yield) {
		this.location = location;
		this.blocks = blocks;
		this.yield = yield;
	}

	public Location getLocation() {
		return location;
	}

	public List<Block> blockList() {
		return blocks;
	}

	public float getYield() {
		return yield;
	}

	public void setYield(float value) {
		yield = value;
	}
}
