/*
 * Guards the arena from block changes. Breaking, placing, burning, fire spread and water flow are
 * cancelled, and explosions have the affected blocks removed from their damage list. Each handler
 * acts only in the world named plugin.arenaName and only for blocks strictly closer to
 * plugin.arena than arenaRadius. Squared distances are compared to avoid a square root. For
 * example, with a radius of 30 the limit is 900, so a block exactly 30 blocks away is not
 * protected.
 */
package src.com.McAffinity.KoTH.Listeners;

import org.bukkit.block.Block;
import org.bukkit.event.block.BlockBreakEvent;
import unnamed.BlockBurnEvent;
import unnamed.BlockFromToEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import unnamed.BlockSpreadEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.EventHandler;
import java.util.Iterator;
import unnamed.KoTH;
import org.bukkit.event.Listener;
import org.bukkit.Material;

public class BlockProtectionListener implements Listener {
    
    private KoTH plugin;
    public BlockProtectionListener(KoTH plugin) {
        this.plugin = plugin;
    }
    
    @EventHandler
    public void onBreak(BlockBreakEvent event) {
        if(event.getBlock().getWorld().getName().equals(plugin.arenaName)) {
            if(event.getBlock().getLocation().distanceSquared(plugin.arena) < plugin.arenaRadius * plugin.arenaRadius)
            event.setCancelled(true);
        }
    }
    
    @EventHandler
    public void onPlace(BlockPlaceEvent event) {
        if(event.getBlock().getWorld().getName().equals(plugin.arenaName)) {
            if(event.getBlock().getLocation().distanceSquared(plugin.arena) < plugin.arenaRadius * plugin.arenaRadius)
            event.setCancelled(true);
        }
    }
    
    @EventHandler
    public void onExplode(EntityExplodeEvent event) {
        if(event.getLocation().getWorld().getName().equals(plugin.arenaName)) {
            // An explicit iterator is needed so blocks can be removed while walking the list. The
            // explosion goes ahead and still destroys the blocks left in it.
            for (Iterator<Block> damaged = event.blockList().iterator(); damaged.hasNext();) {
                Block b = damaged.next();
                if(b.getLocation().distanceSquared(plugin.arena) < plugin.arenaRadius * plugin.arenaRadius)
                    damaged.remove();
            }
        }
    }
    
    @EventHandler
    public void onFireBreak(BlockBurnEvent event){
        if(event.getBlock().getLocation().getWorld().getName().equals(plugin.arenaName)){
            if(event.getBlock().getLocation().distanceSquared(plugin.arena) < plugin.arenaRadius * plugin.arenaRadius)
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onFireSpread(BlockSpreadEvent event){
        // Only spread that would create fire is blocked; other spreading blocks are left alone.
        if(event.getNewState().getType().equals(Material.FIRE)){
            if(event.getBlock().getWorld().getName().equals(plugin.arenaName)){
                if(event.getBlock().getLocation().distanceSquared(plugin.arena) < plugin.arenaRadius * plugin.arenaRadius)
                    event.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onWaterFlow(BlockFromToEvent event){
        // Only water is checked, both flowing and stationary; other liquids flow normally.
        if(event.getBlock().getType().equals(Material.WATER) || event.getBlock().getType().equals(Material.STATIONARY_WATER)){            
            if(event.getBlock().getWorld().getName().equals(plugin.arenaName)){
                if(event.getBlock().getLocation().distanceSquared(plugin.arena) < plugin.arenaRadius * plugin.arenaRadius)
                    event.setCancelled(true);
            }
        }
    }
    
}
