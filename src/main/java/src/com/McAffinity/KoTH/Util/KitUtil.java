/*
 * Keeps kit settings in Settings/Kits.yml under the plugin data folder and equips players from
 * them. checkForKitFile makes the folder and, if the file is missing, createKitFile writes it with
 * defaults. Every reader loads the YAML fresh from disk, so edits to the file apply on the next
 * call. giveKit tags the player with the kit name through short-lived "has" metadata
 * (setKit/getKit), builds four armor pieces from keys that embed the "Name" value, then adds items
 * listed under "Contents" plus the kit name. openKitInv applies the VIP check before showing an
 * inventory sized from "KitContents".
 */
package src.com.McAffinity.KoTH.Util;

import java.io.File;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.Recipe;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.permissions.PermissionAttachmentInfo;
import org.bukkit.scheduler.BukkitRunnable;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import unnamed.KoTH;
import org.bukkit.entity.Player;

public class KitUtil {
	/**
	 * The plugin instance supplies the data folder, owns the "has" metadata and schedules the
	 * removal task.
	 */
	private KoTH plugin;
	public KitUtil(KoTH instance){
		plugin = instance;
	}
	
	/**
	 * The folder is made first so that createKitFile can save into it; an existing Kits.yml is
	 * never rewritten here.
	 */
	public void checkForKitFile(){
		File dir = new File(plugin.getDataFolder() + "/Settings");
		if(!dir.exists()){
			dir.mkdirs();
		}
		File kits = new File(plugin.getDataFolder() + "/Settings/Kits.yml");
		if(kits.exists()){
			return;
		}
		
		createKitFile();
	}
	
