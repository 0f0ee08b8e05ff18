/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect {
	public enum Type {
		BALL_LARGE
	}

	private final List<Color> colors;
	private final List<Color> fades;
	private final Type type;

	private FireworkEffect(List<Color> colors, List<Color> fades, Type type) {
		this.colors = colors;
		this.fades = fades;
		this.type = type;
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String toString() {
		return type + " " + colors + " fading " + fades;
	}

	public static final class Builder {
		private final List<Color> colors = new ArrayList<Color>();
		private final List<Color> fades = new ArrayList<Color>();
		private Type type = Type.BALL_LARGE;

		public Builder withColor(Color color) {
			colors.add(color);
			return this;
		}

		public Builder withFade(Color color) {
			fades.add(color);
			return this;
		}

		public Builder with(Type effectType) {
			type = effectType;
			return this;
		}

		/**
		 * Builds even when no colour was added, while Bukkit throws when the effect has no colour.
		 */
		public FireworkEffect build() {
			return new FireworkEffect(new ArrayList<Color>(colors), new ArrayList<Color>(fades), type);
		}
	}
}
