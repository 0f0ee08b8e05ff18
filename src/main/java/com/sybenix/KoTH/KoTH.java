/*
 * Wires the plug-in together when the server enables it and holds the game state shared by the
 * rest of the code. onEnable writes the default config, builds each util with a reference back to
 * this object, creates Kits.yml if needed and starts the sidebars. It then registers the event
 * listeners and binds each command name to its executor. Utils, listeners and commands read and
 * change the public lists and maps below through that reference, or through getInstance.
 */
package com.sybenix.KoTH;

import com.sybenix.KoTH.Commands.EndCommand;
import com.sybenix.KoTH.Commands.JoinCommand;
import com.sybenix.KoTH.Commands.QuitCommand;
import com.sybenix.KoTH.Commands.SetHillsCommand;
import com.sybenix.KoTH.Commands.SetLobbiesCommand;
import com.sybenix.KoTH.Commands.SetSpawnsCommand;
import com.sybenix.KoTH.Commands.StartCommand;
import com.sybenix.KoTH.Commands.VoteCommand;
import com.sybenix.KoTH.Listeners.ExplodeListener;
import com.sybenix.KoTH.Listeners.PlayerBlockListener;
import com.sybenix.KoTH.Listeners.PlayerDamageListener;
import com.sybenix.KoTH.Listeners.PlayerDeathListener;
import com.sybenix.KoTH.Listeners.PlayerInteractListener;
import com.sybenix.KoTH.Listeners.PlayerItemListener;
import com.sybenix.KoTH.Listeners.PlayerJoinListener;
import com.sybenix.KoTH.Listeners.PlayerMoveListener;
import com.sybenix.KoTH.Listeners.PlayerQuitListener;
import com.sybenix.KoTH.Util.GameUtil;
import com.sybenix.KoTH.Util.KitUtil;
import com.sybenix.KoTH.Util.LocationsUtil;
import com.sybenix.KoTH.Util.MessagesUtil;
import com.sybenix.KoTH.Util.ScoreboardUtil;
import com.sybenix.KoTH.Util.TeamUtil;
import com.sybenix.KoTH.Util.VoteUtil;
import com.sybenix.KoTH.Util.WinUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class. It holds the utils and the game state that every command, listener and
 * util reads through plugin.
 */
public class KoTH extends JavaPlugin {

	/**
	 * Set only in onEnable, so getInstance returns null until the plug-in has been enabled; the
	 * tests read the team lists through it.
	 */
	private static KoTH instance;

	/**
	 * ChatColor.toString gives the colour's chat code, so this is the gold code followed by the
	 * bold code, ready to prefix a message.
	 */
	public final String BOLDED_GOLD = ChatColor.GOLD.toString() + ChatColor.BOLD;
	public final String BOLDED_GREEN = ChatColor.GREEN.toString() + ChatColor.BOLD;

	public MessagesUtil messagesUtil;
	public LocationsUtil locationsUtil;
	public TeamUtil teamUtil;
	public KitUtil kitUtil;
	public VoteUtil voteUtil;
	public GameUtil gameUtil;
	public WinUtil winUtil;
	public ScoreboardUtil scoreboardUtil;

	// Single "On"/"Off" markers.
	public ArrayList<String> progress = new ArrayList<String>();
	public ArrayList<String> countdownInProgress = new ArrayList<String>();
	public ArrayList<String> startTimer = new ArrayList<String>();

	// map holds the current map number, winning the team holding the hill and winTimer its seconds.
	public ArrayList<Integer> map = new ArrayList<Integer>();
	/**
	 * One Integer list like those above; nothing in this class reads or writes it.
	 */
	public ArrayList<Integer> teams = new ArrayList<Integer>();
	public ArrayList<Integer> winning = new ArrayList<Integer>();
	public ArrayList<Integer> winTimer = new ArrayList<Integer>();

	// Player names.
	public ArrayList<String> Team1 = new ArrayList<String>();
	public ArrayList<String> Team2 = new ArrayList<String>();
	public ArrayList<String> Team3 = new ArrayList<String>();
	public ArrayList<String> Team4 = new ArrayList<String>();
	public ArrayList<String> spectators = new ArrayList<String>();

	/**
	 * votes is keyed by map number and voters by player name; together they let a player's vote
	 * move from one map to another without being counted twice.
	 */
	public HashMap<Integer, Integer> votes = new HashMap<Integer, Integer>();
	public HashMap<String, Integer> voters = new HashMap<String, Integer>();
	public HashMap<String, String> playerKits = new HashMap<String, String>();
	public HashMap<String, Integer> playersNeeded = new HashMap<String, Integer>();
	public HashMap<String, Integer> votesTimeLeft = new HashMap<String, Integer>();

	private Random random = new Random();

	@Override
	public void onEnable() {
		instance = this;
		// The config must be readable before GameUtil, WinUtil and ScoreboardUtil are made.
		saveDefaultConfig();

		messagesUtil = new MessagesUtil(this);
		locationsUtil = new LocationsUtil(this);
		teamUtil = new TeamUtil(this);
		kitUtil = new KitUtil(this);
		voteUtil = new VoteUtil(this);
		gameUtil = new GameUtil(this);
		winUtil = new WinUtil(this);
		scoreboardUtil = new ScoreboardUtil(this);

		// Writes Kits.yml only when it is absent; an existing file is left byte for byte as it
		// was.
		kitUtil.checkForKitFile();
		// Both sidebars start here, so the "Waiting for Players" board with its vote lines is in
		// place before anyone joins.
		scoreboardUtil.startScoreboards();
		scoreboardUtil.startVoteScoreboard();

		// Each listener gets this plug-in, so they all share the same lists and utils.
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new PlayerJoinListener(this), this);
		pm.registerEvents(new PlayerQuitListener(this), this);
		pm.registerEvents(new PlayerMoveListener(this), this);
		pm.registerEvents(new PlayerDeathListener(this), this);
		pm.registerEvents(new PlayerDamageListener(this), this);
		pm.registerEvents(new PlayerInteractListener(this), this);
		pm.registerEvents(new PlayerBlockListener(this), this);
		pm.registerEvents(new ExplodeListener(this), this);
		pm.registerEvents(new PlayerItemListener(this), this);

		// Each name must be a command declared in plugin.yml, or getCommand returns null and
		// setExecutor throws; the short forms /KHSH, /KHSL and /KHSP reach the same executors.
		getCommand("Join").setExecutor(new JoinCommand(this));
		getCommand("Quit").setExecutor(new QuitCommand(this));
		getCommand("Start").setExecutor(new StartCommand(this));
		getCommand("EndGame").setExecutor(new EndCommand(this));
		getCommand("Vote").setExecutor(new VoteCommand(this));
		getCommand("KotHSetHill").setExecutor(new SetHillsCommand(this));
		getCommand("KotHSetLobby").setExecutor(new SetLobbiesCommand(this));
		getCommand("KotHSetSpawn").setExecutor(new SetSpawnsCommand(this));
	}

	public static KoTH getInstance() {
		return instance;
	}

	//A random number from min to max, both included.
	public int getRandom(int min, int max) {
		// nextInt's bound is max - min + 1; for min 1 and max 4 it draws 0 to 3, and adding min
		// gives 1 to 4. If max is below min the bound is zero or less and nextInt throws
		// IllegalArgumentException.
		return min + random.nextInt(max - min + 1);
	}
}
