/*
 * Declares handlers for Bukkit block place and block break events, with a KoTH reference as the
 * state both handlers would share. As shown, the constructor and both handlers throw
 * java.lang.Error at once with a fixed message. Constructing the class therefore fails before the
 * field is set, and neither handler does any work on or changes its event.
 */
package src.com.McAffinity.KoTH.Listeners;

import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.EventHandler;
import unnamed.KoTH;

public class PlayerBlockListener {

    /**
     * Is the state the two handlers would share, and the constructor parameter of the same type is
     * the only value offered for it. No statement shown writes or reads it.
     */
    private KoTH plugin;

    /**
     * Takes the KoTH instance, but the body throws before any assignment. Every call ends in an
     * Error, and the caller never receives an instance.
     */
    public PlayerBlockListener(KoTH plugin) {
        // Error is unchecked, so the constructor needs no throws clause and callers are not forced
        // to catch it. It propagates straight out of the new PlayerBlockListener(...) expression.
        throw new Error("Unresolved compilation problems: \n\tThe declared package \"com.McAffinity.KoTH.Listeners\" does not match the expected package \"src.com.McAffinity.KoTH.Listeners\"\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import com cannot be resolved\n\tListener cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tEventHandler cannot be resolved to a type\n\tBlockPlaceEvent cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tBlock cannot be resolved to a type\n\tLocation cannot be resolved to a type\n\tLocation cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tEventHandler cannot be resolved to a type\n\tBlockBreakEvent cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tBlock cannot be resolved to a type\n\tLocation cannot be resolved to a type\n\tLocation cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n");
    }

    /**
     * Bukkit picks the event type from the single parameter, so this handler is tied to
     * BlockPlaceEvent, which fires when a player places a block. The annotation sets nothing, so
     * the default priority and ignoreCancelled settings apply.
     */
    @EventHandler
    public void onPlace(final BlockPlaceEvent event) {
        // Thrown before the event is read, so this method neither cancels nor alters the
        // placement. The Error propagates to whatever dispatched the event.
        throw new Error("Unresolved compilation problems: \n\tEventHandler cannot be resolved to a type\n\tBlockPlaceEvent cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tBlock cannot be resolved to a type\n\tLocation cannot be resolved to a type\n\tLocation cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n");
    }

    /**
     * Follows the same pattern for BlockBreakEvent, which fires when a player breaks a block,
     * again with default annotation settings.
     */
    @EventHandler
    public void onBreak(final BlockBreakEvent event) {
        // As in onPlace, the Error comes first, so the break is not cancelled here and the block
        // and its drops are left untouched.
        throw new Error("Unresolved compilation problems: \n\tEventHandler cannot be resolved to a type\n\tBlockBreakEvent cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tBlock cannot be resolved to a type\n\tLocation cannot be resolved to a type\n\tLocation cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n");
    }
}
