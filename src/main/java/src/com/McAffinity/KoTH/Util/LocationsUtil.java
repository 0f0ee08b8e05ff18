/*
 * Keeps the KoTH plugin it is given and offers get and set calls for team spawns, the hill and
 * lobbies, plus two location checks. Every getter returns null, every setter leaves all state
 * unchanged, and the checks return false and 0.
 */
package src.com.McAffinity.KoTH.Util;

import unnamed.KoTH;
import org.bukkit.Location;
import org.bukkit.World;

public class LocationsUtil {
	
	private KoTH plugin;
	
	public LocationsUtil(KoTH plugin){
		this.plugin = plugin;
	}
	
	public Location getTeamSpawn(String teamname, String worldname) {
		return null;
	}
	
	public void setTeamSpawn(String teamname, String worldname, World world, double x, double y, double z){
		
	}
	
	public Location getHill(String worldname) {
		return null;
	}
	
	public void setHill(String worldname, World world, double x, double y, double z){
		
	}
	
	public Location getLobby(String lobbyname) {
		return null;
	}
	
	public void setLobby(String lobbyname, World world, double x, double y, double z){
		
	}
	
	public boolean isWithinHill(Location hill) {
		
		
		
		return false;
	}
	
	/**
	 * The result is an int rather than a boolean, and here it is 0 for any location, null
	 * included.
	 */
	public int isWithinTeam(Location teamspawn) {
		
		
		return 0;
	}
	
}
