/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit;

/**
 * The materials the plug-in names, with their numeric ids as the kits in Kits.yml list them.
 */
public enum Material {
	AIR(0), STONE(1), BEDROCK(7), PISTON_STICKY_BASE(29), PISTON_BASE(33), PISTON_EXTENSION(34), WOOL(35),
	PISTON_MOVING_PIECE(36), IRON_AXE(258), FLINT_AND_STEEL(259), BOW(261), ARROW(262), WOOD_SWORD(268),
	STONE_SWORD(272), LEATHER_HELMET(298), LEATHER_CHESTPLATE(299), CHAINMAIL_CHESTPLATE(303),
	CHAINMAIL_LEGGINGS(304), CHAINMAIL_BOOTS(305), IRON_CHESTPLATE(307), SADDLE(329), PAPER(339),
	COMPASS(345), POTION(373), FIREBALL(385), LEASH(420);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	/**
	 * The material with this id, or null when there is none.
	 */
	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}
}
