/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.yaml.snakeyaml.Yaml;

/**
 * The stand-in server's console: loads a plug-in jar and runs one action a line, printing what
 * happens. "java -jar bukkit-standin.jar KoTH.jar" reads the lines from standard input.
 */
public class Console {
	/**
	 * Every hit, arrow, thrown potion and "hurt" line deals this same fixed 2 points, unlike a
	 * real Bukkit server, where the damage depends on the weapon, armour and effects.
	 */
	private static final double HIT_DAMAGE = 2;

	private final Server server;
	private final File root;

	/**
	 * A server whose plugins folder lies in root and which prints to out; the world "world" is
	 * there from the start.
	 */
	public Console(File root, PrintStream out) {
		this.root = root;
		this.server = new Server(out);
		Bukkit.setServer(server);
		server.getWorld("world");
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("usage: java -jar bukkit-standin.jar PLUGIN.jar < actions");
			System.exit(2);
		}
		Console console = new Console(new File("."), System.out);
		console.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			console.line(line);
		}
	}

	/**
	 * Loads the plug-in jar (or classes folder) as the server does: plugin.yml, its commands, the
	 * main class, onEnable.
	 */
	@SuppressWarnings("unchecked")
	public void load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Console.class.getClassLoader());
		URL yml = loader.findResource("plugin.yml");
		if (yml == null) {
			throw new IllegalArgumentException(jar + " holds no plugin.yml");
		}
		Map<String, Object> description;
		InputStream in = yml.openStream();
		try {
			description = (Map<String, Object>) new Yaml().load(in);
		} finally {
			in.close();
		}
		String name = String.valueOf(description.get("name"));
		Object commands = description.get("commands");
		if (commands instanceof Map) {
			for (Map.Entry<String, Object> c : ((Map<String, Object>) commands).entrySet()) {
				Map<String, Object> options = c.getValue() instanceof Map ? (Map<String, Object>) c.getValue()
						: Collections.<String, Object>emptyMap();
				Object aliases = options.get("aliases");
				List<String> aliasList = new ArrayList<String>();
				if (aliases instanceof List) {
					for (Object a : (List<Object>) aliases) {
						aliasList.add(String.valueOf(a));
					}
				} else if (aliases != null) {
					aliasList.add(String.valueOf(aliases));
				}
				Object usage = options.get("usage");
				server.registerCommand(new PluginCommand(c.getKey(), usage == null ? null : usage.toString()), aliasList);
			}
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(String.valueOf(description.get("main")))
				.getDeclaredConstructor().newInstance();
		plugin.init(server, new File(new File(root, "plugins"), name), loader);
		server.print("[console]", "Enabling " + name);
		try {
			plugin.onEnable();
			server.print("[console]", name + " enabled");
		} catch (Throwable t) {
			server.report("Error occurred while enabling " + name, t);
		}
	}

	/**
	 * Runs one action line; a blank line or one starting with # does nothing.
	 */
	public void line(String line) {
		String text = line.trim();
		if (text.isEmpty() || text.startsWith("#")) {
			return;
		}
		try {
			act(text);
		} catch (RuntimeException e) {
			server.print("[console]", "cannot do \"" + text + "\": " + e.getMessage());
		}
	}

	private void act(String text) {
		if (text.startsWith("/")) {
			server.dispatchCommand(server.getConsoleSender(), text.substring(1));
			return;
		}
		int colon = text.indexOf(": /");
		if (colon > 0 && text.indexOf(' ') > colon) {
			server.dispatchCommand(player(text.substring(0, colon)), text.substring(colon + 3));
			return;
		}
		String[] w = text.split("\\s+");
		String verb = w[0];
		if (verb.equals("join")) {
			join(w);
		} else if (verb.equals("quit")) {
			server.disconnect(player(w[1]));
		} else if (verb.equals("tick")) {
			for (int i = Integer.parseInt(w[1]); i > 0; i--) {
				server.getScheduler().tick();
			}
		} else if (verb.equals("move")) {
			Player p = player(w[1]);
			Location to = new Location(world(w, 5, p), num(w[2]), num(w[3]), num(w[4]), p.getLocation().getYaw(),
					p.getLocation().getPitch());
			if (server.call(new PlayerMoveEvent(p))) {
				to.getWorld().addEntity(p, to);
			}
		} else if (verb.equals("click")) {
			Player p = player(w[1]);
			Inventory inv = p.getOpenInventory() != null ? p.getOpenInventory() : p.getInventory();
			server.call(new InventoryClickEvent(p, inv, Integer.parseInt(w[2])));
		} else if (verb.equals("hold")) {
			player(w[1]).setItemInHand(new ItemStack(material(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 1));
		} else if (verb.equals("use")) {
			Player p = player(w[1]);
			server.call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR));
		} else if (verb.equals("useon")) {
			server.call(new PlayerInteractEntityEvent(player(w[1]), player(w[2])));
		} else if (verb.equals("hit")) {
			hit(w);
		} else if (verb.equals("hurt")) {
			damage(new EntityDamageEvent(player(w[1]), HIT_DAMAGE));
		} else if (verb.equals("die")) {
			die(player(w[1]), w.length > 2 ? w[2] : null);
		} else if (verb.equals("place")) {
			Player p = player(w[1]);
			Block b = block(w, 2, 6, p);
			if (server.call(new BlockPlaceEvent(b, p))) {
				b.setType(material(w[5]));
			}
		} else if (verb.equals("break")) {
			Player p = player(w[1]);
			Block b = block(w, 2, 5, p);
			if (server.call(new BlockBreakEvent(b, p))) {
				b.setType(Material.AIR);
			}
		} else if (verb.equals("setblock")) {
			String[] type = w[4].split(":");
			Block b = block(w, 1, 5, null);
			b.setType(material(type[0]));
			b.setData(type.length > 1 ? Byte.parseByte(type[1]) : 0);
		} else if (verb.equals("explode")) {
			explode(w);
		} else if (verb.equals("drop")) {
			Player p = player(w[1]);
			ItemStack held = p.getItemInHand();
			if (held.getType() == Material.AIR) {
				server.print("[console]", p.getName() + " holds nothing to drop");
			} else if (server.call(new PlayerDropItemEvent(p))) {
				p.setItemInHand(null);
				p.getWorld().dropItem(p.getLocation(), held);
			}
		} else if (verb.equals("pickup")) {
			pickup(player(w[1]), material(w[2]));
		} else if (verb.equals("where")) {
			Player p = player(w[1]);
			server.print("[where " + p.getName() + "]", p.getLocation()
					+ (p.getCompassTarget() != null ? ", compass to " + p.getCompassTarget() : ""));
		} else if (verb.equals("inv")) {
			inventory(player(w[1]));
		} else if (verb.equals("health")) {
			Player p = player(w[1]);
			server.print("[health " + p.getName() + "]", p.getHealth() + " food " + p.getFoodLevel() + " fire "
					+ p.getFireTicks() + " " + p.getGameMode() + (p.getAllowFlight() ? " may fly" : "")
					+ (p.isFlying() ? " flying" : ""));
		} else if (verb.equals("board")) {
			board(player(w[1]));
		} else if (verb.equals("block")) {
			Block b = block(w, 1, 4, null);
			server.print("[block " + b.getLocation() + "]", b.toString());
		} else if (verb.equals("entities")) {
			for (Entity e : world(w, 1, null).getEntities()) {
				server.print("[entities " + w[1] + "]", e.toString());
			}
		} else {
			throw new IllegalArgumentException("unknown action " + verb);
		}
	}

	private void join(String[] w) {
		boolean op = w.length > 2 && w[2].equals("op");
		List<String> permissions = Arrays.asList(w).subList(op ? 3 : 2, w.length);
		if (server.getPlayer(w[1]) != null) {
			throw new IllegalArgumentException(w[1] + " is online already");
		}
		Player p = new Player(w[1], op, permissions);
		World world = server.getWorld("world");
		// A joining player is always put at 0, 64, 0 in "world", unlike a real server, which
		// places players at the world's spawn or where they last were.
		world.addEntity(p, new Location(world, 0, 64, 0));
		server.addPlayer(p);
		PlayerJoinEvent e = new PlayerJoinEvent(p, p.getName() + " joined the game");
		server.getPluginManager().callEvent(e);
		if (e.getJoinMessage() != null) {
			server.broadcastMessage(e.getJoinMessage());
		}
	}

	/**
	 * A hit by a player, or by an arrow or thrown potion that DAMAGER shot; a DAMAGER who is not
	 * online shot it as no player.
	 */
	private void hit(String[] w) {
		Player victim = player(w[1]);
		String kind = w.length > 3 ? w[3] : "";
		Entity damager;
		if (kind.equals("arrow")) {
			damager = new Arrow(server.getPlayer(w[2]));
		} else if (kind.equals("potion")) {
			damager = new ThrownPotion(server.getPlayer(w[2]));
		} else {
			damager = player(w[2]);
		}
		damage(new EntityDamageByEntityEvent(damager, victim, HIT_DAMAGE));
	}

	/**
	 * The player's health drops by the damage unless the event is cancelled.
	 */
	private void damage(EntityDamageEvent e) {
		if (server.call(e)) {
			Player victim = (Player) e.getEntity();
			// Health falls by the raw damage, with no armour reduction. Reaching 0 here fires no
			// PlayerDeathEvent, unlike a real server, which kills the player at 0 health; a death
			// only happens through the separate "die" action.
			victim.setHealth(Math.max(0, victim.getHealth() - e.getDamage()));
		}
	}

	/**
	 * The drops are the player's inventory; after the event what is left of them is dropped where
	 * the player died, the inventory is emptied and a death message left set is broadcast.
	 */
	private void die(Player p, String killer) {
		List<ItemStack> drops = new ArrayList<ItemStack>();
		for (int i = 0; i < p.getInventory().getSize(); i++) {
			if (p.getInventory().getItem(i) != null) {
				drops.add(p.getInventory().getItem(i));
			}
		}
		Location at = p.getLocation();
		p.setHealth(0);
		PlayerDeathEvent e = new PlayerDeathEvent(p, drops,
				killer == null ? p.getName() + " died" : p.getName() + " was slain by " + killer);
		server.getPluginManager().callEvent(e);
		p.getInventory().clear();
		p.getInventory().setArmorContents(null);
		for (ItemStack i : e.getDrops()) {
			at.getWorld().dropItem(at, i);
		}
		if (e.getDeathMessage() != null) {
			server.broadcastMessage(e.getDeathMessage());
		}
	}

	/**
	 * Blocks that are not air within the radius are blown up unless the event is cancelled.
	 */
	private void explode(String[] w) {
		World world = world(w, 5, null);
		Location center = new Location(world, num(w[1]), num(w[2]), num(w[3]));
		double radius = num(w[4]);
		List<Block> blocks = new ArrayList<Block>();
		int r = (int) Math.ceil(radius);
		for (int x = -r; x <= r; x++) {
			for (int y = -r; y <= r; y++) {
				for (int z = -r; z <= r; z++) {
					Block b = world.getBlockAt(center.getBlockX() + x, center.getBlockY() + y, center.getBlockZ() + z);
					if (b.getType() != Material.AIR && b.getLocation().distance(center) <= radius) {
						blocks.add(b);
					}
				}
			}
		}
		EntityExplodeEvent e = new EntityExplodeEvent(center, blocks, 1f);
		if (server.call(e)) {
			for (Block b : e.blockList()) {
				// Each blown-up block drops one item of its own type whenever the yield is above
				// 0, unlike a real server, which drops each block only by the yield's chance and
				// as its usual drop (stone gives cobblestone, for example).
				if (e.getYield() > 0) {
					world.dropItem(b.getLocation(), new ItemStack(b.getType()));
				}
				b.setType(Material.AIR);
			}
		}
	}

	private void pickup(Player p, Material type) {
		for (Entity e : p.getWorld().getEntities()) {
			if (e instanceof Item && ((Item) e).getItemStack().getType() == type) {
				// Picking up only happens through this action and takes the first matching item
				// anywhere in the world, unlike a real server, which picks items up by itself when
				// the player comes near them.
				if (server.call(new PlayerPickupItemEvent(p))) {
					e.remove();
					p.getInventory().addItem(((Item) e).getItemStack());
				}
				return;
			}
		}
		server.print("[console]", "no " + type + " lies in " + p.getWorld().getName());
	}

	private void inventory(Player p) {
		String prefix = "[inv " + p.getName() + "]";
		if (p.getOpenInventory() != null) {
			server.print(prefix, "open: " + p.getOpenInventory().getName());
		}
		for (int i = 0; i < p.getInventory().getSize(); i++) {
			if (p.getInventory().getItem(i) != null) {
				server.print(prefix, i + ": " + p.getInventory().getItem(i));
			}
		}
	}

	private void board(Player p) {
		String prefix = "[board " + p.getName() + "]";
		Objective o = p.getScoreboard() == null ? null : p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		if (o == null) {
			server.print(prefix, "(no sidebar)");
			return;
		}
		server.print(prefix, o.getDisplayName());
		for (String row : o.rows()) {
			server.print(prefix, row);
		}
	}

	private Player player(String name) {
		Player p = server.getPlayer(name);
		if (p == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return p;
	}

	/**
	 * The world named at index i, else the player's, else "world".
	 */
	private World world(String[] w, int i, Player p) {
		if (w.length > i) {
			return server.getWorld(w[i]);
		}
		return p != null ? p.getWorld() : server.getWorld("world");
	}

	private Block block(String[] w, int from, int worldIndex, Player p) {
		return world(w, worldIndex, p).getBlockAt((int) Math.floor(num(w[from])), (int) Math.floor(num(w[from + 1])),
				(int) Math.floor(num(w[from + 2])));
	}

	private static double num(String s) {
		return Double.parseDouble(s);
	}

	private static Material material(String name) {
		return Material.valueOf(name.toUpperCase());
	}
}
