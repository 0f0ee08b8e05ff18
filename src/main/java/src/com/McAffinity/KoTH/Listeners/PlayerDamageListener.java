/*
 * Declares Bukkit damage handlers for two cases, one for damage one entity deals to another and
 * one for entity damage from any cause, with a KoTH reference as the state both would share.
 * EntityDamageByEntityEvent extends EntityDamageEvent, so a single hit can reach both handler
 * types. As shown, the constructor and both handlers throw java.lang.Error at once with a fixed
 * message. No instance is ever built, and this class changes or cancels no event.
 */
package src.com.McAffinity.KoTH.Listeners;

import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.EventHandler;
import unnamed.KoTH;

public class PlayerDamageListener {

    /**
     * Is the state both handlers would share, and nothing shown assigns or reads it.
     */
    private KoTH plugin;

    /**
     * Accepts the KoTH instance but throws before storing it. The plugin field is never written,
     * and any new PlayerDamageListener(...) expression ends in an Error.
     */
    public PlayerDamageListener(KoTH plugin) {
        // Because Error is unchecked, the constructor declares no throws clause and callers are
        // not forced to catch it.
        throw new Error("Unresolved compilation problems: \n\tThe declared package \"com.McAffinity.KoTH.Listeners\" does not match the expected package \"src.com.McAffinity.KoTH.Listeners\"\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import com cannot be resolved\n\tListener cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tEventHandler cannot be resolved to a type\n\tEntityDamageByEntityEvent cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tArrow cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tArrow cannot be resolved to a type\n\tArrow cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tThrownPotion cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tThrownPotion cannot be resolved to a type\n\tThrownPotion cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tEventHandler cannot be resolved to a type\n\tEntityDamageEvent cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n");
    }

    /**
     * Is bound to EntityDamageByEntityEvent through its parameter type. getDamager() on this event
     * returns the entity that directly dealt the damage, which for a ranged hit is the projectile
     * rather than its shooter.
     */
    @EventHandler
    public void onHit(final EntityDamageByEntityEvent event) {
        // Thrown before getDamager() or getEntity() is read, so the damage amount stays as the
        // event carries it and the event is not cancelled here.
        throw new Error("Unresolved compilation problems: \n\tEventHandler cannot be resolved to a type\n\tEntityDamageByEntityEvent cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tArrow cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tArrow cannot be resolved to a type\n\tArrow cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tThrownPotion cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tThrownPotion cannot be resolved to a type\n\tThrownPotion cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n");
    }

    /**
     * Is bound to EntityDamageEvent, which fires for damage from any cause, including falls, fire
     * and entity attacks. getCause() tells these apart.
     */
    @EventHandler
    public void onDamage(final EntityDamageEvent event) {
        // Throws the Error at once, so no cause is checked and this method leaves the damage
        // unchanged.
        throw new Error("Unresolved compilation problems: \n\tEventHandler cannot be resolved to a type\n\tEntityDamageEvent cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n");
    }
}
