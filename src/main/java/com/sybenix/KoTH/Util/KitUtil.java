package com.sybenix.KoTH.Util;

import com.sybenix.KoTH.KoTH;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Kits live in Kits.yml in the plugin data folder, one section per kit name holding an Items list
 * and a VIP flag.
 */
public class KitUtil {

private KoTH plugin;
	

	public KitUtil(KoTH koth) {
		plugin = koth;
	}
	
	//Check if given file exists, if not then create the file.
	public void checkForKitFile() {
		// The file is only generated when absent, so any hand edits to an existing Kits.yml are
		// kept.
		File file = new File(plugin.getDataFolder(),"Kits.yml");
		if(!file.exists()) {
			plugin.kitUtil.createKitFile();
		}
	}
	
	//Initial creation of the Kits file.
	public void createKitFile() {
		File file = new File(plugin.getDataFolder(),"Kits.yml");
		try {
			// The data folder must already exist, since createNewFile does not create parent
			// directories. On an existing file it does nothing, the load keeps the current
			// content, and the sets below overwrite only these eight kits.
			file.createNewFile();
			FileConfiguration config = YamlConfiguration.loadConfiguration(file);


			/*
			 * ANY MODIFCATIONS OF THE KITS SHOULD BE DONE HERE.
			 */

			//Starts the itemstack string arraylist
			ArrayList<String> warrior = new ArrayList<String>();

			//First we assign what itemstack then set accordingly.
			//Each entry is id:data:amount:enchantment:level.

			//Default Stone Sword
			warrior.add("272:0:1:None:0");

			//Default Iron Chestplate
			warrior.add("307:0:1:None:0");

			//Sets the string of arraylist into config.
			config.set("Warrior.Items", warrior);

			//Marks whether the kit is VIP only.
			config.set("Warrior.VIP", false);

			ArrayList<String> archer = new ArrayList<String>();

			archer.add("261:0:1:None:0");

			archer.add("303:0:1:None:0");

			archer.add("304:0:1:None:0");

			archer.add("305:0:1:None:0");

			archer.add("262:0:26:None:0");

			config.set("Archer.Items", archer);

			config.set("Archer.VIP", false);

			ArrayList<String> axeman = new ArrayList<String>();

			axeman.add("258:0:1:None:0");

			axeman.add("298:0:1:None:0");

			axeman.add("307:0:1:None:0");

			config.set("Axeman.Items", axeman);

			config.set("Axeman.VIP", false);

			ArrayList<String> medic = new ArrayList<String>();

			medic.add("268:0:1:None:0");

			medic.add("299:0:1:None:0");

			//Strange way to make splash potion of health.
			medic.add("373:16421:5:None:0");

			config.set("Medic.Items", medic);

			config.set("Medic.VIP", false);

			ArrayList<String> rider = new ArrayList<String>();

			rider.add("268:0:1:None:0");

			rider.add("420:0:1:None:0");

			rider.add("299:0:1:None:0");

			rider.add("329:0:1:None:0");

			config.set("Rider.Items", rider);

			config.set("Rider.VIP", true);

			ArrayList<String> spy = new ArrayList<String>();

			spy.add("272:0:1:None:0");

			//Invisibility Potion
			spy.add("373:8238:1:None:0");

			config.set("Spy.Items", spy);

			config.set("Spy.VIP", true);

			ArrayList<String> chemist = new ArrayList<String>();

			chemist.add("268:0:1:None:0");

			//Splash Potion of Regeneration
			chemist.add("373:16417:4:None:0");

			//Splash Potion of Strength
			chemist.add("373:16393:4:None:0");

			//Splash Potion of Poison
			chemist.add("373:16420:4:None:0");

			//Splash Potion of Weakness
			chemist.add("373:16424:4:None:0");

			config.set("Chemist.Items", chemist);

			config.set("Chemist.VIP", true);

			ArrayList<String> flamer = new ArrayList<String>();

			// The fourth field must be a name Enchantment.getByName accepts. The level field is
			// read only when that name is not "None".
			flamer.add("268:0:1:FIRE_ASPECT:1");

			flamer.add("385:0:5:None:0");

			flamer.add("259:0:1:None:0");

			flamer.add("299:0:1:None:0");

			config.set("Flamer.Items", flamer);

			config.set("Flamer.VIP", true);

			// Nothing is written until this save. If it fails, the file is left empty and
			// checkForKitFile will not regenerate it because the file exists.
			config.save(file);

		} catch (Exception e) {}
	}
	
	//Called when player clicks the kit item.
	public void openKitInv(Player p) {
		// A new inventory is built on every call.
		p.openInventory(plugin.kitUtil.kitInventory());
	}
	
	//Checks if player that called, already has a kit assigned.
	public boolean hasKitSet(Player p) {
		if(plugin.playerKits.containsKey(p.getName())) {
			return true;
		}
		return false;
	}
	
	//Sets the kit of player within playerKits map, unless one is already set.
	public void setKit(Player p, String kit) {
		// An existing kit is never replaced, so the map entry must be removed before a player can
		// pick a different kit.
		if(!plugin.playerKits.containsKey(p.getName())) {
			plugin.playerKits.put(p.getName(), kit);
		}
	}
	
	//gets the kit of a player, returns "None" if none is set.
	public String getKit(Player p) {
		// Callers compare against the string "None", so a kit with that name could not be told
		// apart from no kit.
		String s = "None";
		if(plugin.playerKits.containsKey(p.getName())) {
			s = plugin.playerKits.get(p.getName());
		}
		return s;
	}
	
