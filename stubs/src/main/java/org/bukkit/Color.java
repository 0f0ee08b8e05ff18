/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit;

/**
 * A named colour, as fireworks use.
 */
public final class Color {
	public static final Color WHITE = new Color("WHITE");
	public static final Color AQUA = new Color("AQUA");
	public static final Color RED = new Color("RED");
	public static final Color BLUE = new Color("BLUE");
	public static final Color ORANGE = new Color("ORANGE");
	public static final Color GREEN = new Color("GREEN");

	private final String name;

	private Color(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
