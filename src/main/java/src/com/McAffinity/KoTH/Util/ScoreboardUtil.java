/*
 * Keeps the KoTH plugin and declares scoreboard state: two names, four map names, four teams and a
 * spectator team, three counts and one objective. Only plugin is assigned, so the other references
 * stay null and the ints stay 0. Every other method has an empty body, so calls in any order
 * change nothing.
 */
package src.com.McAffinity.KoTH.Util;

import unnamed.KoTH;
import org.bukkit.scoreboard.Objective;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Team;

public class ScoreboardUtil {
	
	private KoTH plugin;
	
	private String ScoreboardName;
	private String ScoreboardStartingName;
	
	private String Map1Name; 
	private String Map2Name; 
	private String Map3Name; 
	private String Map4Name; 

	private Team team1; 
	private Team team2; 
	private Team team3; 
	private Team team4; 
	private Team spectator; 

	/**
	 * Stays 0, like online and needed, since nothing writes them.
	 */
	private int MAXP; 
	private int online; 
	private int needed; 

	private Objective objective;
	
	public ScoreboardUtil(KoTH plugin){
		this.plugin = plugin;
	}
	
	public void startScoreboards(){
		
	}
	
	public void startVoteScoreboard(){
		
	}
	
	public void showScoreboard(Player player){
		
	}
	
	public void updateVoteScoreboard(){
		
	}
	
	public void endVoteScoreboard(){
		
	}
	
	/**
	 * The int argument is ignored, as is the one in updateGameScoreboard.
	 */
	public void startGameScoreboard(int score1){
		
	}
	
	public void updateGameScoreboard(int teamcolor){
		
	}
	
	public void updateWinnerScoreboard(){
		
	}
	
	public void startTimerScoreboard(int totaltimeleft){
		
	}
	
	public void endGameScoreboard(){
		
	}
	
	public void addPlayerToTeam(Player player){
		
	}
	
	public void removePlayerFromTeam(Player player){
		
	}

}
