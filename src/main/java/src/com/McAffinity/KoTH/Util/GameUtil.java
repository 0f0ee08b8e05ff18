package src.com.McAffinity.KoTH.Util;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.FireworkEffect.Type;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Team;

import unnamed.KoTH;
import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Game lifecycle helpers. All match state lives in fields on the plugin, so every method here
 * reads and writes that shared state.
 */
public class GameUtil {
	
	private KoTH plugin;
	
	int time;
		
	public GameUtil(KoTH instance){
		plugin = instance;
	}

	/**
	 * Spawns five armor stands: one at the hill and one at each of the four team spawns. endGame
	 * removes them again by the UUIDs stored under Hill.UUID and Team.T1UUID to T4UUID.
	 */
	public void startGame(){ //When the game starts
		
		plugin.game = true; //Sets it to true
		plugin.teamSize = plugin.sizeOfTeams(); //Sets team size
		plugin.ended = false; //Sets it to be false so we can end it 
		// Taken once at start, so this counts only the non-"Listening" players online at that
		// moment.
		plugin.playersIn = getMap(); //Sets amount of players in the game
		for(Player p : Bukkit.getOnlinePlayers()){ //Prepares every online player
			prepPlayer(p);
		}
		Bukkit.getWorld((String)plugin.starterUtil.getConfigValue("Hill.World", "String")).spawnEntity(
				((Location)plugin.starterUtil.getConfigValue("Hill.Location", "Location")), EntityType.ARMOR_STAND); //Spawns the armor stand
		Bukkit.getWorld((String)plugin.starterUtil.getConfigValue("Team.World", "String")).
			spawnEntity(((Location)plugin.starterUtil.getConfigValue("Team.T1Spawn", "Location")), EntityType.ARMOR_STAND);
		Bukkit.getWorld((String)plugin.starterUtil.getConfigValue("Team.World", "String")).
			spawnEntity(((Location)plugin.starterUtil.getConfigValue("Team.T2Spawn", "Location")), EntityType.ARMOR_STAND);
		Bukkit.getWorld((String)plugin.starterUtil.getConfigValue("Team.World", "String")).
			spawnEntity(((Location)plugin.starterUtil.getConfigValue("Team.T3Spawn", "Location")), EntityType.ARMOR_STAND);
		Bukkit.getWorld((String)plugin.starterUtil.getConfigValue("Team.World", "String")).
			spawnEntity(((Location)plugin.starterUtil.getConfigValue("Team.T4Spawn", "Location")), EntityType.ARMOR_STAND);
		
	}
	
