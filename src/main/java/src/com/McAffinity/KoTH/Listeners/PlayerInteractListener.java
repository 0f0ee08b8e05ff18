/*
 * Defines a listener for player clicks and entity interactions whose constructor and each of its
 * three handlers throw java.lang.Error on entry, so none of them ever returns normally. Because
 * the constructor always throws, no instance is produced, and the instance handlers cannot be
 * reached through ordinary calls. The KoTH field is never assigned by the shown code. The three
 * handlers share no state and need no call order.
 */
package src.com.McAffinity.KoTH.Listeners;

import org.bukkit.event.EventHandler;
import unnamed.KoTH;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerInteractListener {
	/**
	 * Per-instance KoTH reference for the handlers; no shown statement writes it, so it keeps its
	 * default null.
	 */
	private KoTH plugin;
	
	/**
	 * Takes the KoTH instance but never stores it, because the body throws before any assignment,
	 * so a caller that constructs this class gets the Error instead of an object.
	 */
	public PlayerInteractListener(KoTH instance) {
		// Error is unchecked and is not a subclass of Exception, so a catch (Exception e) around
		// construction or registration will not stop it; it propagates until something catches
		// Error or Throwable. The message is a fixed literal that does not depend on the argument,
		// so passing null changes nothing.
		throw new Error("Unresolved compilation problems: \n\tThe declared package \"com.McAffinity.KoTH.Listeners\" does not match the expected package \"src.com.McAffinity.KoTH.Listeners\"\n\tThe import com cannot be resolved\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import com cannot be resolved\n\tThe import org cannot be resolved\n\tThe import java.util cannot be resolved\n\tListener cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tEventHandler cannot be resolved to a type\n\tPlayerInteractEvent cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tAction cannot be resolved to a variable\n\tAction cannot be resolved to a variable\n\tKoTH cannot be resolved to a type\n\tMaterial cannot be resolved to a variable\n\tKoTH cannot be resolved to a type\n\tEventHandler cannot be resolved to a type\n\tPlayerInteractEvent cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tAction cannot be resolved to a variable\n\tAction cannot be resolved to a variable\n\tMaterial cannot be resolved to a variable\n\tHorse cannot be resolved to a type\n\tHorse cannot be resolved to a type\n\tHorse cannot be resolved to a type\n\tHorse cannot be resolved to a variable\n\tMaterial cannot be resolved to a variable\n\tItemStack cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tMaterial cannot be resolved to a variable\n\tItemStack cannot be resolved to a type\n\tLocation cannot be resolved to a type\n\tFireball cannot be resolved to a type\n\tFireball cannot be resolved to a type\n\tFireball cannot be resolved to a type\n\tEventHandler cannot be resolved to a type\n\tPlayerInteractEntityEvent cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tEntity cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tMaterial cannot be resolved to a variable\n");
	}
	
	/**
	 * Bukkit's EventHandler annotation marks this method for event dispatch; it takes a
	 * PlayerInteractEvent, which Bukkit fires when a player clicks with a hand, including clicks
	 * on air or on a block.
	 */
	@EventHandler
	public void onEmeraldClick(PlayerInteractEvent event) {
		// Throws on every call, whatever the event holds, so this method neither changes nor
		// cancels the event.
		throw new Error("Unresolved compilation problems: \n\tEventHandler cannot be resolved to a type\n\tPlayerInteractEvent cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tAction cannot be resolved to a variable\n\tAction cannot be resolved to a variable\n\tKoTH cannot be resolved to a type\n\tMaterial cannot be resolved to a variable\n\tKoTH cannot be resolved to a type\n");
	}
	/**
	 * Handles the same PlayerInteractEvent type as onEmeraldClick; the two share no fields and
	 * each throws on its own, so their relative order has no effect.
	 */
	@EventHandler
	public void onInteract(PlayerInteractEvent event) {
		// Throws unconditionally and never reads the event argument, so a null event yields this
		// same Error rather than a NullPointerException.
		throw new Error("Unresolved compilation problems: \n\tEventHandler cannot be resolved to a type\n\tPlayerInteractEvent cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tAction cannot be resolved to a variable\n\tAction cannot be resolved to a variable\n\tMaterial cannot be resolved to a variable\n\tHorse cannot be resolved to a type\n\tHorse cannot be resolved to a type\n\tHorse cannot be resolved to a type\n\tHorse cannot be resolved to a variable\n\tMaterial cannot be resolved to a variable\n\tItemStack cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tMaterial cannot be resolved to a variable\n\tItemStack cannot be resolved to a type\n\tLocation cannot be resolved to a type\n\tFireball cannot be resolved to a type\n\tFireball cannot be resolved to a type\n\tFireball cannot be resolved to a type\n");
	}
	/**
	 * Receives PlayerInteractEntityEvent, which Bukkit fires when a player right-clicks an entity,
	 * rather than the block or air clicks that the two handlers above take.
	 */
	@EventHandler
	public void onInteractWPlayer(PlayerInteractEntityEvent event) {
		// Like its siblings, it throws before touching the event, so neither the clicked entity
		// nor the player is ever read here.
		throw new Error("Unresolved compilation problems: \n\tEventHandler cannot be resolved to a type\n\tPlayerInteractEntityEvent cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tEntity cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tMaterial cannot be resolved to a variable\n");
	}
}
