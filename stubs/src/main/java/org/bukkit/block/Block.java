/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/**
 * One block of a world: its material and data value (the wool colour, for one).
 */
public class Block {
	private final World world;
	private final int x;
	private final int y;
	private final int z;
	private Material type = Material.AIR;
	private byte data;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public Material getType() {
		return type;
	}

	/**
	 * Sets the material; the data value goes back to 0.
	 */
	public void setType(Material material) {
		type = material;
		data = 0;
	}

	public byte getData() {
		return data;
	}

	public void setData(byte value) {
		data = value;
	}

	@Override
	public String toString() {
		return type + (data != 0 ? ":" + data : "");
	}
}
