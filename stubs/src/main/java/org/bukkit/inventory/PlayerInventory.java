/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * A player's 36 slots, slot 0 being the hand, and four armor slots.
 */
public class PlayerInventory extends Inventory {
	private ItemStack[] armor = new ItemStack[4];

	public PlayerInventory() {
		super(36, "Inventory");
	}

	/**
	 * Null empties every armor slot.
	 */
	public void setArmorContents(ItemStack[] items) {
		armor = items == null ? new ItemStack[4] : items.clone();
	}

	/**
	 * The stack in the hand; an AIR stack when the hand is empty.
	 */
	public ItemStack getItemInHand() {
		ItemStack item = getItem(0);
		return item == null ? new ItemStack(Material.AIR, 0) : item;
	}

	public void setItemInHand(ItemStack item) {
		setItem(0, item);
	}
}
