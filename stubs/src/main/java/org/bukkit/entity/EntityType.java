/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit.entity;

public enum EntityType {
	PLAYER, HORSE, FIREBALL, FIREWORK, FALLING_BLOCK, DROPPED_ITEM, ARROW, SPLASH_POTION
}
