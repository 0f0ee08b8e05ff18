/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit.entity;

import org.bukkit.Material;

public class FallingBlock extends Entity {
	private final Material material;
	private final byte data;

	public FallingBlock(Material material, byte data) {
		super(EntityType.FALLING_BLOCK);
		this.material = material;
		this.data = data;
	}

	public Material getMaterial() {
		return material;
	}

	public byte getBlockData() {
		return data;
	}

	public void setDropItem(boolean drop) {
	}

	@Override
	public String toString() {
		return super.toString() + " " + material + " moving " + getVelocity();
	}
}
