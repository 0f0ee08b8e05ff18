/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.FireworkEffect;

public class FireworkMeta extends ItemMeta {
	private int power;
	private List<FireworkEffect> effects = new ArrayList<FireworkEffect>();

	public void setPower(int value) {
		power = value;
	}

	public void addEffects(FireworkEffect... added) {
		effects.addAll(Arrays.asList(added));
	}

	@Override
	public FireworkMeta clone() {
		FireworkMeta copy = (FireworkMeta) super.clone();
		copy.effects = new ArrayList<FireworkEffect>(effects);
		return copy;
	}

	@Override
	public String toString() {
		return "power " + power + " " + effects;
	}
}