	public void createKitFile(){
		File kits = new File(plugin.getDataFolder() + "/Settings/Kits.yml");
		FileConfiguration k = YamlConfiguration.loadConfiguration(kits);
		// This first save writes the still empty configuration, so the file exists before any
		// defaults are added.
		try {
			k.save(kits);
		} catch (Exception e) {

			e.printStackTrace();
		}
		
		k.addDefault("Contents88", Arrays.asList(" ", " ", " ", " ", " ", " ", " ", " ", " "));
		k.addDefault("Contents89", Arrays.asList(" ", " ", " ", " ", " ", " ", " ", " ", " "));
		k.addDefault("Contents90", Arrays.asList(" ", " ", " ", " ", " ", " ", " ", " ", " "));
		
		k.addDefault("IsVip", true);
	
		// Without copyDefaults(true), save would leave out the values given only through
		// addDefault.
		k.options().copyDefaults(true);
		
		try {
			k.save(kits);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	
	public void openKitInv(Player p){
		// When the flag is set, a player without VIP gets no inventory and no message.
		if(plugin.starterUtil.isKitVip("VIP")){
			if(!isPlayerVip(p)){
				return;
			}
		}
		p.openInventory(kitInventory());
	}
	
	public boolean hasKitSet(Player p){
		if(p.hasMetadata("has")){
			return false;
		}else{
			return true;
		}
		
	}
	
	public void setKit(Player p,String value){
		// The metadata holds the kit name for two ticks only, so getKit must run before the
		// removal task fires; an empty list would make get(0) throw.
		p.setMetadata("has", new FixedMetadataValue(plugin, value));
		new BukkitRunnable(){
			public void run(){
				p.removeMetadata("has", plugin);
			}
		}.runTaskLater(plugin, 2L);
		
	}
	
	public String getKit(Player p){
		return p.getMetadata("has").get(0).asString();
	}
	
	/**
	 * The argument is ignored; an absent IsVip key reads as false.
	 */
	public boolean isKitVip(String s){
		File kits = new File(plugin.getDataFolder() + "/Settings/Kits.yml");
		FileConfiguration k = YamlConfiguration.loadConfiguration(kits);
		return k.getBoolean("IsVip");
	}
	
	public boolean isPlayerVip(Player p){
		for(PermissionAttachmentInfo i: p.getEffectivePermissions()){ //All permissions the player has
			// A permission granted with value false does not count as VIP.
			if(i.getPermission().equalsIgnoreCase("koth.vip") && i.getValue()){ //If its equal to koth.vip and not set to false
				return true; //If player is vip return true
			}
		}
		return false; //If they arent a vip return false
	}
	
	public void giveKit(Player p,String kit){
		File kits = new File(plugin.getDataFolder() + "/Settings/Kits.yml");
		FileConfiguration k = YamlConfiguration.loadConfiguration(kits);
		
		if(p == null)
		{
			return;
		}
		p.getInventory().clear();
		p.getInventory().setHelmet(null);
		p.getInventory().setChestplate(null);
		p.getInventory().setLeggings(null);
		p.getInventory().setBoots(null);
		
		setKit(p, kit);
		// The kit name is spliced into every armor key, e.g. Name "Knight" gives
		// "ItemKnightHelmet" and "HelmetKnightAmount".
		String w = k.getString("Name");
		// These defaults live only in memory for this call and are not saved, yet the getters
		// below fall back to them, so a new kit gets four empty slots of amount 1.
		if(!k.contains("Contents" + getKit(p))){
			k.addDefault("Contents" + getKit(p),  Arrays.asList(" ", " ", " ", " ", " ", " ", " ", " ", " "));	
			k.addDefault("Item" + w + "Helmet",  "None");
			k.addDefault("Helmet" + w + "Amount",  1);
			k.addDefault("Helmet" + w + "Damage",  0);
			k.addDefault("Helmet" + w + "Enchants",  Arrays.asList("None", "NONE" , ""));
			k.addDefault("Helmet" + w + "Levels",  Arrays.asList(0));
			
			k.addDefault("Item" + w + "Chestplate",  "None");
			k.addDefault("Chestplate" + w + "Amount",  1);
			k.addDefault("Chestplate" + w + "Damage",  0);
			k.addDefault("Chestplate" + w + "Enchants",  Arrays.asList("None", "NONE" , ""));
			k.addDefault("Chestplate" + w + "Levels", Arrays.asList(0));	
	
			k.addDefault("Item" + w + "Leggings",  "None");
			k.addDefault("Leggings" + w + "Amount",  1);
			k.addDefault("Leggings" + w + "Damage",  0);
			k.addDefault("Leggings" + w + "Enchants",  Arrays.asList("None", "NONE" , ""));
			k.addDefault("Leggings" + w + "Levels",  Arrays.asList(0));
			
			k.addDefault("Item" + w + "Boots",  "None");
			k.addDefault("Boots" + w + "Amount", 	1);
			k.addDefault("Boots" + w + "Damage", 0);
			k.addDefault("Boots" + w + "Enchants", Arrays.asList("None", "NONE" , ""));
			k.addDefault("Boots" + w + "Levels", Arrays.asList(0));
		}
			Player player = p;
						
			// Item names must match Material constants exactly; "None", or no key, is an empty slot.
			ItemStack kitmaj = new ItemStack(Material.valueOf(k.getString("Item" + w + "Helmet", "None").replace("None", "AIR")),
					k.getInt("Helmet" + w + "Amount"), (short) k.getInt("Helmet" + w + "Damage")); 
			
			// Removing an enchantment the item lacks leaves it unchanged.
			kitmaj.removeEnchantment(Enchantment.ARROW_DAMAGE);
			
			for(String s : k.getStringList("Helmet" + w + "Enchants")){
				// The first "None" stops the whole list, so the default list ["None", "NONE", ""]
				// adds nothing.
				if(s.equalsIgnoreCase("None")){
					break;
				}
				
				// Every level in the list is applied to each enchantment name rather than paired
				// by index; with Levels [2, 4] the enchantment is added at 2, then replaced at 4.
				for(Integer i : k.getIntegerList("Helmet" + w + "Levels"))
				{
					Enchantment ee = Enchantment.getByName(s);
					if(ee == null){
						// An unknown enchantment name skips only its own levels; the next name is
						// still tried.
						break;
					}
					kitmaj.addUnsafeEnchantment(ee, i);
					if(!ee.canEnchantItem(kitmaj) || !ee.conflictsWith(ee)){
						kitmaj.removeEnchantment((Enchantment) ee);
					}
				}
			}	
			
			ItemStack chestplate = new ItemStack(Material.valueOf(k.getString("Item" + w + "Chestplate", "None").replace("None", "AIR")),
					k.getInt("Chestplate" + w + "Amount"), (short) k.getInt("Chestplate" + w + "Damage")); 
			chestplate.removeEnchantment(Enchantment.ARROW_DAMAGE);
			
			for(String s : k.getStringList("Chestplate" + w + "Enchants")){
				if(s.equalsIgnoreCase("None")){
					break;
				}
				
				for(Integer i : k.getIntegerList("Chestplate" + w + "Levels"))
				{
					Enchantment ee = Enchantment.getByName(s);
					if(ee == null){
						break;
					}
					chestplate.addUnsafeEnchantment(ee, i);
					if(!ee.canEnchantItem(chestplate) || !ee.conflictsWith(ee)){
						chestplate.removeEnchantment((Enchantment) ee);
					}
				}
			}	
			
			
			ItemStack kita = new ItemStack(Material.valueOf(k.getString("Item" + w + "Leggings", "None").replace("None", "AIR")),
					k.getInt("Leggings" + w + "Amount"), (short) k.getInt("Leggings" + w + "Damage")); 
			
			kita.removeEnchantment(Enchantment.ARROW_DAMAGE);
			
			for(String s : k.getStringList("Leggings" + w + "Enchants")){
				if(s.equalsIgnoreCase("None")){
					break;
				}
				
				for(Integer i : k.getIntegerList("Leggings" + w + "Levels"))
				{
					Enchantment ee = Enchantment.getByName(s);
					if(ee == null){
						break;
					}
					kita.addUnsafeEnchantment(ee, i);
					if(!ee.canEnchantItem(kita) || !ee.conflictsWith(ee)){
						kita.removeEnchantment((Enchantment) ee);
					}
				}
			}	
			
			ItemStack boots = new ItemStack(Material.valueOf(k.getString("Item" + w + "Boots", "None").replace("None", "AIR")),
					k.getInt("Boots" + w + "Amount"), (short) k.getInt("Boots" + w + "Damage")); 
			boots.removeEnchantment(Enchantment.ARROW_DAMAGE);
			
			for(String s : k.getStringList("Boots" + w + "Enchants")){
				if(s.equalsIgnoreCase("None")){
					break;
				}
				
				for(Integer i : k.getIntegerList("Boots" + w + "Levels"))
				{
					Enchantment ee = Enchantment.getByName(s);
					if(ee == null){
						break;
					}
					boots.addUnsafeEnchantment(ee, i);
					if(!ee.canEnchantItem(boots) || !ee.conflictsWith(ee)){
						boots.removeEnchantment((Enchantment) ee);
					}
				}
			}	
			
			
			// Armor slots are cleared before the four built pieces are set.
			player.getInventory().setArmorContents(null);
			player.getInventory().setHelmet(kitmaj);
			player.getInventory().setChestplate(chestplate);
			player.getInventory().setLeggings(kita);
			player.getInventory().setBoots(boots);
			
			// Any armor entry whose type is a helmet is also copied into the main inventory, or
			// dropped at the player's feet when firstEmpty reports no free slot (-1).
			for(ItemStack e : player.getInventory().getArmorContents()){ 
				
				if(e.getType() == Material.DIAMOND_HELMET || e.getType() == Material.IRON_HELMET || e.getType() == 
						Material.LEATHER_HELMET || e.getType() == Material.GOLD_HELMET || e.getType() == Material.CHAINMAIL_HELMET){ 

					if(p.getInventory().firstEmpty() != -1)
					{
						p.getInventory().addItem(e);
					}else
					{
						p.getWorld().dropItem(p.getLocation(), e);
					}	
					
				
				}
				
			}
			
			// Sends the changed inventory to the client.
			player.updateInventory(); //Updates inventory
			

			// Each entry gives the result of the first recipe for that material. Materials with no
			// recipe, and blank entries, give nothing.
			for(int i = 0; i < k.getStringList("Contents" + getKit(p)).size(); i++)
			{		
				ItemStack st = null; 
				// Entries that are blank after trimming are skipped, so the default nine " "
				// entries give no items.
				if(k.getStringList("Contents" + getKit(p)).get(i).trim().isEmpty()){
					continue;
				}
				// The entry is passed to Material.valueOf untrimmed, so surrounding spaces make it
				// throw; the stack given is the recipe's result, so its count is the recipe's
				// output count rather than one.
				if(Bukkit.getRecipesFor(new ItemStack(Material.valueOf(k.getStringList("Contents" + getKit(p)).get(i)))).iterator()
						.hasNext()){ 
					st = ((Recipe) Bukkit.getRecipesFor(new ItemStack(Material.valueOf(k.getStringList("Contents" + getKit(p)).get(i)))).iterator()
							.next()).getResult(); 
				}
				if(st == null){
					continue;
				}
				player.getInventory().addItem(st);
			}
	}
	
	public String getItemName(ItemStack i){
		// The first letter is capitalized, the rest lowercased with underscores turned to spaces,
		// then listed substrings are capitalized in order: IRON_SHOVEL becomes "Iron shovel", then
		// "Iron Shovel".
		return Character.toUpperCase(i.getType().name().charAt(0)) + i.getType().name().substring(1).toLowerCase().replace("_", " ").replace("axe", "Axe")
				.replace("ore", "Ore").replace("blaze", "Blaze").replace("instrument", "Instrument").replace("pickaxe", "Pickaxe")
				.replace("shovel", "Shovel").replace("hoe", "Hoe");
	}
	
	public Inventory kitInventory(){
		File kits = new File(plugin.getDataFolder() + "/Settings/Kits.yml");
		YamlConfiguration k = YamlConfiguration.loadConfiguration(kits);
		// The size rounds the entry count up to whole rows of nine: 10 entries give ceil(1.11) = 2
		// rows, or 18 slots, and the title comes from KitName.
		@SuppressWarnings("deprecation")
		Inventory inv = plugin.getServer().createInventory(null, (int) Math.ceil(k.getStringList("KitContents").size() / 9.0f) * 9, 
			k.getString("KitName"));

		return inv;
	}
	
}
