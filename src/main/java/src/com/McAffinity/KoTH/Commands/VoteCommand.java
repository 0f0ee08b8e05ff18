/*
 * Lets a player with the KoTH.Vote.1 permission choose the next map by sign number 1 to 4, by a
 * key under MapInformation in the config, or at random when no argument is given. Each call first
 * reads every sign's name and author into fields. A choice is refused while a game is playing or
 * while its sign number is in the plugin's mapsDisabled set. A successful choice writes mapName,
 * mapAuthor and extra on the shared plugin, zeroes the team counters, loads the arena and opens
 * voting with a countdown taken from the delay setting. All online players are then added to
 * ArenaPlayers.
 */
package src.com.McAffinity.KoTH.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import unnamed.KoTH;
import org.bukkit.entity.Player;
import unnamed.Sign;

public class VoteCommand implements CommandExecutor {

    private KoTH plugin;
    /**
     * These eight fields are rewritten from the map selection signs at the start of every call, so
     * they only carry values between the sign reads and the choice below.
     */
    private String Map1Name;
    private String Map2Name;
    private String Map3Name;
    private String Map4Name;
    private String Map1Author;
    private String Map2Author;
    private String Map3Author;
    private String Map4Author;

    public VoteCommand(KoTH plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
    {
        // Map names and authors are taken from the second and third line of the map selection signs
        Map1Name = ((Sign) plugin.world.getBlockAt(Integer.parseInt(plugin.getConfig().getString("MapSelectionSign1.x")), Integer.parseInt(plugin.getConfig().getString("MapSelectionSign1.y")), Integer.parseInt(plugin.getConfig().getString("MapSelectionSign1.z"))).getState()).getLine(1);
        // Each coordinate comes from getString and goes through Integer.parseInt, so a missing or
        // non-numeric MapSelectionSignN.x, y or z aborts the command with a NumberFormatException.
        // The block state is cast to Sign before a line is read. These reads run before the sender
        // and argument checks, so they also happen for console senders.
        Map1Author = ((Sign) plugin.world.getBlockAt(Integer.parseInt(plugin.getConfig().getString("MapSelectionSign1.x")), Integer.parseInt(plugin.getConfig().getString("MapSelectionSign1.y")), Integer.parseInt(plugin.getConfig().getString("MapSelectionSign1.z"))).getState()).getLine(2);
        Map2Name = ((Sign) plugin.world.getBlockAt(Integer.parseInt(plugin.getConfig().getString("MapSelectionSign2.x")), Integer.parseInt(plugin.getConfig().getString("MapSelectionSign2.y")), Integer.parseInt(plugin.getConfig().getString("MapSelectionSign2.z"))).getState()).getLine(1);
        Map2Author = ((Sign) plugin.world.getBlockAt(Integer.parseInt(plugin.getConfig().getString("MapSelectionSign2.x")), Integer.parseInt(plugin.getConfig().getString("MapSelectionSign2.y")), Integer.parseInt(plugin.getConfig().getString("MapSelectionSign2.z"))).getState()).getLine(2);
        Map3Name = ((Sign) plugin.world.getBlockAt(Integer.parseInt(plugin.getConfig().getString("MapSelectionSign3.x")), Integer.parseInt(plugin.getConfig().getString("MapSelectionSign3.y")), Integer.parseInt(plugin.getConfig().getString("MapSelectionSign3.z"))).getState()).getLine(1);
        Map3Author = ((Sign) plugin.world.getBlockAt(Integer.parseInt(plugin.getConfig().getString("MapSelectionSign3.x")), Integer.parseInt(plugin.getConfig().getString("MapSelectionSign3.y")), Integer.parseInt(plugin.getConfig().getString("MapSelectionSign3.z"))).getState()).getLine(2);
        Map4Name = ((Sign) plugin.world.getBlockAt(Integer.parseInt(plugin.getConfig().getString("MapSelectionSign4.x")), Integer.parseInt(plugin.getConfig().getString("MapSelectionSign4.y")), Integer.parseInt(plugin.getConfig().getString("MapSelectionSign4.z"))).getState()).getLine(1);
        Map4Author = ((Sign) plugin.world.getBlockAt(Integer.parseInt(plugin.getConfig().getString("MapSelectionSign4.x")), Integer.parseInt(plugin.getConfig().getString("MapSelectionSign4.y")), Integer.parseInt(plugin.getConfig().getString("MapSelectionSign4.z"))).getState()).getLine(2);
        // Only players can vote; any other sender gets a log message instead.
        if(sender instanceof Player) {
            Player player = (Player) sender;
            if(args.length == 1) {
            	// Without the permission nothing happens and no message is sent, because control
            	// falls through to the final return true.
            	if(player.hasPermission("KoTH.Vote.1")) {
                // A running game blocks every kind of vote.
                if(plugin.playing == true) {
                    player.sendMessage(ChatColor.RED + "Voting is not allowed at this time.");
                    return true;
                }
                else {
                    // Voting for sign 1 adds "1" to mapsDisabled. A second "/vote 1" then stops at
                    // the contains check with "That map is disabled." The same holds for signs 2
                    // to 4.
                    if(args[0].equals("1")) {
                        if(plugin.mapsDisabled.contains("1")) {
                            player.sendMessage(ChatColor.RED + "That map is disabled.");
                            return true;
                        }
                        plugin.mapName = Map1Name;
                        plugin.mapAuthor = Map1Author;
                        plugin.mapsDisabled.add("1");
                        // Sign 1 and sign 4 each set their own tag text in extra. Signs 2 and 3
                        // and config maps clear it, so a tag from an earlier vote never carries
                        // over.
                        plugin.extra = ChatColor.BLACK + "" + ChatColor.BOLD + " builder_one";
                    }
                    else if(args[0].equals("2")) {
                        if(plugin.mapsDisabled.contains("2")) {
                            player.sendMessage(ChatColor.RED + "That map is disabled.");
                            return true;
                        }
                        plugin.mapName = Map2Name;
                        plugin.mapAuthor = Map2Author;
                        plugin.mapsDisabled.add("2");
                        plugin.extra = "";
                    }
                    else if(args[0].equals("3")) {
                        if(plugin.mapsDisabled.contains("3")) {
                            player.sendMessage(ChatColor.RED + "That map is disabled.");
                            return true;
                        }
                        plugin.mapName = Map3Name;
                        plugin.mapAuthor = Map3Author;
                        plugin.mapsDisabled.add("3");
                        plugin.extra = "";
                    }
                    else if(args[0].equals("4")) {
                        if(plugin.mapsDisabled.contains("4")) {
                            player.sendMessage(ChatColor.RED + "That map is disabled.");
                            return true;
                        }
                        plugin.mapName = Map4Name;
                        plugin.mapAuthor = Map4Author;
                        plugin.mapsDisabled.add("4");
                        plugin.extra = ChatColor.DARK_AQUA + " builder_two";
                    }
                    else {
                        // Any other argument is used as a config key, so "/vote castle" needs both
                        // MapInformation.castle.Name and MapInformation.castle.Author. If either
                        // is missing, the vote is rejected. Config maps are never added to
                        // mapsDisabled, so the same key can be chosen again.
                        if(plugin.getConfig().contains("MapInformation." + args[0] + ".Name") && plugin.getConfig().contains("MapInformation." + args[0] + ".Author")) {
                            plugin.mapName = plugin.getConfig().getString("MapInformation." + args[0] + ".Name");
                            plugin.mapAuthor = plugin.getConfig().getString("MapInformation." + args[0] + ".Author");
                            plugin.extra = "";
                        }
                        else {
                            player.sendMessage(ChatColor.RED + "That is not a valid value.");
                            return true;
                        }
                    }
                    // mapName and mapAuthor are already assigned at this point, so LoadVotedArena
                    // sees the new choice. The team counters are zeroed before it runs.
                    plugin.teamRed = 0; plugin.teamBlue = 0;
                    plugin.LoadVotedArena();
                    player.sendMessage(ChatColor.AQUA + "Vote started successfully.");
                    plugin.getServer().broadcastMessage(ChatColor.DARK_AQUA + "Get your team ready!");
                    plugin.getServer().broadcastMessage(ChatColor.DARK_AQUA +"Map: " + ChatColor.AQUA + plugin.mapName);
                    // The delay setting is read as a string and parsed, so a missing or
                    // non-numeric value throws here. That happens after the arena was loaded and
                    // the messages were broadcast.
                    plugin.setVTimeLeft(Integer.parseInt(plugin.getConfig().getString("delay")));
                    // Voting on and playing off mark the countdown phase. The playing checks above
                    // do not stop further votes during this phase.
                    plugin.voting = true; plugin.playing = false;
                    // Every online player is added, whatever their permission or whether they
                    // voted.
                    for(Player p : plugin.getServer().getOnlinePlayers()){
                        plugin.ArenaPlayers.add(p);
                    }
                }
            }
            }
            else if (args.length == 0){
                // The same permission, playing and mapsDisabled checks as a vote by number.
                if(!player.hasPermission("KoTH.Vote.1")) {
                    return true;
                }
                if(plugin.playing == true) {
                    player.sendMessage(ChatColor.RED + "Voting is not allowed at this time.");
                    return true;
                }
                // Math.random() is in [0, 1), so the truncated product is 0 to 3 with equal
                // chance. For example, 0.74 * 4 = 2.96 gives 2, the third sign.
                int i = (int)(Math.random()*4);
                // The index is shifted by one to match the sign numbers, so i = 2 checks "3". A
                // disabled pick refuses the vote rather than rerolling. A random pick is not added
                // to mapsDisabled, unlike a vote by number.
                if(plugin.mapsDisabled.contains(String.valueOf(i + 1))) {
                    player.sendMessage(ChatColor.RED + "That map is disabled.");
                    return true;
                }
                // Exactly one of these four branches matches, since i is always between 0 and 3.
                if(i == 0){
                    plugin.mapName = Map1Name;
                    plugin.mapAuthor = Map1Author;
                    plugin.extra = ChatColor.BLACK + "" + ChatColor.BOLD + " builder_one";
                }
                if(i == 1){
                    plugin.mapName = Map2Name;
                    plugin.mapAuthor = Map2Author;
                    plugin.extra = "";
                }
                if(i == 2){
                    plugin.mapName = Map3Name;
                    plugin.mapAuthor = Map3Author;
                    plugin.extra = "";
                }
                if(i == 3){
                    plugin.mapName = Map4Name;
                    plugin.mapAuthor = Map4Author;
                    plugin.extra = ChatColor.DARK_AQUA + " builder_two";
                }
                plugin.teamRed = 0; plugin.teamBlue = 0;
                plugin.LoadVotedArena();
                player.sendMessage(ChatColor.AQUA + "Vote started successfully.");
                plugin.getServer().broadcastMessage(ChatColor.DARK_AQUA + "Get your team ready!");
                plugin.getServer().broadcastMessage(ChatColor.DARK_AQUA +"Map: " + ChatColor.AQUA + plugin.mapName);
                plugin.setVTimeLeft(Integer.parseInt(plugin.getConfig().getString("delay")));
                plugin.voting = true; plugin.playing = false;
                for(Player p : plugin.getServer().getOnlinePlayers()){
                    plugin.ArenaPlayers.add(p);
                }
            }
            else {
                
                player.sendMessage(ChatColor.RED + "Invalid number of arguments.");
            }
        }
        
        else {
            plugin.log.sendMessage("["+plugin.pdfFile.getName()+"] " + ":Command not availible from the command line");
        }
        // Every path returns true, so the server never shows the command's usage text.
        return true;
    }

}
