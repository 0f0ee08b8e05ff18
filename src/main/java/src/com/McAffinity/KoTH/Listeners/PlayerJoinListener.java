/*
 * Declares a listener for player joins whose constructor and single handler each throw
 * java.lang.Error on entry. Since construction always fails, the handler cannot be reached through
 * normal instantiation, and the KoTH reference is never set.
 */
package src.com.McAffinity.KoTH.Listeners;

import org.bukkit.event.EventHandler;
import unnamed.KoTH;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener {
	/**
	 * KoTH reference for the join handler; it stays at its default null because the constructor
	 * throws before any write.
	 */
	private KoTH plugin;
	
	/**
	 * The argument is ignored: a null or non-null KoTH gives the same Error, since the thrown
	 * message is a constant.
	 */
	public PlayerJoinListener(KoTH instance) {
		throw new Error("Unresolved compilation problems: \n\tThe declared package \"com.McAffinity.KoTH.Listeners\" does not match the expected package \"src.com.McAffinity.KoTH.Listeners\"\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import com cannot be resolved\n\tListener cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tEventHandler cannot be resolved to a type\n\tPlayerJoinEvent cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tString cannot be resolved\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n");
	}

	/**
	 * Bukkit's EventHandler annotation marks this as a handler for PlayerJoinEvent, which Bukkit
	 * fires when a player joins the server.
	 */
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		// Throws on every call without reading the event, so nothing about the joining player,
		// such as the join message, is changed here. Because Error is not an Exception, catch
		// blocks for Exception do not intercept it.
		throw new Error("Unresolved compilation problems: \n\tEventHandler cannot be resolved to a type\n\tPlayerJoinEvent cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tString cannot be resolved\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n");
	}
}
