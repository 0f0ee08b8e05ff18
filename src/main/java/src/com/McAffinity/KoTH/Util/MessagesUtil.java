/*
 * Keeps the KoTH plugin it is given and offers one prefix method per message kind, plus a team
 * color lookup by player. Every one of them returns null whatever it is passed.
 */
package src.com.McAffinity.KoTH.Util;

import unnamed.KoTH;
import org.bukkit.entity.Player;

public class MessagesUtil {
	
	private KoTH plugin;
	
	public MessagesUtil(KoTH plugin){
		this.plugin = plugin;
	}
	
	public String broadcastPrefix(){
		return null;
	}
	
	public String kitPrefix(){
		return null;
	}
	
	public String hillPrefix(){
		return null;
	}
	
	public String messagePrefix(){
		return null;
	}
	
	public String joinPrefix(){
		return null;
	}
	
	public String quitPrefix(){
		return null;
	}
	
	public String deathPrefix(){
		return null;
	}
	
	public String teamPrefix(){
		return null;
	}
	
	/**
	 * The player argument is never read, so null and online players give the same result.
	 */
	public String getTeamColor(Player player){
		return null;
	}

}