	/**
	 * Removes the stands first and clears invisibility from every armor stand in the hill world.
	 * Rewards are skipped when isTest is true. Every online player is reset at the end either way.
	 */
	public void endGame(boolean isTest, Integer winningTeam){ //When the game ends
		
		plugin.ended = true; //Sets the game ended
		plugin.game = false; //Sets the game to not be playing
		plugin.isPlaying = 0; //Sets the amount of playing players to be 0
		plugin.alrstart = 0; //Sets the amount of players that voted to be 0
		World w = Bukkit.getWorld((String)plugin.starterUtil.getConfigValue("Hill.World", "String"));
		LivingEntity en = (LivingEntity) Bukkit.getEntity(((UUID)plugin.starterUtil.getConfigValue("Hill.UUID", "UUID")));
		en.remove();	
		Bukkit.getWorld((String)plugin.starterUtil.getConfigValue("Team.World", "String")).getEntity((UUID) plugin.starterUtil.getConfigValue("Team.T1UUID",
				"UUID")).remove();
		Bukkit.getWorld((String)plugin.starterUtil.getConfigValue("Team.World", "String")).getEntity((UUID) plugin.starterUtil.getConfigValue("Team.T2UUID",
				"UUID")).remove();
		Bukkit.getWorld((String)plugin.starterUtil.getConfigValue("Team.World", "String")).getEntity((UUID) plugin.starterUtil.getConfigValue("Team.T3UUID",
				"UUID")).remove();
		Bukkit.getWorld((String)plugin.starterUtil.getConfigValue("Team.World", "String")).getEntity((UUID) plugin.starterUtil.getConfigValue("Team.T4UUID",
				"UUID")).remove();
		List<Entity> e = w.getEntities();
		for(Entity a : e){
			if(a instanceof ArmorStand){
				LivingEntity l = (LivingEntity) a;
				l.removePotionEffect(PotionEffectType.INVISIBILITY);
			}
		}
		
		if(!isTest){
			
			Team currentWinningTeam = Bukkit.getScoreboardManager().getMainScoreboard().getTeam(winningTeam+"");
			int i =0;
			int j = 1;
			// Members are ranked in groups of three. For team 1 the first three online members get
			// position 1 and power-2 fireworks, the next three get position 2 and power 4, and the
			// next three get position 3 with lightning. Anyone after that gets lightning and no
			// title. Team 3 starts one step lower, at j = 0.
			if(winningTeam == 3){
				j=0;
			}
			// Offline members are skipped before i is counted, so they do not take up a rank.
			for(OfflinePlayer pK : currentWinningTeam.getPlayers()){
				if(Bukkit.getPlayer(pK.getName()) == null){
					continue;
				}
				Player p = Bukkit.getPlayer(pK.getName());
				if(j<=2){
					createFirework(p.getLocation().add(0, 1, 0), (j*2));
				}else if(p.isOnline()){
					p.getWorld().strikeLightningEffect(p.getLocation());
				}
				if(j <= 3){
					p.sendTitle(ChatColor.AQUA + "" + ChatColor.BOLD + ChatColor.MAGIC + "!" + ChatColor.AQUA + "" + ChatColor.BOLD + " You are position # " + j + " " + 
									ChatColor.AQUA  + "" + ChatColor.BOLD + ChatColor.MAGIC + "!", "");
				}
				i++;
				if(i == 3){
					j++;
					i = 0;
				}
			}
		}
		for(Player e2 : Bukkit.getOnlinePlayers()){
			unprepPlayer(e2);
		}
		// Drops the vote threshold back to its base after the countdown raised it.
		plugin.minPlayers = plugin.minP; //Sets min players to be event booster			
		
	
	}
	
	public boolean gameInProgress(){ //If a game is in progress
		return plugin.game; //Returns true if the game is in progress
	}
	
	public Integer getMap(){  //Counts the players who are not spectating
		int i = 0;
		for(Player a: Bukkit.getOnlinePlayers()){ //Checks all online players
			if(a.hasMetadata("Listening")){
				continue;
			}
			i++; //Add 1
		}
		return i; 
	}
	
	/**
	 * Only players with "Listening" metadata are reset here; the spectator count pls is then
	 * zeroed.
	 */
	public void rollback(){
		for(Player newPl : Bukkit.getOnlinePlayers()){
			if(!newPl.hasMetadata("Listening")){ //Only handles spectating players
				continue;
			}
			unprepPlayer(newPl);
			newPl.removeMetadata("Listening", plugin);
			if(Bukkit.getScoreboardManager().getMainScoreboard().getObjective(newPl.getName()) == null){ //Gets scoreboard of player
				continue; //If null moves on
			}
			Objective t1 = Bukkit.getScoreboardManager().getMainScoreboard().getObjective(newPl.getName());
			// The team name is stored as the display name of the objective named after the player.
			String team = t1.getDisplayName(); //Gets team name
			Bukkit.getScoreboardManager().getMainScoreboard().getTeam(team).setAllowFriendlyFire(false); //Sets allow friendly fire false
		}
		plugin.pls = 0;
	}
	
