/*
 * Keeps team membership as player names in four plugin-held lists plus a spectator list. joinTeam
 * first takes the player out of the other teams and then adds them to the target team, which is
 * capped by the TeamSize config value. autoAssign chooses the smallest team that still has room.
 * leaveTeam updates the scoreboard and the game's out and default-win checks before it edits the
 * lists. getTeam reads the lists back as a number from 0 to 4, which ScoreboardUtil uses to choose
 * the matching scoreboard team.
 */
package com.sybenix.KoTH.Util;

import com.sybenix.KoTH.KoTH;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.entity.Player;

public class TeamUtil {
	private KoTH plugin;
	
	public TeamUtil(KoTH instance){
		this.plugin = instance;
	}
	
	/**
	 * Removal happens before the size check on the target team, so a player who asks for a full
	 * team has already left their old one.
	 */
	public void joinTeam(String team, Player p){
		clearingFromTeamsExcept(team, p);
		addingPlayerToTeam(team, p);	
	}
	
	/**
	 * Sizes are read once, before the join. Ties go to the lowest-numbered team: with sizes 2, 1,
	 * 1, 3 and TeamSize 4, the player joins team 2.
	 */
	public void autoAssign(Player p){
		int team1 = plugin.Team1.size();
		int team2 = plugin.Team2.size();
		int team3 = plugin.Team3.size();
		int team4 = plugin.Team4.size();
		
		int max = plugin.getConfig().getInt("TeamSize");
		
		// Players already on a team are left where they are, and no message is sent.
		if(!plugin.Team1.contains(p.getName()) && !plugin.Team2.contains(p.getName()) && !plugin.Team3.contains(p.getName()) && !plugin.Team4.contains(p.getName())){
			if(team1 <=team2 && team1 <=team3 && team1 <=team4 && team1 < max){
				joinTeam("1", p);
			}else if(team2 <=team1 && team2 <=team3 && team2 <=team4 && team2 < max){
				joinTeam("2", p);
			}else if(team3 <=team1 && team3 <=team2 && team3 <=team4 && team3 < max){
				joinTeam("3", p);
			}else if(team4 <=team1 && team4 <=team2 && team4 <=team3 && team4 < max){
				joinTeam("4", p);
			}else{
				// When every team has reached TeamSize, the player becomes a spectator only if
				// progress contains "On"; otherwise they are only told the teams are full.
				if(plugin.progress.contains("On")){
					addToSpectators(p);
				}else{
					p.sendMessage(plugin.messagesUtil.teamPrefix() + "Sorry, teams are full. . .");
				}
				
			}
		}
	}
	
	public void clearingFromTeamsExcept(String team, Player p){
		
		// Throws NumberFormatException for text that is not a number. A number outside 1 to 4
		// keeps nothing, so the player is removed from all four teams.
		int teamInt = Integer.parseInt(team);
		
		ArrayList<String> teamString = new ArrayList<String>();
		
		teamString.add("1");
		teamString.add("2");
		teamString.add("3");
		teamString.add("4");
		
		if(teamInt > 0 && teamInt < 5){
			// The argument is a String, so this removes the matching element and not an index.
			teamString.remove(String.valueOf(teamInt));
		}
		
		ArrayList<Integer> teams = new ArrayList<Integer>();
		
		for(String s : teamString){
			Integer i = Integer.parseInt(s);
			teams.add(i);
		}
		
		for(int t : teams){
			
			if(t==1){
				if(plugin.Team1.contains(p.getName())){
					plugin.Team1.remove(p.getName());
					p.sendMessage(plugin.messagesUtil.teamPrefix() + "Leaving Team 1. . .");
				}
			}else if(t == 2){
				if(plugin.Team2.contains(p.getName())){
					plugin.Team2.remove(p.getName());
					p.sendMessage(plugin.messagesUtil.teamPrefix() + "Leaving Team 2. . .");
				}
			}else if(t == 3){
				if(plugin.Team3.contains(p.getName())){
					plugin.Team3.remove(p.getName());
					p.sendMessage(plugin.messagesUtil.teamPrefix() + "Leaving Team 3. . .");
				}
			}else if(t == 4){
				if(plugin.Team4.contains(p.getName())){
					plugin.Team4.remove(p.getName());
					p.sendMessage(plugin.messagesUtil.teamPrefix() + "Leaving Team 4. . .");
				}
			}
			
			
		}
	}
	
	public void addingPlayerToTeam(String team, Player p){
		// A player who is already listed on the chosen team gets the same "full" message as a
		// player turned away by the size cap.
		if(Integer.parseInt(team) > 0 && Integer.parseInt(team) < 5){
			int teamInt = Integer.parseInt(team);
			int max = plugin.getConfig().getInt("TeamSize");
			if(teamInt == 1){
				if(!plugin.Team1.contains(p.getName()) && plugin.Team1.size() < max){
					plugin.Team1.add(p.getName());
					p.sendMessage(plugin.messagesUtil.teamPrefix() + "Joining Team 1. . .");
				}else{
					p.sendMessage(plugin.messagesUtil.teamPrefix() + "Sorry, teams are full. . .");
				}
				
			}else if(teamInt == 2){
				if(!plugin.Team2.contains(p.getName()) && plugin.Team2.size() < max){
					plugin.Team2.add(p.getName());
					p.sendMessage(plugin.messagesUtil.teamPrefix() + "Joining Team 2. . .");
				}else{
					p.sendMessage(plugin.messagesUtil.teamPrefix() + "Sorry, teams are full. . .");
				}
			}else if(teamInt == 3){
				if(!plugin.Team3.contains(p.getName()) && plugin.Team3.size() < max){
					plugin.Team3.add(p.getName());
					p.sendMessage(plugin.messagesUtil.teamPrefix() + "Joining Team 3. . .");
				}else{
					p.sendMessage(plugin.messagesUtil.teamPrefix() + "Sorry, teams are full. . .");
				}
			}else if(teamInt == 4){
				if(!plugin.Team4.contains(p.getName()) && plugin.Team4.size() < max){
					plugin.Team4.add(p.getName());
					p.sendMessage(plugin.messagesUtil.teamPrefix() + "Joining Team 4. . .");
				}else{
					p.sendMessage(plugin.messagesUtil.teamPrefix() + "Sorry, teams are full. . .");
				}
				
			}
		}else{
			p.sendMessage(plugin.messagesUtil.teamPrefix() + "That is not a valid team number!");
		}
	}
	
