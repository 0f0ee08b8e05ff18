/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerDropItemEvent extends PlayerEvent {
	private final ItemStack drop;

	public PlayerDropItemEvent(Player player, ItemStack drop) {
		super(player);
		this.drop = drop;
	}

	public ItemStack getItemDrop() {
		return drop;
	}
}