	/**
	 * Restores a player to defaults. The compass points at the spawn of the world named by the
	 * "World" config key.
	 */
	public void unprepPlayer(Player p){
		
		p.getInventory().clear(); //Clears entire invenory
		p.getInventory().setArmorContents(null); //Clears armor
	
		p.setHealth(20.0); //Heals the player from any damage
		if(p.isInsideVehicle())
		{
			p.getVehicle().eject(); //Ejects the vehicle
		}
		
		for(PotionEffect e : p.getActivePotionEffects()){
			p.removePotionEffect(e.getType()); //Removes potion effect
		}
		
		p.setExp(0); //Resets exp back to 0
		p.setLevel(0); //Resets level back to 0
		p.setFoodLevel(20); //Sets food level to full
		
		p.setAllowFlight(false); //Disables flight
		p.setFlying(false); 
		p.setWalkSpeed(0.2f); //Resets walk speed to default
		p.setTotalExperience(0); //Sets total exp to 0
	
		p.setCompassTarget(Bukkit.getWorld((String) plugin.starterUtil.getConfigValue("World", "String")).getSpawnLocation()); //compass spawn
		p.setPlayerListName(p.getName()); //Sets player name back
		
		// Scores are reset only when an objective named after the player exists. deaths holds
		// "playerKills" and kills holds "playerDeaths"; both are set to 0.
		if(Bukkit.getScoreboardManager().getMainScoreboard().getObjective(p.getName()) != null){
			Objective t1 = Bukkit.getScoreboardManager().getMainScoreboard().getObjective(p.getName());
			t1.unregister();
			Objective deaths = Bukkit.getScoreboardManager().getMainScoreboard().getObjective("playerKills");
			Objective kills = Bukkit.getScoreboardManager().getMainScoreboard().getObjective("playerDeaths");
			Score des = deaths.getScore(p.getName());
			des.setScore(0);
			Score k = kills.getScore(p.getName());
			k.setScore(0);
			
		}
		
	} 
	
	/**
	 * Resets only inventory, health and food. Armor, effects and flight are left as they are.
	 */
	public void prepPlayer(Player p){
		p.getInventory().clear(); //Clears the inventory before the match
		p.setHealth(20.0);
		p.setFoodLevel(20);
	}
	
	/**
	 * Below the threshold it only broadcasts the tally. At or above it, it starts the countdown
	 * and then announces it.
	 */
	public void checkForStartOnCommand(){
		if(!plugin.game){ //If the game hasnt started
			if(plugin.minPlayers > plugin.alrstart){ //If its less than the min players
			for(Player p : Bukkit.getOnlinePlayers()){
					p.sendMessage(ChatColor.AQUA + "" + ChatColor.BOLD + ChatColor.MAGIC +"!" + ChatColor.AQUA + "" + ChatColor.BOLD + " Current Votes: " + plugin.alrstart + " / " + plugin.minPlayers + " " +
						"" + ChatColor.AQUA + "" + ChatColor.BOLD + ChatColor.MAGIC + "!");//Sends them current amount of votes out of the event booster
			}
			}
			if(plugin.alrstart >= plugin.minPlayers){ //If they have met the event booster
				checkForCountdownOnStart(); //Starts countdown
				for(Player p : Bukkit.getOnlinePlayers()){
						p.sendMessage(ChatColor.AQUA + "" + ChatColor.BOLD + ChatColor.MAGIC + "!" + ChatColor.AQUA + "" + ChatColor.BOLD +
								" Vote Succesful you will now begin " + ChatColor.AQUA + "" + ChatColor.BOLD + ChatColor.MAGIC + "!");//As long as their vote counted
				}
			}
			
		}
	}
	
