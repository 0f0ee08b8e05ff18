/*
 * Handles the start command: unless a game is already running, it sets the plugin to one round,
 * zeroes both team counters and loads the voted arena, always reporting the command as handled.
 */
package src.com.McAffinity.KoTH.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import unnamed.KoTH;

public class StartCommand implements CommandExecutor{
	
	private KoTH plugin;
	
	public StartCommand(KoTH plugin){
	    this.plugin = plugin;
	}
	
	// Starts a single round on the currently selected arena
	public boolean onCommand(final CommandSender sender, Command cmd, String commandLabel, String[] args)
    {
	    if(cmd.getName().equalsIgnoreCase("start")){
	    	// A running game makes the command a silent no-op.
	    	if(plugin.playing == true) {
	    	    return true;
	    	}
	    	plugin.setRounds(1);
	    	plugin.teamRed = 0; plugin.teamBlue = 0;
	    	plugin.LoadVotedArena();
	    }
	    return true;
    }
}