	/**
	 * Only "Quit" and "Disconnect" (any case) change membership; "Quit" also tells the player, and
	 * any other type only runs the final default-win check.
	 */
	public void leaveTeam(String type, Player p){
		if(type.equalsIgnoreCase("Quit")){
			if(plugin.gameUtil.gameInProgress()){
				// The scoreboard is updated before the lists, because removePlayerFromTeam finds
				// the team through getTeam.
				plugin.scoreboardUtil.removePlayerFromTeam(p);
				plugin.gameUtil.teamOut(plugin.gameUtil.checkForTeamOut(p));
				if(plugin.gameUtil.checkForDefaultWin()!=0){
						plugin.gameUtil.endGame(false, plugin.gameUtil.checkForDefaultWin());
				}
			}
			if(plugin.Team1.contains(p.getName())){
				plugin.Team1.remove(p.getName());
				p.sendMessage(plugin.messagesUtil.teamPrefix() + "Quitting Team 1. . .");
			}else if(plugin.Team2.contains(p.getName())){
				plugin.Team2.remove(p.getName());
				p.sendMessage(plugin.messagesUtil.teamPrefix() + "Quitting Team 2. . .");
			}else if(plugin.Team3.contains(p.getName())){
				plugin.Team3.remove(p.getName());
				p.sendMessage(plugin.messagesUtil.teamPrefix() + "Quitting Team 3. . .");
			}else if(plugin.Team4.contains(p.getName())){
				plugin.Team4.remove(p.getName());
				p.sendMessage(plugin.messagesUtil.teamPrefix() + "Quitting Team 4. . .");
			}
			
		}else if(type.equalsIgnoreCase("Disconnect")){
			if(plugin.gameUtil.gameInProgress()){
				plugin.scoreboardUtil.removePlayerFromTeam(p);
				plugin.gameUtil.teamOut(plugin.gameUtil.checkForTeamOut(p));
				if(plugin.gameUtil.checkForDefaultWin()!=0){
						plugin.gameUtil.endGame(false, plugin.gameUtil.checkForDefaultWin());
				}
			}
			if(plugin.Team1.contains(p.getName())){
				plugin.Team1.remove(p.getName());
			}else if(plugin.Team2.contains(p.getName())){
				plugin.Team2.remove(p.getName());
			}else if(plugin.Team3.contains(p.getName())){
				plugin.Team3.remove(p.getName());
			}else if(plugin.Team4.contains(p.getName())){
				plugin.Team4.remove(p.getName());
			}
		}
		
		// Runs for every type, even outside a game, so a match can also end here after the list
		// removal.
		if(plugin.gameUtil.checkForDefaultWin()!=0){
			plugin.gameUtil.endGame(false, plugin.gameUtil.checkForDefaultWin());
		}
		
	}
	
	/**
	 * A repeated call does nothing. Spectators see each other, while players who are not
	 * spectators stop seeing the new spectator.
	 */
	public void addToSpectators(Player p){
		if(!plugin.spectators.contains(p.getName())){
			plugin.spectators.add(p.getName());
			p.sendMessage(plugin.messagesUtil.teamPrefix() + "You are now a spectator!");
			p.setAllowFlight(true);
			p.setFlying(true);
			
			for(Player s : Bukkit.getOnlinePlayers()){
				if(plugin.spectators.contains(s.getName())){
					s.showPlayer(p);
					p.showPlayer(s);
				}else if(!plugin.spectators.contains(s.getName())){
					s.hidePlayer(p);
				}
			}
			
		}
		
	}
	
	/**
	 * Returns 0 for players on no team, spectators included. Teams are checked from 1 to 4 and the
	 * first match wins.
	 */
	public Integer getTeam(Player p){
		
		int team = 0;
		
		if(plugin.Team1.contains(p.getName())){
			team =1;
		}else if(plugin.Team2.contains(p.getName())){
			team =2;
		}else if(plugin.Team3.contains(p.getName())){
			team =3;
		}else if(plugin.Team4.contains(p.getName())){
			team =4;
		}
		return team;
	}
	
	
	/**
	 * Only the name lists are emptied; scoreboard teams are emptied separately by
	 * endGameScoreboard.
	 */
	public void resetTeams(){
		
		plugin.Team1.clear();
		plugin.Team2.clear();
		plugin.Team3.clear();
		plugin.Team4.clear();
		plugin.spectators.clear();
		
	}
	
	/**
	 * Uses the same color scheme as the scoreboard team prefixes; any number outside 0 to 4 gives
	 * white.
	 */
	public Color getTeamColor(int team){
		
		Color c = Color.WHITE;
		if(team == 0){
			c = Color.AQUA;
		}else if(team == 1){
			c = Color.RED;
		}else if(team == 2){
			c = Color.BLUE;
		}else if(team == 3){
			c = Color.ORANGE;
		}else if(team == 4){
			c = Color.GREEN;
		}
		return c;

	}
	
	

}
