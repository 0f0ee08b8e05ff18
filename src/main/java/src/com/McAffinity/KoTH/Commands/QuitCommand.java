/*
 * Declares a handler for the quit command, whose constructor and onCommand both throw an Error
 * unconditionally. No player state is read or changed.
 */
package src.com.McAffinity.KoTH.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import unnamed.KoTH;

/**
 * Has no declared supertype.
 */
public class QuitCommand  {

    /**
     * Stays unassigned, since construction always fails first.
     */
    private KoTH plugin;

    /**
     * Throws an Error on every call, so no QuitCommand exists and the plugin instance is
     * discarded.
     */
    public QuitCommand(KoTH instance) {
        throw new Error("Unresolved compilation problems: \n\tThe declared package \"com.McAffinity.KoTH.Commands\" does not match the expected package \"src.com.McAffinity.KoTH.Commands\"\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import com cannot be resolved\n\tCommandExecutor cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tCommandSender cannot be resolved to a type\n\tCommand cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n");
    }

    /**
     * Reads none of its four parameters and throws an Error each time, never producing a return
     * value.
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        throw new Error("Unresolved compilation problems: \n\tCommandSender cannot be resolved to a type\n\tCommand cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n\tKoTH cannot be resolved to a type\n");
    }
}
