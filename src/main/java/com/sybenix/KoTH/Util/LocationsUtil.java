/*
 * Stores and reads per-map coordinates for team spawns, the hill and the lobby, and tests whether
 * a block position lies near the hill or a team spawn of the map being played. Every key is built
 * as "Map" + map + section, so map "1" and team "2" give "Map1.Team2.X", and each map keeps one
 * World key shared by all its points. Setters reload config.yml from disk, change it and save it,
 * while getters read plugin.getConfig(), so a saved point reaches the getters only once that
 * plugin config is reloaded. The range checks call the getters with the map from gameUtil.
 */
package com.sybenix.KoTH.Util;

import com.sybenix.KoTH.KoTH;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class LocationsUtil {
	
	private KoTH plugin;
	
	public LocationsUtil(KoTH instance) {
		plugin = instance;
	}
	
	//Team Locations
	public Location getTeamSpawn(String team, String map) {
		// The team is joined as text, so team "1" reads "Map<map>.Team1"; a missing coordinate
		// reads as 0.
		String mainPath = "Map" + map + ".Team" + team;
		World w = Bukkit.getWorld(plugin.getConfig().getString("Map" + map + ".World"));
		double x = plugin.getConfig().getDouble(mainPath + ".X");
		double y = plugin.getConfig().getDouble(mainPath + ".Y");
		double z = plugin.getConfig().getDouble(mainPath + ".Z");
		// Bukkit.getWorld returns null when no loaded world has the stored name, and the Location
		// then carries that null world.
		return new Location(w,x,y,z);
	}
	
	public void setTeamSpawn(String team, String map, World w, double x, double y, double z) {
		File config = new File(plugin.getDataFolder(),"config.yml");
		String mainPath = "Map" + map + ".Team" + team;
		FileConfiguration editFile = YamlConfiguration.loadConfiguration(config);
		// The world name goes to the map-wide key, so setting any point of a map also moves its
		// other points to this world.
		editFile.set("Map" + map + ".World",w.getName());
		editFile.set(mainPath + ".X", x);
		editFile.set(mainPath + ".Y", y);
		editFile.set(mainPath + ".Z", z);
		try {
			// A failed save leaves the file as it was and the method still returns normally.
			editFile.save(config);
		} catch(Exception e) {
		}
	}
	
	//Hill Locations
	public Location getHill(String map) {
		// Same layout as team spawns, under "Map<map>.Hill".
		String mainPath = "Map" + map + ".Hill";
		World w = Bukkit.getWorld(plugin.getConfig().getString("Map" + map + ".World"));
		double x = plugin.getConfig().getDouble(mainPath + ".X");
		double y = plugin.getConfig().getDouble(mainPath + ".Y");
		double z = plugin.getConfig().getDouble(mainPath + ".Z");
		return new Location(w,x,y,z);
	}
	
	public void setHill(String map, World w, double x, double y, double z) {
		File config = new File(plugin.getDataFolder(),"config.yml");
		String mainPath = "Map" + map + ".Hill";
		FileConfiguration editFile = YamlConfiguration.loadConfiguration(config);
		editFile.set("Map" + map + ".World",w.getName());
		editFile.set(mainPath + ".X", x);
		editFile.set(mainPath + ".Y", y);
		editFile.set(mainPath + ".Z", z);
		try {
			editFile.save(config);
		} catch(Exception e) {
		}
	}
	
	//Lobby Locations
	public Location getLobby(String map) {
		String mainPath = "Map" + map + ".Lobby";
		World w = Bukkit.getWorld(plugin.getConfig().getString("Map" + map + ".World"));
		double x = plugin.getConfig().getDouble(mainPath + ".X");
		double y = plugin.getConfig().getDouble(mainPath + ".Y");
		double z = plugin.getConfig().getDouble(mainPath + ".Z");
		return new Location(w,x,y,z);
	}
	
	public void setLobby(String map, World w, double x, double y, double z) {
		File config = new File(plugin.getDataFolder(),"config.yml");
		String mainPath = "Map" + map + ".Lobby";
		FileConfiguration editFile = YamlConfiguration.loadConfiguration(config);
		editFile.set("Map" + map + ".World",w.getName());
		editFile.set(mainPath + ".X", x);
		editFile.set(mainPath + ".Y", y);
		editFile.set(mainPath + ".Z", z);
		try {
			editFile.save(config);
		} catch(Exception e) {
		}
	}
	
	//Checks if a location is within range of the hill of the map being played.
	public boolean isWithinHill(Location loc) {
		//Captures locations
		//Hill
		Location hill = plugin.locationsUtil.getHill(plugin.gameUtil.getMap().toString());
		//Result
		boolean isWithin = false;
		// The strict comparisons allow up to 4 blocks off on each axis, a 9x9x9 cube. For a hill
		// at X 100, X 96 to 104 count and 95 does not. Only block coordinates are compared, never
		// the world.
		if(loc.getBlockX() > hill.getBlockX() -5 && loc.getBlockX() < hill.getBlockX() +5 && loc.getBlockY() > hill.getBlockY() -5 && loc.getBlockY() < hill.getBlockY() +5 &&
				loc.getBlockZ() > hill.getBlockZ() -5 && loc.getBlockZ() < hill.getBlockZ() +5) {
			isWithin = true;
		}
		return isWithin;
	}
	
	//Checks if a location is within range of a teams spawn.
	public int isWithinTeam(Location loc) {
		//Captures locations
		//Team spawns
		Location spawn1 = plugin.locationsUtil.getTeamSpawn("1", plugin.gameUtil.getMap().toString());
		
		Location spawn2 = plugin.locationsUtil.getTeamSpawn("2", plugin.gameUtil.getMap().toString());
		
		Location spawn3 = plugin.locationsUtil.getTeamSpawn("3", plugin.gameUtil.getMap().toString());
		
		Location spawn4 = plugin.locationsUtil.getTeamSpawn("4", plugin.gameUtil.getMap().toString());
		//Returns Int Team ID 0 = Not in any spot.
		int teamWithin = 0;
		// Each spawn uses the same 9x9x9 cube test as the hill; teams are checked 1 to 4 in order
		// and each match overwrites the last, so where cubes overlap the highest team number wins,
		// e.g. a point near spawns 2 and 3 gives 3.
		if(loc.getBlockX() > spawn1.getBlockX() -5 && loc.getBlockX() < spawn1.getBlockX() +5 && loc.getBlockY() > spawn1.getBlockY() -5 && loc.getBlockY() < spawn1.getBlockY() +5 &&
				loc.getBlockZ() > spawn1.getBlockZ() -5 && loc.getBlockZ() < spawn1.getBlockZ() +5) {
			teamWithin = 1;
		}
		if(loc.getBlockX() > spawn2.getBlockX() -5 && loc.getBlockX() < spawn2.getBlockX() +5 && loc.getBlockY() > spawn2.getBlockY() -5 && loc.getBlockY() < spawn2.getBlockY() +5 &&
				loc.getBlockZ() > spawn2.getBlockZ() -5 && loc.getBlockZ() < spawn2.getBlockZ() +5) {
			teamWithin = 2;
		}
		if(loc.getBlockX() > spawn3.getBlockX() -5 && loc.getBlockX() < spawn3.getBlockX() +5 && loc.getBlockY() > spawn3.getBlockY() -5 && loc.getBlockY() < spawn3.getBlockY() +5 &&
				loc.getBlockZ() > spawn3.getBlockZ() -5 && loc.getBlockZ() < spawn3.getBlockZ() +5) {
			teamWithin = 3;
		}
		if(loc.getBlockX() > spawn4.getBlockX() -5 && loc.getBlockX() < spawn4.getBlockX() +5 && loc.getBlockY() > spawn4.getBlockY() -5 && loc.getBlockY() < spawn4.getBlockY() +5 &&
				loc.getBlockZ() > spawn4.getBlockZ() -5 && loc.getBlockZ() < spawn4.getBlockZ() +5) {
			teamWithin = 4;
		}
		// Stays 0 when no spawn cube holds the location.
		return teamWithin;
	}

}
