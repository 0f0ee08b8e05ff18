package com.sybenix.KoTH.Util;

import com.sybenix.KoTH.KoTH;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.FireworkEffect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Drives the match lifecycle: start, end, rollback and the autostart countdown. Game state lives
 * in the plugin's lists, where progress holds a single "On" or "Off" marker.
 */
public class GameUtil {

	private KoTH plugin;
	
	//Used with countdown
	int time;
	
	/**
	 * The countdown counter starts at AutostartCountdown and is shared by every countdown timer
	 * this instance starts. It is set back to AutostartCountdown whenever a countdown ends, by
	 * starting the game or by being cancelled.
	 */
	public GameUtil(KoTH instance){
		plugin = instance;
		time = plugin.getConfig().getInt("AutostartCountdown");
	}
	
	//Starts the game
	public void startGame(){
		// Does nothing while a game is on or when fewer than two players are online.
		if(!plugin.progress.contains("On") && Bukkit.getOnlinePlayers().length > 1){
			int mapn = 1;
			//Checks if there were any votes
			if(plugin.votes.isEmpty()){
				mapn = plugin.getRandom(1, 4);
			}else{
				//Sets the winner based on votes
				mapn = plugin.voteUtil.voteWinner();
			}
			// The vote winner has already been read, so the votes can be cleared now.
			plugin.voteUtil.voteClear();
			//Disables the voting scoreboard
			plugin.scoreboardUtil.endVoteScoreboard();
			//Enables the in game status
			plugin.progress.clear();
			plugin.progress.add("On");
			//Disables the countdown
			plugin.countdownInProgress.clear();
			plugin.countdownInProgress.add("Off");
			plugin.playersNeeded.clear();
			plugin.votesTimeLeft.clear();
			//Sets the map
			plugin.map.clear();
			// prepPlayer reads map.get(0) for the compass target, so the map must be stored before
			// the player loop.
			plugin.map.add(mapn);
			//Says the game has started
			Bukkit.broadcastMessage(plugin.messagesUtil.broadcastPrefix()+"Game has started on Map "+mapn+"!");
			//Clears all the entities
			World w = plugin.locationsUtil.getHill(String.valueOf(mapn)).getWorld();
			// Every entity except players in the hill's world is removed, including items and mobs
			// left from earlier play.
			for(Entity e : w.getEntities()){
				if(e.getType() != EntityType.PLAYER){
					e.remove();
				}
			}
			//Loops through online players
			for(Player s : Bukkit.getOnlinePlayers()){
				//Gets the kit and prepares the player and teleports them
				s.openInventory(plugin.kitUtil.kitInventory());
				// Team assignment must happen before the team checks below. A player left without
				// a team is sent to the lobby and is not prepped.
				plugin.teamUtil.autoAssign(s);
				plugin.scoreboardUtil.addPlayerToTeam(s);
				if(plugin.Team1.contains(s.getName())){
					s.teleport(plugin.locationsUtil.getTeamSpawn("1", String.valueOf(mapn)));
					prepPlayer(s);
				}else if(plugin.Team2.contains(s.getName())){
					s.teleport(plugin.locationsUtil.getTeamSpawn("2", String.valueOf(mapn)));
					prepPlayer(s);
				}else if(plugin.Team3.contains(s.getName())){
					s.teleport(plugin.locationsUtil.getTeamSpawn("3", String.valueOf(mapn)));
					prepPlayer(s);
				}else if(plugin.Team4.contains(s.getName())){
					s.teleport(plugin.locationsUtil.getTeamSpawn("4", String.valueOf(mapn)));
					prepPlayer(s);
				}else{
					s.teleport(plugin.locationsUtil.getLobby(String.valueOf(mapn)));
				}
			}
			//Adds the teams to the team management
			if(!plugin.Team1.isEmpty()){
				// Only teams with members are listed, so checkForDefaultWin sees just the teams
				// that actually play.
				plugin.teams.add(1);
			}
			if(!plugin.Team2.isEmpty()){
				plugin.teams.add(2);
			}
			if(!plugin.Team3.isEmpty()){
				plugin.teams.add(3);
			}
			if(!plugin.Team4.isEmpty()){
				plugin.teams.add(4);
			}
			//Starts the game scoreboard
			plugin.scoreboardUtil.startGameScoreboard(mapn);
		}
	}
	
