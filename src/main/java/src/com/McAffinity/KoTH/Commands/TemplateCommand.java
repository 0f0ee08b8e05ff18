/*
 * A command skeleton that keeps the plugin reference and narrows the sender to a Player when
 * possible, but uses neither and always reports the command as handled.
 */
package src.com.McAffinity.KoTH.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import unnamed.KoTH;
import org.bukkit.entity.Player;

public class TemplateCommand implements CommandExecutor {
    
    @SuppressWarnings("unused")
    private KoTH plugin;
    public TemplateCommand(KoTH plugin) {
        this.plugin = plugin;
    }
    
    @SuppressWarnings("unused")
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // Stays null for console and other non-player senders.
        Player player = null;
        if(sender instanceof Player){
            player = (Player) sender;
        }
        
        
        return true;
    }

}