	//Checks if a kit is set to VIP.
	public boolean isKitVip(String kit) {
		File file = new File(plugin.getDataFolder(), "Kits.yml");
		// Kits.yml is reread from disk on every call, so edits take effect without a reload.
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		// Kit names are used as YAML path prefixes and are case-sensitive. A kit missing either
		// key counts as not VIP.
		String itemPath = kit + ".Items";
		String vipPath = kit + ".VIP";
		if(config.contains(itemPath) && config.contains(vipPath)) {
			if(config.getBoolean(vipPath)) {
				return true;
			}
		}
		return false;
	}
	
	//Checks if player is vip
	public boolean isPlayerVip(Player p) {
		if(p.hasPermission("koth.vip")) {
			return true;
		}
		return false;
	}
	
	//Gives the player every item listed for the kit.
	public void giveKit(Player p, String kit) {
		File file = new File(plugin.getDataFolder(),"Kits.yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		String itemPath = kit + ".Items";
		String vipPath = kit + ".VIP";
		//Skips kits that are missing from the file.
		if(config.contains(itemPath) && config.contains(vipPath)) {
			//Each entry is split into {id, data, amount, enchantment, level}
			for(String s: config.getStringList(itemPath)) {
				// Every entry needs at least four fields, five when an enchantment is named. A
				// short or non-numeric entry throws and stops the remaining items.
				String[] str = s.split(":");
				int itemId = Integer.parseInt(str[0]);
				short data = (short) Integer.parseInt(str[1]);
				int amount = Integer.parseInt(str[2]);
				Enchantment enchant = null;
				int enchantLevel = 1;
				if(!str[3].equalsIgnoreCase("None"))  {
					// An unknown name gives null, so the item is handed out without the
					// enchantment.
					enchant = Enchantment.getByName(str[3]);
					enchantLevel = Integer.parseInt(str[4]);
				}
				ItemStack item = new ItemStack(Material.getMaterial(itemId),amount,data);
				if(enchant != null) {
					item.addEnchantment(enchant, enchantLevel);
				}
				// Items that do not fit are returned by addItem and are not given.
				p.getInventory().addItem(item);
			}
		}
	}
	
	//Returns the display name of an item, or "None" if it has none.
	public String getItemName(ItemStack i) {
		String s = "None";
		if(i.hasItemMeta() && i.getItemMeta().hasDisplayName()) {
			s =  i.getItemMeta().getDisplayName();
		}
		return s;
	}
	
	//creates inv and places kits in, one icon per kit.
	public Inventory kitInventory() {

		// 27 slots make 3 rows of 9. Kit icons sit on odd columns of the top row (1, 3, 5, 7) and
		// the bottom row (19, 21, 23, 25).
		Inventory inv = Bukkit.createInventory(null, 27, "Select Your Kit");

		ArrayList<String> defaultLore = new ArrayList<String>();
		defaultLore.add(ChatColor.GRAY + "Default");

		ArrayList<String> vipLore = new ArrayList<String>();
		vipLore.add(ChatColor.GOLD.toString() + ChatColor.BOLD.toString()
				+ "VIP");

		ItemStack warrior = new ItemStack(Material.STONE_SWORD);

		ItemMeta warriorMeta = warrior.getItemMeta();

		warriorMeta.setDisplayName(ChatColor.DARK_AQUA + "Warrior Kit");

		warriorMeta.setLore(defaultLore);

		warrior.setItemMeta(warriorMeta);

		ItemStack archer = new ItemStack(Material.BOW);

		ItemMeta archerMeta = archer.getItemMeta();

		archerMeta.setDisplayName(ChatColor.DARK_AQUA + "Archer Kit");

		archerMeta.setLore(defaultLore);

		archer.setItemMeta(archerMeta);

		ItemStack axeman = new ItemStack(Material.IRON_AXE);

		ItemMeta axemanMeta = axeman.getItemMeta();

		axemanMeta.setDisplayName(ChatColor.DARK_AQUA + "Axeman Kit");

		axemanMeta.setLore(defaultLore);

		axeman.setItemMeta(axemanMeta);

		ItemStack medic = new ItemStack(Material.POTION, 1, (short) 37);

		ItemMeta medicMeta = medic.getItemMeta();

		medicMeta.setDisplayName(ChatColor.DARK_AQUA + "Medic Kit");

		medicMeta.setLore(defaultLore);

		medic.setItemMeta(medicMeta);

		ItemStack rider = new ItemStack(Material.SADDLE);

		ItemMeta riderMeta = rider.getItemMeta();

		riderMeta.setDisplayName(ChatColor.DARK_AQUA + "Rider Kit");

		riderMeta.setLore(vipLore);

		rider.setItemMeta(riderMeta);

		ItemStack spy = new ItemStack(Material.POTION, 1, (short) 78);

		ItemMeta spyMeta = spy.getItemMeta();

		spyMeta.setDisplayName(ChatColor.DARK_AQUA + "Spy Kit");

		spyMeta.setLore(vipLore);

		spy.setItemMeta(spyMeta);

		ItemStack chemist = new ItemStack(Material.POTION);

		ItemMeta chemistMeta = chemist.getItemMeta();

		chemistMeta.setDisplayName(ChatColor.DARK_AQUA + "Chemist Kit");

		chemistMeta.setLore(vipLore);

		chemist.setItemMeta(chemistMeta);

		ItemStack flamer = new ItemStack(Material.FIREBALL);

		ItemMeta flamerMeta = flamer.getItemMeta();

		flamerMeta.setDisplayName(ChatColor.DARK_AQUA + "Flamer Kit");

		flamerMeta.setLore(vipLore);

		flamer.setItemMeta(flamerMeta);

		inv.setItem(1, warrior);

		inv.setItem(3, archer);

		inv.setItem(5, axeman);

		inv.setItem(7, medic);

		inv.setItem(19, rider);

		inv.setItem(21, spy);

		inv.setItem(23, chemist);

		inv.setItem(25, flamer);

		return inv;

	}
}