	//Ends the game
	public void endGame(boolean isForced, final Integer winner){
		// A second call after the game has ended does nothing.
		if(plugin.gameUtil.gameInProgress()){
			//Gets the current map
			Integer currentMap = 1;
			if(!plugin.map.isEmpty()){
				currentMap = plugin.map.get(0);
			}
			//Resets the temp map to the next
			Integer newMap = 0;
			// The map rotates 1→2→3→4→1. An empty map list counts as map 1, so the next map is 2.
			if(currentMap >= 4){
				newMap = 1;
			}else{
				newMap = currentMap+1;
			}
			//Sets the new map
			plugin.map.clear();
			plugin.map.add(newMap);
			//Officially shows the game to have ended
			plugin.progress.clear();
			plugin.progress.add("Off");
			//Broadcasts the winner and/or forced stop
			if(isForced){
				Bukkit.broadcastMessage(plugin.messagesUtil.broadcastPrefix()+"This match of KoTH has been force stopped!");
				for(final Player s : Bukkit.getOnlinePlayers()){
					// Copied into a final local so the anonymous Runnable can capture it.
					final int map = newMap;
					unprepPlayer(s);
					plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){

						@Override
						public void run() {
							s.teleport(plugin.locationsUtil.getLobby(String.valueOf(map)));
						}
						
					}, 1L);
				}
				//Resets the system
				plugin.teamUtil.resetTeams();
				plugin.scoreboardUtil.endGameScoreboard();
				plugin.playerKits.clear();
				plugin.teams.clear();
				plugin.winning.clear();
				plugin.winTimer.clear();
			}else{
				Bukkit.broadcastMessage(plugin.messagesUtil.broadcastPrefix()+"Team "+winner+" has won this match of KoTH!");
				// If the winner is not 1 to 4, the list stays empty and every player is treated as
				// a loser. A null winner throws on unboxing in the comparisons below.
				ArrayList<String> winners = new ArrayList<String>();
				//Gets the winning team
				if(winner == 1){
					winners = plugin.Team1;
				}else if(winner == 2){
					winners = plugin.Team2;
				}else if(winner == 3){
					winners = plugin.Team3;
				}else if(winner == 4){
					winners = plugin.Team4;
				}
				//Spawns firework per player not on the winning team, loops through players
				for(final Player s : Bukkit.getOnlinePlayers()){
					final int map = newMap;
					unprepPlayer(s);
					//Checks if the player isn't on the winning team
					if(!winners.contains(s.getName())){
						//Spawns fireworks at that player then teleports them to lobby
						plugin.gameUtil.createFirework(s.getLocation(), winner);
						plugin.gameUtil.createFirework(s.getLocation(), winner);
						s.teleport(plugin.locationsUtil.getLobby(String.valueOf(map)));
					}else{
						//Puts player on sync delay until firework has gone off, allowing them to celebrate their win
						plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){

							@Override
							public void run() {
								// Runs 140 ticks later, which is 7 seconds at 20 ticks per second.
								s.teleport(plugin.locationsUtil.getLobby(String.valueOf(map)));
							}
							
						}, 140L);
					}
				}
			}
			//Resets the system
			plugin.playerKits.clear();
			plugin.teamUtil.resetTeams();
			plugin.scoreboardUtil.endGameScoreboard();
			plugin.playerKits.clear();
			plugin.teams.clear();
			plugin.winning.clear();
			plugin.winTimer.clear();
			// 15 seconds matches the 300-tick kick delay below.
			Bukkit.broadcastMessage(plugin.messagesUtil.broadcastPrefix()+"Server will restart in 15 seconds. . .");
			plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){

				@Override
				public void run() {
					for(Player s : Bukkit.getOnlinePlayers()){
						s.kickPlayer("Rejoin the server!");
					}
				}
				
			}, 300L);
			// Runs two ticks after the kick, so the world is replaced once the players are gone.
			plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){

				@Override
				public void run() {
					rollback();
				}
				
			}, 302L);
		}
	}
	
	//Checks if a game is currently in progress
	public boolean gameInProgress(){
		if(plugin.progress.contains("On")){
			return true;
		}else{
			return false;
		}
	}
	
	//Gets the current map
	public Integer getMap(){
		Integer map = 1;
		if(!plugin.map.isEmpty()){
			map = plugin.map.get(0);
		}
		return map;
	}
	
	//Rolls back the world to it's original state
	public void rollback(){
		// Each console command is followed by its confirm. The delete must come before the clone
		// because the clone reuses the name ActualWorld.
		plugin.getServer().dispatchCommand(plugin.getServer().getConsoleSender(), "mv delete ActualWorld");
		plugin.getServer().dispatchCommand(plugin.getServer().getConsoleSender(), "mvconfirm");
		plugin.getServer().dispatchCommand(plugin.getServer().getConsoleSender(), "mv clone world ActualWorld");
		plugin.getServer().dispatchCommand(plugin.getServer().getConsoleSender(), "mvconfirm");
	}
	
	public void unprepPlayer(Player p){
		p.getInventory().clear();
		p.getInventory().setArmorContents(null);
		p.setHealth(20);
		p.setFoodLevel(20);
		p.setFireTicks(0);
		// Multiplying by zero stops any leftover motion.
		p.setVelocity(p.getVelocity().multiply(0));
		p.setGameMode(GameMode.SURVIVAL);
		p.setAllowFlight(false);
		p.setFlying(false);
		for(PotionEffect effect : p.getActivePotionEffects()){
			p.removePotionEffect(effect.getType());
		}
		// Makes every online player visible to p again.
		for(Player s : Bukkit.getOnlinePlayers()){
			p.showPlayer(s);
		}
		if(p.isInsideVehicle()){
			p.getVehicle().remove();
		}
	}
	
	//Prepares a player for spawning
	public void prepPlayer(Player p){
		p.getInventory().clear();
		p.getInventory().setArmorContents(null);
		// The max is reset before health, so that setting health to 20 stays within the max.
		p.setMaxHealth(20);
		p.setHealth(20);
		p.setFoodLevel(20);
		p.setFireTicks(0);
		p.setVelocity(p.getVelocity().multiply(0));
		p.setGameMode(GameMode.SURVIVAL);
		p.setAllowFlight(false);
		p.setFlying(false);
		//Adds Hill Tracker 2.0 Tool
		ItemStack pointerCompass = new ItemStack(Material.COMPASS);
		ItemMeta compassMeta = pointerCompass.getItemMeta();
		compassMeta.setDisplayName(ChatColor.YELLOW+"Hill Tracker 2.0");
		pointerCompass.setItemMeta(compassMeta);
		p.getInventory().addItem(pointerCompass);
		//Sets the compass target to the hill
		p.setCompassTarget(plugin.locationsUtil.getHill(String.valueOf(plugin.map.get(0))));
		//Gives the player's chosen kit
		if(plugin.kitUtil.hasKitSet(p)){
			plugin.kitUtil.giveKit(p, plugin.kitUtil.getKit(p));
		}
		for(PotionEffect effect : p.getActivePotionEffects()){
			p.removePotionEffect(effect.getType());
		}
	}
	
	//Starts a game once all teams are full
	public void checkForStartOnCommand(){
		// Starts only when all four teams are full in total. For example, TeamSize 3 needs 12
		// players.
		if(!plugin.progress.contains("On") && plugin.Team1.size()+plugin.Team2.size()+plugin.Team3.size()+plugin.Team4.size() == 4*plugin.getConfig().getInt("TeamSize")){
			startGame();
		}
	}
	
	//Team 'out' method managed here
	public void teamOut(int team){
		if(plugin.teams.contains(team)){
			// Removes by the found index, so the team number is never read as a list position.
			plugin.teams.remove(plugin.teams.indexOf(team));
		}
		if(team == 1){
			plugin.Team1.clear();
			Bukkit.broadcastMessage(plugin.messagesUtil.teamPrefix()+"Team "+team+" is now out of the game!");
		}else if(team == 2){
			plugin.Team2.clear();
			Bukkit.broadcastMessage(plugin.messagesUtil.teamPrefix()+"Team "+team+" is now out of the game!");
		}else if(team == 3){
			plugin.Team3.clear();
			Bukkit.broadcastMessage(plugin.messagesUtil.teamPrefix()+"Team "+team+" is now out of the game!");
		}else if(team == 4){
			plugin.Team4.clear();
			Bukkit.broadcastMessage(plugin.messagesUtil.teamPrefix()+"Team "+team+" is now out of the game!");
		}
	}
	
	//Used to check if a player death results in a team being wiped out
	public Integer checkForTeamOut(Player p){
		// Returns the team for which p is the last member (size 1), otherwise 0. The list is
		// judged as if p had already left.
		int teamOut = 0;
		if(plugin.Team1.contains(p.getName())){
			if((plugin.Team1.size()-1) == 0){
				teamOut = 1;
			}
		}
		if(plugin.Team2.contains(p.getName())){
			if((plugin.Team2.size()-1) == 0){
				teamOut = 2;
			}
		}
		if(plugin.Team3.contains(p.getName())){
			if((plugin.Team3.size()-1) == 0){
				teamOut = 3;
			}
		}
		if(plugin.Team4.contains(p.getName())){
			if((plugin.Team4.size()-1) == 0){
				teamOut = 4;
			}
		}
		return teamOut;
	}
	
	//Returns the only team left in the game, or 0 if more than one remains
	public Integer checkForDefaultWin(){
		int team = 0;
		// Returns 0 both when several teams remain and when none remain.
		if(plugin.teams.size() == 1){
			team = plugin.teams.get(0);
		}
		return team;
	}
	
	//Amount of players needed for the countdown
	public Integer playersNeeded(){
		int players = 0;
		int online = Bukkit.getOnlinePlayers().length;
		int needed = plugin.getConfig().getInt("PlayerAmountForCountdown");
		// Turns negative when more players are online than needed. For example, 8 needed with 10
		// online gives -2.
		players = needed - online;
		return players;
	}
	
	//Checks if countdown should start on player join server based on amount
	public void checkForCountdownOnStart(){
		// Triggers only when the online count equals the threshold exactly, not on each join above
		// it, and not while a countdown already runs.
		if(!plugin.progress.contains("On") && !plugin.countdownInProgress.contains("On") && (Bukkit.getOnlinePlayers().length == plugin.getConfig().getInt("PlayerAmountForCountdown"))){
			new BukkitRunnable(){

				@Override
				public void run() {
					int auto = plugin.getConfig().getInt("AutostartCountdown");
					int pCount = Bukkit.getOnlinePlayers().length;
					// Ticks once per second (20 ticks), starting after a one-second delay. Each
					// run lowers time by one, so the first run announces auto - 1.
					time--;
					if(pCount >= plugin.getConfig().getInt("PlayerAmountForCountdown")){
						plugin.countdownInProgress.clear();
						plugin.countdownInProgress.add("On");
						plugin.playersNeeded.clear();
						plugin.votesTimeLeft.clear();
						plugin.votesTimeLeft.put("Time", time);
						plugin.scoreboardUtil.updateVoteScoreboard();
						String timeString = TimeUtil.formatIntoHHMMSS(time);
						if(time == auto - 1){
							Bukkit.broadcastMessage(plugin.messagesUtil.broadcastPrefix()+"A game will start in "+ChatColor.GOLD+ChatColor.BOLD.toString()+timeString+"!");
						}else if(time == 30){
							Bukkit.broadcastMessage(plugin.messagesUtil.broadcastPrefix()+"A game will start in "+ChatColor.GOLD+ChatColor.BOLD.toString()+timeString+"!");
						}else if(time == 15){
							Bukkit.broadcastMessage(plugin.messagesUtil.broadcastPrefix()+"A game will start in "+ChatColor.GOLD+ChatColor.BOLD.toString()+timeString+"!");
						}else if(time == 10){
							Bukkit.broadcastMessage(plugin.messagesUtil.broadcastPrefix()+"A game will start in "+ChatColor.GOLD+ChatColor.BOLD.toString()+timeString+"!");
						}else if(time < 6 && time > 0){
							Bukkit.broadcastMessage(plugin.messagesUtil.broadcastPrefix()+"A game will start in "+ChatColor.GOLD+ChatColor.BOLD.toString()+timeString+"!");
							for(Player p : Bukkit.getOnlinePlayers()){
								p.playSound(p.getLocation(), Sound.NOTE_PLING, 100f, 1f);
							}
						}else if(time <= 0){
							for(Player p : Bukkit.getOnlinePlayers()){
								p.playSound(p.getLocation(), Sound.LEVEL_UP, 100f, 1f);
							}
							plugin.startTimer.clear();
							time = auto;
							plugin.gameUtil.startGame();
							Bukkit.broadcastMessage(plugin.messagesUtil.broadcastPrefix()+"Game has started!");
							cancel();
						}
					}else{
						Bukkit.broadcastMessage(plugin.messagesUtil.broadcastPrefix()+"The countdown has been cancelled due to a player leaving. . .");
						plugin.countdownInProgress.clear();
						plugin.countdownInProgress.add("Off");
						plugin.startTimer.clear();
						plugin.votesTimeLeft.clear();
						// The counter is reset so that the next countdown starts from the full
						// configured time.
						time = plugin.getConfig().getInt("AutostartCountdown");
						plugin.playersNeeded.put("Amount", plugin.gameUtil.playersNeeded());
						plugin.scoreboardUtil.updateVoteScoreboard();
						cancel();
					}
				}
				
			}.runTaskTimer(plugin, 20L, 20L);
		}
	}
	
	//Gets distance from a players current location, then the center of the hill
	public Integer distanceFromHill(Player p, int num){
		Location hill = plugin.locationsUtil.getHill(String.valueOf(num));
		Location pLoc = p.getLocation();
		// The distance is cut to whole blocks. For example, 7.9 becomes 7.
		return (int) pLoc.distance(hill);
	}
	
	//Method used for creating firework
	public void createFirework(Location loc, int team){
		Firework f1 = loc.getWorld().spawn(loc, Firework.class);
		Firework f2 = loc.getWorld().spawn(loc, Firework.class);
		Firework f3 = loc.getWorld().spawn(loc, Firework.class);
		Firework f4 = loc.getWorld().spawn(loc, Firework.class);
		Firework f5 = loc.getWorld().spawn(loc, Firework.class);
		// All five rockets share this one meta, which has power 2 and a large ball effect in the
		// team color.
		FireworkMeta fMeta = f1.getFireworkMeta();
		fMeta.setPower(2);
		fMeta.addEffects(FireworkEffect.builder()
				.withColor(plugin.teamUtil.getTeamColor(team))
				.withFade(plugin.teamUtil.getTeamColor(team))
				.with(FireworkEffect.Type.BALL_LARGE)
				.build());
		f1.setFireworkMeta(fMeta);
		f2.setFireworkMeta(fMeta);
		f3.setFireworkMeta(fMeta);
		f4.setFireworkMeta(fMeta);
		f5.setFireworkMeta(fMeta);
	}
	
}
