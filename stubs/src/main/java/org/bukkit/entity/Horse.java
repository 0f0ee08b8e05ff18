/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit.entity;

public class Horse extends Entity {
	public enum Color {
		BROWN
	}

	private boolean tamed;
	private Player owner;
	private Color color;
	private boolean adult;

	public Horse() {
		super(EntityType.HORSE);
	}

	public void setTamed(boolean value) {
		tamed = value;
	}

	public void setOwner(Player player) {
		owner = player;
	}

	public void setColor(Color value) {
		color = value;
	}

	public void setAdult() {
		adult = true;
	}

	@Override
	public String toString() {
		return super.toString() + (tamed ? ", tamed" : "") + (owner != null ? " by " + owner.getName() : "")
				+ (color != null ? ", " + color : "") + (adult ? ", adult" : ", baby");
	}
}
