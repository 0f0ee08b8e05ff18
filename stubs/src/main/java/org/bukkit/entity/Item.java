/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/**
 * An item lying in a world.
 */
public class Item extends Entity {
	private final ItemStack stack;

	public Item(ItemStack stack) {
		super(EntityType.DROPPED_ITEM);
		this.stack = stack;
	}

	public ItemStack getItemStack() {
		return stack;
	}

	@Override
	public String toString() {
		return super.toString() + " " + stack;
	}
}
