/* Stand-in for the Bukkit server (stubs/): only what the KoTH plug-in calls. Not the real Bukkit API. */
package org.bukkit.inventory;

import java.util.HashMap;

/**
 * Numbered slots of item stacks, with a title.
 */
public class Inventory {
	private static final int MAX_STACK = 64;

	private final String name;
	private final ItemStack[] contents;

	public Inventory(int size, String name) {
		this.name = name;
		this.contents = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return contents.length;
	}

	public ItemStack getItem(int slot) {
		return contents[slot];
	}

	public void setItem(int slot, ItemStack item) {
		contents[slot] = item;
	}

	public void clear() {
		for (int i = 0; i < contents.length; i++) {
			contents[i] = null;
		}
	}

	/**
	 * Fills similar stacks first, then empty slots; what does not fit comes back by argument
	 * index.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int amount = items[i].getAmount();
			for (int s = 0; s < contents.length && amount > 0; s++) {
				if (items[i].isSimilar(contents[s]) && contents[s].getAmount() < MAX_STACK) {
					int moved = Math.min(amount, MAX_STACK - contents[s].getAmount());
					contents[s].setAmount(contents[s].getAmount() + moved);
					amount -= moved;
				}
			}
			for (int s = 0; s < contents.length && amount > 0; s++) {
				if (contents[s] == null) {
					contents[s] = items[i].clone();
					contents[s].setAmount(Math.min(amount, MAX_STACK));
					amount -= contents[s].getAmount();
				}
			}
			keepLeft(left, i, items[i], amount);
		}
		return left;
	}

	/**
	 * Takes each stack's amount out of similar stacks; what was not there comes back by argument
	 * index.
	 */
	public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int amount = items[i].getAmount();
			for (int s = 0; s < contents.length && amount > 0; s++) {
				if (items[i].isSimilar(contents[s])) {
					int taken = Math.min(amount, contents[s].getAmount());
					contents[s].setAmount(contents[s].getAmount() - taken);
					amount -= taken;
					if (contents[s].getAmount() == 0) {
						contents[s] = null;
					}
				}
			}
			keepLeft(left, i, items[i], amount);
		}
		return left;
	}

	private static void keepLeft(HashMap<Integer, ItemStack> left, int index, ItemStack item, int amount) {
		if (amount > 0) {
			ItemStack rest = item.clone();
			rest.setAmount(amount);
			left.put(index, rest);
		}
	}
}
