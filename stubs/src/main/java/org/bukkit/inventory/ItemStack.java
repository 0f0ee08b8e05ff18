/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * A stack of one material, with its data value (durability), meta and enchantments.
 */
public class ItemStack {
	private final Material type;
	private int amount;
	private final short durability;
	private ItemMeta meta;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<Enchantment, Integer>();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int value) {
		amount = value;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	/**
	 * A copy of the meta, a new empty one when the stack has none.
	 */
	public ItemMeta getItemMeta() {
		return meta == null ? new ItemMeta() : meta.clone();
	}

	public boolean setItemMeta(ItemMeta value) {
		meta = value == null ? null : value.clone();
		return true;
	}

	public void addEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	/**
	 * Same material, data value, meta and enchantments; the amount may differ.
	 */
	public boolean isSimilar(ItemStack other) {
		return other != null && type == other.type && durability == other.durability
				&& (meta == null ? other.meta == null : meta.equals(other.meta))
				&& enchantments.equals(other.enchantments);
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount, durability);
		copy.setItemMeta(meta);
		copy.enchantments.putAll(enchantments);
		return copy;
	}

	@Override
	public String toString() {
		return type + (durability != 0 ? ":" + durability : "") + " x" + amount + (meta != null ? " " + meta : "")
				+ (enchantments.isEmpty() ? "" : " " + enchantments);
	}
}