	/**
	 * Handles elimination of team t. It returns early when no one is playing or the team does not
	 * exist. Members who are offline or carry "Listening" do not count as alive.
	 */
	public void teamOut(final int t){ //Check for team outs
		if(plugin.isPlaying < 1){
			return;
		}
		final Team war = Bukkit.getScoreboardManager().getMainScoreboard().getTeam(t+""); 
		if(war == null){
			return; 
		}
		boolean u = true;
		for(OfflinePlayer a : war.getPlayers()){
			if(Bukkit.getPlayer(a.getName()) == null){
				continue;
			}
			if(Bukkit.getPlayer(a.getName()).hasMetadata("Listening")){
				continue;
			}
			
			u=false;
		}
		if(u){
		for(final Player p : Bukkit.getOnlinePlayers()){
			if(!p.hasMetadata("Listening")){
				p.sendTitle(ChatColor.AQUA + "" + ChatColor.BOLD + ChatColor.MAGIC + "!" + ChatColor.AQUA + "" + ChatColor.BOLD + 
						" Team " + t + " has been eliminated!" + ChatColor.AQUA + ""
								+ ChatColor.BOLD + ChatColor.MAGIC + "!", ChatColor.AQUA + "" + ChatColor.BOLD + "The Kill Limit has Decreased by 100!");
			}
		}
		
		plugin.killLimit = plugin.killLimit - 100;
		plugin.starterUtil.deliverConfigChanges("Team.T"+t+"UUID", "none");
		// Picks a random spawn from findSpawn("T"+t) and spawns a new stand there. An empty spawn
		// list makes nextInt throw.
		plugin.starterUtil.deliverConfigChanges("Team.T"+t+"Spawn", plugin.starterUtil.findSpawn("T"+t).get(new Random().nextInt(plugin.starterUtil.findSpawn("T"+t).size())));
		Bukkit.getWorld((String)plugin.starterUtil.getConfigValue("Team.World", "String")).
		spawnEntity(((Location)plugin.starterUtil.getConfigValue("Team.T"+t+"Spawn", "Location")), EntityType.ARMOR_STAND);
		
		for(String e : war.getEntries()){
			if(Bukkit.getPlayer(e) == null){
				continue;
			}
			Player p = Bukkit.getPlayer(e);
			if(p.hasMetadata("Listening")){
				continue;
			}
			// 100 ticks is 5 seconds of fire. The lightning at 98 ticks lands just before it burns
			// out.
			p.setFireTicks(100);
		}
		
		new BukkitRunnable(){
			public void run(){
				for(String e : war.getEntries()){
					if(Bukkit.getPlayer(e) == null){
						continue;
					}
					Player p = Bukkit.getPlayer(e);
					if(p.hasMetadata("Listening")){
						continue;
					}
					p.getWorld().strikeLightningEffect(p.getLocation());
				}
			}
		}.runTaskLater(plugin, 98L);
		
	}
	}
	
	/**
	 * Returns the player's team number if p is the last active member, otherwise 5. Any offline
	 * entry returns 5 at once.
	 */
	public Integer checkForTeamOut(Player p){ //Returns the number of the team that is out, 5 if none
		if(!p.hasMetadata("Team")){ 
			return 5; 
		}
		
		final String team = p.getMetadata("Team").get(0).asString();
		
		Team war = Bukkit.getScoreboardManager().getMainScoreboard().getTeam(team);
		
		boolean out = true;
		
		for(String e : war.getEntries()){ 
		
			Player n = Bukkit.getPlayer(e);
			
			if(n == null){
				return 5;
			}
			
			if(n == p){
				continue; 
			}
			
			if(n.hasMetadata("Listening")){
				continue;
			}
			
			out = false; 
			
		}
		
		if(out){
			return Integer.parseInt(team);
		}
		
		return 5;
		
	}
	
	/**
	 * Checks only while fewer than two are playing. It scans teams "1" to "4" and counts offline
	 * entries too.
	 */
	public Integer checkForDefaultWin(){ //Returns the first team with members left, 0 if none
		if(plugin.isPlaying <2){ 
			for(int i = 0; i < 5; i++){
				if(i == 0){
					continue;
				}
				
				Team t = Bukkit.getScoreboardManager().getMainScoreboard().getTeam(i+""); 
				
				if(t == null){ 
					continue; 
				}
				
				if(t.getEntries().size() >= 1){ 
					return i;
				}
				
			}
		}
		
		return 0;
		
	}
	
	/**
	 * A fifth of the server slots, with a minimum of 2. For example, 20 slots gives 4, while 10 or
	 * 14 slots give 2.
	 */
	public Integer playersNeeded(){
		if(plugin.getServer().getMaxPlayers() / 5 <= 2){
			return 2;
		}else{
			return (plugin.getServer().getMaxPlayers() / 5);
		}
	}
	
