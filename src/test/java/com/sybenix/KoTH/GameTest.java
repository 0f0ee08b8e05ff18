/*
 * Checks /Start and /EndGame. A start clears dropped items, gives each team member the kit menu
 * and tracker, sends them to their spawn on the voted map and shows the map on the sidebar. Force
 * ending broadcasts it, then moves everyone to the next map's lobby.
 */
package com.sybenix.KoTH;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Starting and force-ending a game.
 */
public class GameTest extends ServerTestBase {

	@Test
	public void startPreparesThePlayersOnTheVotedMap() throws Exception {
		startWithMaps();
		// The item is dropped before the start so the test can show that the start removes it.
		run("join Ann op", "join Bob", "hold Ann PAPER", "drop Ann");
		assertHas(run("entities world"), "DROPPED_ITEM");
		// The first player to join goes to team 1 and the second to team 2; the single vote makes
		// map 2 the map.
		String out = run("Ann: /Vote 2", "/Start");
		assertHas(out, "[broadcast] KoTH > Game has started on Map 2!", "[Ann] Team> Joining Team 1. . .",
				"[Bob] Team> Joining Team 2. . .");
		assertLacks(run("entities world"), "DROPPED_ITEM");
		assertHas(run("inv Ann"), "open: Select Your Kit", "COMPASS x1 \"Hill Tracker 2.0\"");
		assertHas(run("where Bob"), at(spawn(2, 2)));
		assertHas(run("board Ann"), "KoTH || Map 2", "100 Not Captured");
	}

	@Test
	public void fewerThanTwoPlayersStartNothing() throws Exception {
		startWithMaps();
		run("join Ann");
		// With one player /Start prints nothing and leaves the waiting sidebar in place.
		assertEquals("", run("/Start"));
		assertHas(run("board Ann"), "Waiting for Players");
	}

	@Test
	public void startRandomDealsTheTeamsAnew() throws Exception {
		startWithMaps();
		run("join Ann", "join Bob", "Ann: /Join 1", "Bob: /Join 1", "Ann: /Vote 1");
		// Both asked for team 1, yet the second player ends at the team 2 spawn, so "Random"
		// ignores the teams they chose.
		run("/Start Random");
		assertHas(run("where Bob"), at(spawn(1, 2)));
	}

	@Test
	public void endGameForceEndsAndSendsEveryoneToTheNextLobby() throws Exception {
		startWithMaps();
		startGame("Ann", "Bob");
		assertHas(run("Ann: /EndGame"), "[Ann] KoTH > Force ending the current game!",
				"[broadcast] KoTH > This match of KoTH has been force stopped!",
				"[broadcast] KoTH > Server will restart in 15 seconds. . .");
		run("tick 1");
		// The map 1 game ends, so players are sent to the map 2 lobby, not map 1's.
		assertHas(run("where Ann"), at(lobby(2)));
		assertHas(run("board Ann"), "Waiting for Players");
		// After the force end no game is in progress, so a second /EndGame only says so.
		assertHas(run("Ann: /EndGame"), "[Ann] KoTH > There is currently no game in progress!");
	}
}
