/*
 * Checks that exploding blocks leave no item drops and are thrown instead as falling blocks. On
 * the next tick each one plays a step sound, and its landing is cancelled, so the world keeps air
 * where it was.
 */
package com.sybenix.KoTH;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Explosions throw their blocks as falling blocks that never land.
 */
public class ExplodeTest extends ServerTestBase {

	@Test
	public void explodedBlocksDropNothingAndFlyOffWithoutLanding() throws Exception {
		start();
		run("setblock 10 64 10 STONE", "setblock 12 64 10 WOOL:14", "setblock 10 65 10 BEDROCK", "setblock 10 63 10 PISTON_BASE");
		assertHas(run("explode 10 64 10 2"), "[event] EntityExplodeEvent not cancelled");
		String out = run("entities world");
		assertHas(out, "FALLING_BLOCK at world 10.0 64.0 10.0 STONE moving 0.0,1.04", "FALLING_BLOCK at world 12.0 64.0 10.0 WOOL moving 0.16");
		// Bedrock and the piston inside the blast are not thrown.
		assertLacks(out, "DROPPED_ITEM", "BEDROCK", "PISTON");
		assertHas(run("block 10 64 10"), "AIR");
		out = run("tick 1");
		// Landing fires EntityChangeBlockEvent, which is cancelled, so no block is put back.
		assertHas(out, "[effect] STEP_SOUND STONE at world 10.0 64.0 10.0", "[effect] STEP_SOUND WOOL",
				"[event] EntityChangeBlockEvent cancelled");
		assertLacks(out, "EntityChangeBlockEvent not cancelled");
		assertEquals("", run("entities world"));
		assertHas(run("block 10 64 10"), "AIR");
	}

	@Test
	public void anExplosionWithNoBlocksDoesNothing() throws Exception {
		start();
		// Exact equality shows that the event line is the only output: no entities and nothing
		// printed on the later ticks.
		assertEquals("[event] EntityExplodeEvent not cancelled\n", run("explode 50 64 50 3", "tick 2", "entities world"));
	}
}
