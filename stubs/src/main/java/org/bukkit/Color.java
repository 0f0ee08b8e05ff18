/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit;

/**
 * An RGB colour, as fireworks use.
 */
public final class Color {
	public static final Color WHITE = new Color("WHITE", 0xFFFFFF);
	public static final Color AQUA = new Color("AQUA", 0x00FFFF);
	public static final Color RED = new Color("RED", 0xFF0000);
	public static final Color BLUE = new Color("BLUE", 0x0000FF);
	public static final Color ORANGE = new Color("ORANGE", 0xFFA500);
	public static final Color GREEN = new Color("GREEN", 0x008000);

	private final String name;
	private final int rgb;

	private Color(String name, int rgb) {
		this.name = name;
		this.rgb = rgb;
	}

	public int asRGB() {
		return rgb;
	}

	@Override
	public String toString() {
		return name;
	}
}
