/*
 * Checks what a death does during a game: the broadcast names both players' teams, the victim
 * drops their items where they fell, and they respawn at their team spawn with full health and
 * food. Outside a game a death makes no broadcast, drops nothing and sends the player to the
 * lobby.
 */
package com.sybenix.KoTH;

import org.junit.Test;

/**
 * Dying in and out of a game.
 */
public class DeathTest extends ServerTestBase {

	@Test
	public void deathInAGameNamesTheTeamsDropsAndRespawnsWithTheKit() throws Exception {
		startWithMaps();
		startGame("Ann", "Bob");
		run("click Ann 1", "move Ann 110 64 40");
		// The victim first picks a kit (slot 1 gives the sword) and moves away from the spawn, so
		// the drop and the respawn point can be told apart.
		assertHas(run("die Ann Bob"), "[broadcast] Death> Ann from Team 1 was slain by Bob from Team 2");
		assertHas(run("entities world"), "DROPPED_ITEM at " + at("110 64 40") + " STONE_SWORD x1");
		assertHas(run("where Ann"), at(spawn(1, 1)));
		assertHas(run("health Ann"), "20.0 food 20");
		assertLacks(run("inv Ann"), "STONE_SWORD");
		// The kit comes back one tick after the respawn, not at the moment of death.
		run("tick 1");
		assertHas(run("inv Ann"), "STONE_SWORD x1", "IRON_CHESTPLATE x1");
		assertHas(run("die Bob"), "[broadcast] Death> Bob from Team 2 died");
		run("join Cid");
		// A player who joins during a game is on no team, so the message has no team part.
		assertHas(run("die Cid"), "[broadcast] Death> Cid died");
	}

	@Test
	public void deathOutsideAGameIsSilentDropsNothingAndGoesToTheLobby() throws Exception {
		startWithMaps();
		run("join Ann", "move Ann 5 64 5", "hold Ann PAPER");
		assertLacks(run("die Ann"), "[broadcast]");
		assertLacks(run("entities world"), "DROPPED_ITEM");
		assertHas(run("where Ann"), at(lobby(1)));
		assertHas(run("health Ann"), "20.0");
	}
}