	/**
	 * isCountingDown ensures only one timer runs. The timer ticks every 20 ticks (one second),
	 * decrementing plugin.shutdown. It stops if votes fall below the threshold or a game has
	 * started.
	 */
	public void checkForCountdownOnStart(){
		if(!plugin.game && !plugin.isCountingDown){
		plugin.isCountingDown = true;
		new BukkitRunnable(){
			public void run(){
				if(plugin.alrstart < plugin.minPlayers || plugin.game)
				{
					plugin.isCountingDown = false;
					cancel();
					return;
				}else
				{
					if(plugin.shutdown > 0){
						plugin.shutdown-=1;
					} else {
						plugin.isCountingDown = false; 
						
						plugin.alrstart = 0; //Sets the votes back to 0
						// Each start raises the next threshold by minP, for example 4 to 8. A
						// threshold of exactly 2 is set to minP instead.
						if(plugin.minPlayers == 2){
							plugin.minPlayers = plugin.minP;
						}else 
						{
							plugin.minPlayers += plugin.minP; //Adds another event booster step
						}
						startGame();
						
						for(Player p: Bukkit.getOnlinePlayers()){
							p.sendTitle(ChatColor.AQUA + "" + ChatColor.BOLD + ChatColor.MAGIC + "!" + ChatColor.AQUA + "" + ChatColor.BOLD 
									+ " The Northwind Network's KoTH Match is now Beginning! " + ChatColor.AQUA + "" + ChatColor.BOLD + ChatColor.MAGIC + "!", "");
							p.setCompassTarget((Location)plugin.starterUtil.getConfigValue("Hill.Location", "Location"));
							p.sendMessage(ChatColor.AQUA + "" + ChatColor.BOLD + ChatColor.MAGIC + "!" + ChatColor.AQUA + "" + ChatColor.BOLD + " The KoTH match is now beginning on: "
									+ ChatColor.AQUA + "" + ChatColor.BOLD + plugin.starterUtil.getConfigValue("Map", "String") + ChatColor.AQUA + "" + ChatColor.BOLD + ChatColor.MAGIC + "!");
									
						}
							for(Player newPl : Bukkit.getOnlinePlayers()){
								if(newPl.hasMetadata("Listening")){
									Bukkit.broadcastMessage(newPl.getName() + " -- " + "Spectator");
									continue;
								}
								Bukkit.broadcastMessage(newPl.getName() + " -- " + "Player");
							}
							
						cancel();
					}
					
				}
				
				
				
			}
			
		}.runTaskTimer(plugin, 0l, 20l);
		}
		
	}
	
	/**
	 * Returns 1850 when the player is within radius horizontally and vertically, otherwise null.
	 * Players in another world also get null. For example, dx 3 and dz 4 give V = 5; with radius 5
	 * and dy 2 the result is 1850.
	 */
	public Integer distanceFromHill(Player p, int radius){
		
		if(((Location)plugin.starterUtil.getConfigValue("Hill.Location", "Location")).getWorld() != p.getWorld()){ //If the player and hill are in two different worlds
			return null; //Returns null
		}
		
		Location l1 = p.getLocation(); //Gets players location
		Location l2 = ((Location)plugin.starterUtil.getConfigValue("Hill.Location", "Location")); //Gets the location of the hill
		
		double V = (Math.pow((l1.getX() - l2.getX()), 2) + Math.pow((l1.getZ() - l2.getZ()), 2)); //Finds the distance
		V = (Math.sqrt(V) * 10) / 10.0f; //Horizontal distance to the hill

		if((Math.pow((l1.getY() - l2.getY()), 2)) > Math.pow(radius, 2)){
			return null;
		}else{
			if(V <= radius){ 
				return 1850;
			}else{
				return null; //Returns null
			}
		}
	
	
	}
	
    /**
     * Spawns one flickering aqua large-ball firework. Nothing happens if the location has no
     * world.
     */
    public void createFirework(Location loc, int power){
		if(loc.getWorld() == null)
		{
			return;
		}
		Firework fw = loc.getWorld().spawn(loc, Firework.class);
		FireworkMeta fwm = fw.getFireworkMeta();
		fwm.setPower(power);
		fwm.addEffect(FireworkEffect.builder().with(Type.BALL_LARGE).withColor(Color.AQUA).flicker(true).build());
		fw.setFireworkMeta(fwm);
		fwm = null;
		fw = null;
	}

	
	
}
