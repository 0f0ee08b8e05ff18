package src.com.McAffinity.KoTH.Listeners;

import unnamed.KoTH;
import unnamed.PlayerDeathEvent;

/**
 * Listener for player death events. Every construction attempt throws, so onDeath is never reached
 * through an instance of this class.
 */
public class PlayerDeathListener {

    /**
     * Never assigned, because the constructor throws before any field could be set.
     */
    private KoTH plugin;

    public PlayerDeathListener(KoTH plugin) {
        // java.lang.Error is not caught by catch (Exception e). Code that builds this listener
        // inside such a block still stops at this line.
        throw new Error("Unresolved compilation problems: \n\tThe declared package \"com.McAffinity.KoTH.Listeners\" does not match the expected package \"src.com.McAffinity.KoTH.Listeners\"\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import com cannot be resolved\n\tListener cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tEventHandler cannot be resolved to a type\n\tThe attribute priority is undefined for the annotation type EventHandler\n\tEventPriority cannot be resolved to a variable\n\tPlayerDeathEvent cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tString cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tString cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tString cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tString cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tChatColor cannot be resolved to a variable\n\tChatColor cannot be resolved to a variable\n\tPlayer cannot be resolved to a type\n\tBukkit cannot be resolved\n\tKoTH cannot be resolved to a type\n\tString cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tString cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tString cannot be resolved to a type\n\tChatColor cannot be resolved to a variable\n\tChatColor cannot be resolved to a variable\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tPotionEffect cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tRunnable cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tPotionEffect cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tRunnable cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n");
    }

    /**
     * Always throws Error whatever the event holds, null included, and reads nothing from the
     * event first.
     */
    public void onDeath(final PlayerDeathEvent event) {
        throw new Error("Unresolved compilation problems: \n\tEventHandler cannot be resolved to a type\n\tThe attribute priority is undefined for the annotation type EventHandler\n\tEventPriority cannot be resolved to a variable\n\tPlayerDeathEvent cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tString cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tString cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tString cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tString cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tChatColor cannot be resolved to a variable\n\tChatColor cannot be resolved to a variable\n\tPlayer cannot be resolved to a type\n\tBukkit cannot be resolved\n\tKoTH cannot be resolved to a type\n\tString cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tString cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tString cannot be resolved to a type\n\tChatColor cannot be resolved to a variable\n\tChatColor cannot be resolved to a variable\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tPotionEffect cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tRunnable cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tPotionEffect cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tRunnable cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n");
    }
}
