/*
 * Checks that leaving the server is announced and removes the player from their team, and that a
 * team losing its last member is out, which gives the win to the team left.
 */
package com.sybenix.KoTH;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A player leaving the server.
 */
public class PlayerQuitTest extends ServerTestBase {

	@Test
	public void quitAnnouncesAndLeavesTheTeam() throws Exception {
		start();
		run("join Ann", "join Bob", "Ann: /Join 1");
		assertHas(run("quit Ann"), "[broadcast] Quit> Ann");
		// Reads the plug-in's own list, which a quit must empty, not just the message.
		assertEquals(0, KoTH.getInstance().Team1.size());
	}

	@Test
	public void theLastPlayerOfATeamLeavingEndsTheGame() throws Exception {
		startWithMaps();
		startGame("Ann", "Bob");
		assertHas(run("quit Ann"), "[broadcast] Team> Team 1 is now out of the game!",
				"[broadcast] KoTH > Team 2 has won this match of KoTH!");
	}
}
