/*
 * Turns the blocks caught in each non-cancelled explosion into flying falling blocks that drop no
 * items, then stops those falling blocks from landing as real blocks. onEntityExplode spawns the
 * falling blocks and tags each one with "ExplosionBlock" metadata. onEntityChangeBlockEvent looks
 * for that tag when a falling block tries to become a block, cancels the placement and plays a
 * step-sound effect instead. The static disallowedBlocks list is shared by every instance and
 * decides which materials are skipped.
 */
package com.sybenix.KoTH.Listeners;

import com.sybenix.KoTH.KoTH;

import java.util.ArrayList;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.FallingBlock;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.util.Vector;

public class ExplodeListener implements Listener {
	
	private KoTH plugin;
	
	
	public ExplodeListener(KoTH koth) {
		this.plugin = koth;
	}
	
	/**
	 * Checked with contains for each exploded block; blocks of these types get no falling-block
	 * copy.
	 */
	public static ArrayList<Material> disallowedBlocks = new ArrayList<Material>();
	
	static {
		disallowedBlocks.add(Material.BEDROCK);
		disallowedBlocks.add(Material.PISTON_BASE);
		disallowedBlocks.add(Material.PISTON_EXTENSION);
		disallowedBlocks.add(Material.PISTON_MOVING_PIECE);
		disallowedBlocks.add(Material.PISTON_STICKY_BASE);
	}
	
	@EventHandler
	public void onEntityExplode(EntityExplodeEvent event) {
		
		if (!event.isCancelled() && !event.blockList().isEmpty()) {
			
			// A yield of 0 means the exploded blocks drop no items, because they are thrown as
			// falling blocks instead.
			event.setYield(0);
			
			double x = 0, y = 0, z = 0;
			
			for (int i = 0; i < event.blockList().size(); i++) {
				
				Block explodedBlock = event.blockList().get(i);
				
				if (!disallowedBlocks.contains(explodedBlock.getType())) {
					
					// The velocity is built from the offset from the explosion centre, lifted by
					// 1.3. For example, a block 2 east of the centre and level with it gives (2,
					// 1.3, 0), which is scaled to (0.16, 1.04, 0), so it flies mostly upward.
					x = explodedBlock.getLocation().getX() - event.getLocation().getX();
					y = explodedBlock.getLocation().getY() - event.getLocation().getY() + 1.3;
					z = explodedBlock.getLocation().getZ() - event.getLocation().getZ();
					
					FallingBlock fb = event.getLocation().getWorld().spawnFallingBlock(explodedBlock.getLocation(), 
							explodedBlock.getType(), explodedBlock.getData());
					// If the falling block breaks instead of landing, no item is dropped.
					fb.setDropItem(false);
					
					
					fb.setVelocity(new Vector(x, y, z).multiply(new Vector(0.08, 0.8, 0.08)));
					
					// The tag is how onEntityChangeBlockEvent later tells these blocks apart from
					// sand or gravel falling on its own.
					fb.setMetadata("ExplosionBlock", new FixedMetadataValue(KoTH.getInstance(), null));
				}
			}
		}
	}
	
	@EventHandler
	public void onEntityChangeBlockEvent(EntityChangeBlockEvent event) {
		
		// Changes into AIR are let through; only a change into a real block, such as a landing, is
		// checked.
		if (event.getTo() == Material.AIR)
			return;
		
		if (event.getEntity().hasMetadata("ExplosionBlock")) {
			
			// The cast is safe only because the tag is set on FallingBlocks alone.
			event.setCancelled(true);
			event.getEntity().getWorld().playEffect(event.getEntity().getLocation(),
					Effect.STEP_SOUND, ((FallingBlock) event.getEntity()).getMaterial());
		}
	} 
}
