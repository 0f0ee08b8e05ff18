/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.inventory.ItemStack;

/**
 * A world: blocks are AIR until set, and it keeps its entities.
 */
public class World {
	private final String name;
	private final Map<String, Block> blocks = new HashMap<String, Block>();
	private final List<Entity> entities = new ArrayList<Entity>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<Entity> getEntities() {
		return new ArrayList<Entity>(entities);
	}

	public Block getBlockAt(int x, int y, int z) {
		String key = x + "," + y + "," + z;
		Block b = blocks.get(key);
		if (b == null) {
			b = new Block(this, x, y, z);
			blocks.put(key, b);
		}
		return b;
	}

	public Block getBlockAt(Location loc) {
		return getBlockAt(loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
	}

	/**
	 * Puts the entity into this world at the location, taking it out of the world it was in.
	 */
	public void addEntity(Entity entity, Location loc) {
		World old = entity.getWorld();
		if (old != null) {
			old.entities.remove(entity);
		}
		entity.setLocation(new Location(this, loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch()));
		entities.add(entity);
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity);
	}

	public <T extends Entity> T spawn(Location loc, Class<T> type) {
		try {
			T entity = type.getDeclaredConstructor().newInstance();
			addEntity(entity, loc);
			return entity;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot spawn " + type.getSimpleName(), e);
		}
	}

	public Item dropItem(Location loc, ItemStack item) {
		Item drop = new Item(item.clone());
		addEntity(drop, loc);
		return drop;
	}

	/**
	 * The falling block lands one tick later where it is: the change is placed unless an
	 * EntityChangeBlockEvent is cancelled, and the entity is gone either way.
	 */
	public FallingBlock spawnFallingBlock(Location loc, Material material, byte data) {
		final FallingBlock fb = new FallingBlock(material, data);
		addEntity(fb, loc);
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(null, new Runnable() {
			public void run() {
				if (fb.isDead()) {
					return;
				}
				Block b = getBlockAt(fb.getLocation());
				if (Bukkit.getServer().call(new EntityChangeBlockEvent(fb, fb.getMaterial()))) {
					b.setType(fb.getMaterial());
					b.setData(fb.getBlockData());
				}
				fb.remove();
			}
		}, 1L);
		return fb;
	}

	public <T> void playEffect(Location loc, Effect effect, T data) {
		Bukkit.getServer().print("[effect]", effect + " " + data + " at " + loc);
	}
}
