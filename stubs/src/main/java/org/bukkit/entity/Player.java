/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

/**
 * An online player. It holds the permissions it was given at join; an op holds every permission.
 */
public class Player extends Entity implements CommandSender, OfflinePlayer {
	private final String name;
	private final boolean op;
	private final Set<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<String> hidden = new HashSet<String>();
	private final List<PotionEffect> effects = new ArrayList<PotionEffect>();
	private Inventory openInventory;
	private Scoreboard scoreboard;
	private Location compassTarget;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private int foodLevel = 20;
	private int fireTicks;
	private boolean allowFlight;
	private boolean flying;

	public Player(String name, boolean op, Collection<String> permissions) {
		super(EntityType.PLAYER);
		this.name = name;
		this.op = op;
		this.permissions = new HashSet<String>(permissions);
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "]", message);
	}

	public boolean hasPermission(String node) {
		return op || permissions.contains(node);
	}

	public boolean isOp() {
		return op;
	}

	/**
	 * The name is ignored, while Bukkit sets the name shown in chat.
	 */
	public void setDisplayName(String value) {
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public void setItemInHand(ItemStack item) {
		inventory.setItemInHand(item);
	}

	public void openInventory(Inventory inv) {
		openInventory = inv;
	}

	/**
	 * The inventory the player has open besides their own, or null.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void closeInventory() {
		openInventory = null;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard board) {
		scoreboard = board;
	}

	public Location getCompassTarget() {
		return compassTarget;
	}

	public void setCompassTarget(Location target) {
		compassTarget = target;
	}

	/**
	 * The first block that is not air along the player's line of sight, or the last one within
	 * reach.
	 */
	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
		// The transparent set is ignored and only AIR lets sight through, and steps start at the
		// feet, while Bukkit walks from the eye and sees through the listed block ids.
		Location eye = getLocation();
		Vector dir = eye.getDirection();
		Block b = getWorld().getBlockAt(eye);
		for (int i = 1; i <= maxDistance; i++) {
			b = getWorld().getBlockAt(new Location(getWorld(), eye.getX() + dir.getX() * i,
					eye.getY() + dir.getY() * i, eye.getZ() + dir.getZ() * i));
			if (b.getType() != Material.AIR) {
				break;
			}
		}
		return b;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double value) {
		// Any value is kept, while Bukkit throws for health below 0 or above the maximum.
		health = value;
	}

	/**
	 * Does nothing, while Bukkit changes the maximum health.
	 */
	public void setMaxHealth(double value) {
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int value) {
		foodLevel = value;
	}

	public int getFireTicks() {
		return fireTicks;
	}

	public void setFireTicks(int ticks) {
		fireTicks = ticks;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean value) {
		allowFlight = value;
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean value) {
		flying = value;
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<PotionEffect>(effects);
	}

	public void removePotionEffect(PotionEffectType type) {
		for (Iterator<PotionEffect> it = effects.iterator(); it.hasNext();) {
			if (it.next().getType() == type) {
				it.remove();
			}
		}
	}

	public boolean canSee(Player other) {
		return !hidden.contains(other.getName());
	}

	public void hidePlayer(Player other) {
		hidden.add(other.getName());
	}

	public void showPlayer(Player other) {
		hidden.remove(other.getName());
	}

	public void playSound(Location loc, Sound sound, float volume, float pitch) {
		Bukkit.getServer().print("[sound " + name + "]", sound.toString());
	}

	/**
	 * Disconnects the player as a quit does.
	 */
	public void kickPlayer(String reason) {
		Bukkit.getServer().print("[kick " + name + "]", reason);
		Bukkit.getServer().disconnect(this);
	}
}
