/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit.metadata;

import org.bukkit.plugin.java.JavaPlugin;

public class FixedMetadataValue {
	private final Object value;

	public FixedMetadataValue(JavaPlugin owningPlugin, Object value) {
		this.value = value;
	}

	public Object value() {
		return value;
	}
}
