/*
 * Builds one shared sidebar scoreboard for a four-team game and switches it between a map-vote
 * view and an in-game capture view. startScoreboards must run first, because it creates the
 * objective and the color-prefixed teams that every other method uses. During voting,
 * startVoteScoreboard lays out the header and map rows and updateVoteScoreboard refreshes them
 * from the plugin's vote and countdown maps. startGameScoreboard retitles the board and starts a
 * repeating task that redraws the capturing team until the game ends. endGameScoreboard then wipes
 * the board, rebuilds the vote view and empties every team.
 */
package com.sybenix.KoTH.Util;

import com.sybenix.KoTH.KoTH;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class ScoreboardUtil implements Listener{
	
	private KoTH plugin;
	
	/**
	 * Title shown while waiting; updateVoteScoreboard falls back to it whenever no countdown is
	 * stored.
	 */
	private final String ScoreboardName = ChatColor.AQUA.toString() + ChatColor.BOLD + "Waiting for Players";
	private final String ScoreboardStartingName = ChatColor.AQUA.toString() + ChatColor.BOLD + "Starting in ";
	/**
	 * Hold the exact entry names of the vote rows, because later updates and resets must use the
	 * same strings to hit the same rows.
	 */
	private String Map1Name = null;
	private String Map2Name = null;
	private String Map3Name = null;
	private String Map4Name = null;
	
	private Team team1;
	private Team team2;
	private Team team3;
	private Team team4;
	private Team spectator;
	
	/**
	 * Config threshold, current online count and their difference; they also form the names of
	 * rows 19, 16 and 13, so the old values are needed to reset those rows.
	 */
	private int MAXP;
	/**
	 * Read when the object is constructed, so it can be stale until updateVoteScoreboard recounts.
	 */
	private int online = Bukkit.getOnlinePlayers().length;
	private int needed;

	private Objective objective;
	
	public ScoreboardUtil(KoTH koth){
		this.plugin = koth;
		MAXP = plugin.getConfig().getInt("PlayerAmountForCountdown");
		// Can go negative: with a threshold of 8 and 10 players online, needed is -2.
		needed = (MAXP - Bukkit.getOnlinePlayers().length);
		
	}
	
	public void startScoreboards(){
		Scoreboard scoreboard = plugin.getServer().getScoreboardManager().getNewScoreboard();
		// A dummy objective is only changed by the calls in this class, never by game statistics.
		objective = scoreboard.registerNewObjective("fuckyoujava", "dummy");
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        
		// Players who join later get the board through showScoreboard.
		for(Player p : plugin.getServer().getOnlinePlayers()){
			p.setScoreboard(objective.getScoreboard());
		}
		
		team1 = scoreboard.getTeam("1");
		team2 = scoreboard.getTeam("2");
		team3 = scoreboard.getTeam("3");
		team4 = scoreboard.getTeam("4");
		spectator = scoreboard.getTeam("spectator");
		
		// Teams are registered only when absent, and each gets a color prefix that matches
		// getTeamColor in TeamUtil.
		if(team1==null){
			team1 = scoreboard.registerNewTeam("1");
			team1.setPrefix(ChatColor.RED + "");
		}
		if(team2==null){
			team2 = scoreboard.registerNewTeam("2");
			team2.setPrefix(ChatColor.BLUE + "");
		}
		if(team3==null){
			team3 = scoreboard.registerNewTeam("3");
			team3.setPrefix(ChatColor.GOLD + "");
		}
		if(team4==null){
			team4 = scoreboard.registerNewTeam("4");
			team4.setPrefix(ChatColor.GREEN + "");
		}
		if(spectator==null){
			spectator = scoreboard.registerNewTeam("spectator");
			spectator.setPrefix(ChatColor.DARK_AQUA + "");
		}
	}

	public void startVoteScoreboard(){
		
		objective.setDisplayName(ScoreboardName);
		
		// The white prefix is part of the row name, so these strings differ from the bare config
		// names.
		Map1Name = ChatColor.WHITE.toString() + plugin.getConfig().getString("Map1.Name");
		Map2Name = ChatColor.WHITE.toString() + plugin.getConfig().getString("Map2.Name");
		Map3Name = ChatColor.WHITE.toString() + plugin.getConfig().getString("Map3.Name");
		Map4Name = ChatColor.WHITE.toString() + plugin.getConfig().getString("Map4.Name");
	
		// Scores 20 down to 11 fix the header order. The spacer rows at 18, 15 and 12, and the
		// Max, Online and Needed numbers, differ in their count of spaces so each stays a separate
		// entry.
		objective.getScore(Bukkit.getOfflinePlayer(ChatColor.GOLD.toString() + ChatColor.BOLD + "Max:")).setScore(20);
		objective.getScore(Bukkit.getOfflinePlayer(MAXP + "")).setScore(19);
		objective.getScore(Bukkit.getOfflinePlayer("")).setScore(18);
		objective.getScore(Bukkit.getOfflinePlayer(ChatColor.GOLD.toString() + ChatColor.BOLD + "Online:")).setScore(17);
		objective.getScore(Bukkit.getOfflinePlayer(online + " ")).setScore(16);
		objective.getScore(Bukkit.getOfflinePlayer(" ")).setScore(15);
		objective.getScore(Bukkit.getOfflinePlayer(ChatColor.GOLD.toString() + ChatColor.BOLD + "Needed:")).setScore(14);
		objective.getScore(Bukkit.getOfflinePlayer(needed + "  ")).setScore(13);
		objective.getScore(Bukkit.getOfflinePlayer("  ")).setScore(12);
		objective.getScore(Bukkit.getOfflinePlayer(ChatColor.GOLD.toString() + ChatColor.BOLD + "Votes:")).setScore(11);
		
		// Each map row is created and then left at 0, so every map starts with no votes shown.
		objective.getScore(Bukkit.getOfflinePlayer(Map3Name)).setScore(1);
		objective.getScore(Bukkit.getOfflinePlayer(Map3Name)).setScore(0);
		objective.getScore(Bukkit.getOfflinePlayer(Map4Name)).setScore(1);
		objective.getScore(Bukkit.getOfflinePlayer(Map4Name)).setScore(0);
		objective.getScore(Bukkit.getOfflinePlayer(Map1Name)).setScore(1);
		objective.getScore(Bukkit.getOfflinePlayer(Map1Name)).setScore(0);
		objective.getScore(Bukkit.getOfflinePlayer(Map2Name)).setScore(1);
		objective.getScore(Bukkit.getOfflinePlayer(Map2Name)).setScore(0);
		
	}
	
	public void showScoreboard(Player p){

		p.setScoreboard(objective.getScoreboard());
		
	}
	
	/**
	 * The title shows the countdown when votesTimeLeft holds "Time", for example 90 seconds
	 * formatted by TimeUtil, and otherwise the waiting title.
	 */
	public void updateVoteScoreboard(){
		if(plugin.votesTimeLeft.containsKey("Time")){
			int timeleft = plugin.votesTimeLeft.get("Time");
			String timeString = TimeUtil.formatIntoHHMMSS(timeleft);

			objective.setDisplayName(ScoreboardStartingName + timeString);
			
		}else{
			if(plugin.playersNeeded.containsKey("Amount")){

				objective.setDisplayName(ScoreboardName);
				
			}else{
				objective.setDisplayName(ScoreboardName);
				
			}
		}
		//Vote integers
		if(plugin.votes.containsKey(1)){
			objective.getScore(Bukkit.getOfflinePlayer(Map1Name)).setScore(plugin.votes.get(1));
		}else if(!plugin.votes.containsKey(1)){
			objective.getScore(Bukkit.getOfflinePlayer(Map1Name)).setScore(0);
		}
		if(plugin.votes.containsKey(2)){
			objective.getScore(Bukkit.getOfflinePlayer(Map2Name)).setScore(plugin.votes.get(2));
		}else if(!plugin.votes.containsKey(2)){
			objective.getScore(Bukkit.getOfflinePlayer(Map2Name)).setScore(0);
		}
		if(plugin.votes.containsKey(3)){
			objective.getScore(Bukkit.getOfflinePlayer(Map3Name)).setScore(plugin.votes.get(3));
		}else if(!plugin.votes.containsKey(3)){
			objective.getScore(Bukkit.getOfflinePlayer(Map3Name)).setScore(0);
		}
		if(plugin.votes.containsKey(4)){
			objective.getScore(Bukkit.getOfflinePlayer(Map4Name)).setScore(plugin.votes.get(4));
		}else if(!plugin.votes.containsKey(4)){
			objective.getScore(Bukkit.getOfflinePlayer(Map4Name)).setScore(0);
		}
		
		
		// The online and needed rows are named by their numbers, so the old rows must be removed
		// before recounting; otherwise a stale "5 " row would stay beside a new "6 " row.
		objective.getScoreboard().resetScores(Bukkit.getOfflinePlayer(online + " "));
		objective.getScoreboard().resetScores(Bukkit.getOfflinePlayer(needed + "  "));
		
		MAXP = plugin.getConfig().getInt("PlayerAmountForCountdown");
		online = Bukkit.getOnlinePlayers().length;
		needed = (MAXP - Bukkit.getOnlinePlayers().length);
		
		// The whole header is written again with the fresh numbers at the same scores, so the row
		// order stays fixed.
		objective.getScore(Bukkit.getOfflinePlayer(ChatColor.GOLD.toString() + ChatColor.BOLD + "Max:")).setScore(20);
		objective.getScore(Bukkit.getOfflinePlayer(MAXP + "")).setScore(19);
		objective.getScore(Bukkit.getOfflinePlayer("")).setScore(18);
		objective.getScore(Bukkit.getOfflinePlayer(ChatColor.GOLD.toString() + ChatColor.BOLD + "Online:")).setScore(17);
		objective.getScore(Bukkit.getOfflinePlayer(online + " ")).setScore(16);
		objective.getScore(Bukkit.getOfflinePlayer(" ")).setScore(15);
		objective.getScore(Bukkit.getOfflinePlayer(ChatColor.GOLD.toString() + ChatColor.BOLD + "Needed:")).setScore(14);
		objective.getScore(Bukkit.getOfflinePlayer(needed + "  ")).setScore(13);
		objective.getScore(Bukkit.getOfflinePlayer("  ")).setScore(12);
		objective.getScore(Bukkit.getOfflinePlayer(ChatColor.GOLD.toString() + ChatColor.BOLD + "Votes:")).setScore(11);
		
		
		
	}
	
	/**
	 * Removes only the four map rows and leaves the header in place.
	 */
	public void endVoteScoreboard(){
			
		objective.getScoreboard().resetScores(Bukkit.getOfflinePlayer(Map1Name));
		objective.getScoreboard().resetScores(Bukkit.getOfflinePlayer(Map2Name));
		objective.getScoreboard().resetScores(Bukkit.getOfflinePlayer(Map3Name));
		objective.getScoreboard().resetScores(Bukkit.getOfflinePlayer(Map4Name));
		
	}
	
	public void startGameScoreboard(int map){
		// The names are read again without the white prefix, so after this call the fields no
		// longer match the vote rows' names until startVoteScoreboard sets them again.
		Map1Name = plugin.getConfig().getString("Map1.Name");
		Map2Name = plugin.getConfig().getString("Map2.Name");
		Map3Name = plugin.getConfig().getString("Map3.Name");
		Map4Name = plugin.getConfig().getString("Map4.Name");
		
		if(map == 1){
		
			objective.setDisplayName(ChatColor.AQUA.toString() + ChatColor.BOLD + "KoTH || " + Map1Name);
			
		}
		if(map == 2){
		
			objective.setDisplayName(ChatColor.AQUA.toString() + ChatColor.BOLD + "KoTH || " + Map2Name);
			
		}
		if(map == 3){
		
			objective.setDisplayName(ChatColor.AQUA.toString() + ChatColor.BOLD + "KoTH || " + Map3Name);
			
		}
		if(map == 4){
		
			objective.setDisplayName(ChatColor.AQUA.toString() + ChatColor.BOLD + "KoTH || " + Map4Name);
			
		}
		
		// The first redraw happens right away, and the timer then keeps it current.
		plugin.scoreboardUtil.updateWinnerScoreboard();
		
		plugin.scoreboardUtil.startTimerScoreboard(map);
		
	}
	
	public void updateGameScoreboard(int map){
		
		plugin.scoreboardUtil.updateWinnerScoreboard();
		
	}
	
	/**
	 * Every entry is wiped first, so the vote header disappears and the board shows a single
	 * capture row.
	 */
	public void updateWinnerScoreboard(){
		
		int team = 0;
		int timeleft = 0;
		
		for(OfflinePlayer p : objective.getScoreboard().getPlayers()){
			objective.getScoreboard().resetScores(p);
		}
		
		// Only the first element of winning and winTimer is read; if either list is empty, the
		// default of 0 is kept.
		if(!plugin.winning.isEmpty()){
			team = plugin.winning.get(0);
		}
		if(!plugin.winTimer.isEmpty()){
			timeleft = plugin.winTimer.get(0);
		}
		//Team number
		if(team == 0){
			// With no capturing team, the row reads "Not Captured" and ends at 100.
			objective.getScore(Bukkit.getOfflinePlayer(ChatColor.RED + "Not Captured")).setScore(1);
			objective.getScore(Bukkit.getOfflinePlayer(ChatColor.RED + "Not Captured")).setScore(100);
		}else{
			// With team 2 leading and 45 in winTimer, the row "Team 2" shows 45.
			objective.getScore(Bukkit.getOfflinePlayer("Team " + team)).setScore(1);
			objective.getScore(Bukkit.getOfflinePlayer("Team " + team)).setScore(timeleft);
		}
		
	}
	
	/**
	 * Each call schedules a separate repeating task.
	 */
	public void startTimerScoreboard(int map){
		
		new BukkitRunnable() {
			
			@Override
			public void run() {
				
				if(plugin.gameUtil.gameInProgress()){
					
					plugin.scoreboardUtil.updateGameScoreboard(map);
					
				}else{
					
					// Once gameInProgress reports false, the task cancels itself, so it stops
					// without outside help.
					cancel();
				}
				
			}
			
			
		}.runTaskTimer(plugin, 5, 5);
		
	}
	
	public void endGameScoreboard(){

		for(OfflinePlayer p : objective.getScoreboard().getPlayers()){
			objective.getScoreboard().resetScores(p);
		}
		
		// The sidebar slot is cleared and then assigned to the objective again, so the rebuilt
		// vote rows are shown.
		objective.getScoreboard().clearSlot(DisplaySlot.SIDEBAR);
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
		plugin.scoreboardUtil.startVoteScoreboard();
		
		// Empties every registered team on the board, spectators included; the teams themselves
		// stay registered for the next round.
		for(Team t: objective.getScoreboard().getTeams()){
			
			for(OfflinePlayer p : t.getPlayers()){
				
				t.removePlayer(p);
				
			}
			
		}
		
	
	}
	
	/**
	 * Uses the team number from TeamUtil, so the lists there must already hold the player; 0 means
	 * the spectator team.
	 */
	public void addPlayerToTeam(Player p){
		int team = plugin.teamUtil.getTeam(p);
		
		Scoreboard sb = objective.getScoreboard();
		if(team ==0){
			sb.getTeam("spectator").addPlayer(p);
		}
		if(team == 1){
			sb.getTeam("1").addPlayer(p);
		}else if(team == 2){
			sb.getTeam("2").addPlayer(p);
		}else if(team == 3){
			sb.getTeam("3").addPlayer(p);
		}else if(team == 4){
			sb.getTeam("4").addPlayer(p);
		}
	}
	
	/**
	 * Must run while the player is still in TeamUtil's lists, because otherwise getTeam returns 0
	 * and the spectator team is targeted instead.
	 */
	public void removePlayerFromTeam(Player p){
		int team = plugin.teamUtil.getTeam(p);
		
		Scoreboard sb = objective.getScoreboard();
		if(team ==0){
			sb.getTeam("spectator").removePlayer(p);
		}
		if(team == 1){
			sb.getTeam("1").removePlayer(p);
		}else if(team == 2){
			sb.getTeam("2").removePlayer(p);
		}else if(team == 3){
			sb.getTeam("3").removePlayer(p);
		}else if(team == 4){
			sb.getTeam("4").removePlayer(p);
		}
	}
	
	
}
