/*
 * Makes explosions throw debris. For every destroyed block not in disallowedBlocks, a falling
 * block of the same type and data is spawned in its place, launched straight up and tagged with
 * "KoTH" metadata. When a tagged falling block would turn into a solid block, the change is
 * cancelled. A step-sound effect for that material is played and the entity is removed, so the
 * debris never lands as real blocks.
 */
package src.com.McAffinity.KoTH.Listeners;

import java.util.ArrayList;
import org.bukkit.block.Block;
import org.bukkit.Effect;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.EventHandler;
import org.bukkit.entity.FallingBlock;
import org.bukkit.metadata.FixedMetadataValue;
import unnamed.KoTH;
import org.bukkit.event.Listener;
import org.bukkit.Material;
import org.bukkit.util.Vector;

public class ExplodeListener implements Listener{
	
	@SuppressWarnings("unused")
	private KoTH plugin;

	
	public ExplodeListener(KoTH plugin){
		
	      this.plugin = plugin;
	}
	
	
	
	    /**
	     * The list is static but filled by the instance initializer below, so it stays empty until
	     * a listener has been constructed.
	     */
	    public static ArrayList<Material> disallowedBlocks = new ArrayList<Material>();
	    {
	        disallowedBlocks.add(Material.TNT);
	        disallowedBlocks.add(Material.FURNACE);
	        disallowedBlocks.add(Material.BURNING_FURNACE);
	        disallowedBlocks.add(Material.DRAGON_EGG);
	        disallowedBlocks.add(Material.ENDER_CHEST);
	    }
	    
	    @EventHandler
	    public void onEntityExplode(EntityExplodeEvent event) {
	        // Destroyed blocks are thrown up as marked falling blocks
	        for(Block b : event.blockList()) {
	            // For example, a TNT block caught in a blast is destroyed without any debris.
	            if(disallowedBlocks.contains(b.getType()))
	                continue;
	            @SuppressWarnings("deprecation")
	            FallingBlock falling = b.getWorld().spawnFallingBlock(b.getLocation(), b.getType(), b.getData());
	            // 0.5 on the y axis with no x or z gives a vertical hop.
	            Vector velocity = new Vector(0, 0.5, 0);
	            falling.setVelocity(velocity);
	            // The metadata is registered through KoTH.getPlugin rather than the stored field.
	            // The handler below only reacts to entities that carry this key.
	            falling.setMetadata("KoTH", new FixedMetadataValue(KoTH.getPlugin(KoTH.class), true));
	        }
	    }
	    
	    @EventHandler
	    public void onEntityChangeBlockEvent(EntityChangeBlockEvent event) {
	        // Marked falling blocks vanish with a break effect instead of landing
	        if(event.getTo() == Material.AIR || !event.getEntity().hasMetadata("KoTH"))
	            return;
	        // STEP_SOUND takes the material the block would have become, so the effect matches the
	        // debris.
	        event.getBlock().getLocation().getWorld().playEffect(event.getBlock().getLocation(), Effect.STEP_SOUND, event.getTo());
	        FallingBlock falling = (FallingBlock) event.getEntity();
	        // Cancelling stops the block from being placed, and removing the entity clears the
	        // falling block from the world.
	        event.setCancelled(true);
	        falling.remove();
	    }

	
	
}
