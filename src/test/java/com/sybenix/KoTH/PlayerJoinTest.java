/*
 * Checks the join message and lobby placement, spectating when a game is running, and the
 * autostart countdown. Eight players set off a 30-second countdown that starts the game. A later
 * round counts down in full again, and a player leaving cancels it.
 */
package com.sybenix.KoTH;

import org.junit.Test;

/**
 * A player joining, and the autostart countdown it can set off.
 */
public class PlayerJoinTest extends ServerTestBase {

	/**
	 * Eight matches the default PlayerAmountForCountdown, so the last of these joins reaches the
	 * autostart threshold.
	 */
	private void joinEight() {
		for (int i = 1; i <= 8; i++) {
			run("join P" + i);
		}
	}

	@Test
	public void joiningPlayerIsWelcomedAndSentToTheLobby() throws Exception {
		startWithMaps();
		String out = run("join Ann");
		assertHas(out, "[broadcast] Join> Ann", "[Ann] KoTH > Welcome to KoTH, coded by MapleStudio",
				"[Ann] KoTH > There is currently no game in progress!");
		assertHas(run("where Ann"), at(lobby(1)));
		// "16 1" is one player online and "13 7" is 8 - 1 players still needed.
		assertHas(run("board Ann"), "Waiting for Players", "16 1", "13 7");
	}

	@Test
	public void playerJoiningDuringAGameSpectates() throws Exception {
		startWithMaps();
		startGame("Ann", "Bob");
		assertHas(run("join Cid"), "[Cid] KoTH > There is currently a game in progress on Map 1!",
				"[Cid] Team> You are now a spectator!");
	}

	@Test
	public void countdownStartsTheGameAndTheNextOneRunsInFull() throws Exception {
		startWithMaps();
		joinEight();
		// The "30 seconds" announcement comes within 600 ticks of the eighth join, but the game
		// does not start yet.
		String out = run("tick 600");
		assertHas(out, "A game will start in 00:00:30!");
		assertLacks(out, "Game has started");
		assertHas(run("board P1"), "Starting in 00:00:30");
		out = run("tick 580");
		assertHas(out, "00:00:15!", "00:00:10!", "00:00:05!", "00:00:01!");
		assertLacks(out, "Game has started");
		// 580 + 20 = 600 ticks after the announcement, which is 30 seconds at 20 ticks a second.
		assertHas(run("tick 20"), "Game has started on Map", "Game has started!");

		run("P1: /EndGame");
		// After a force end, 310 ticks are enough for the kick and the world commands, which close
		// the round.
		assertHas(run("tick 310"), "[kick P8] Rejoin the server!", "mv clone world ActualWorld");
		joinEight();
		out = run("tick 600");
		assertHas(out, "A game will start in 00:00:30!");
		assertLacks(out, "Game has started");
		// The second round again takes a full 600 ticks after its announcement, so no countdown
		// state is left from the first round.
		assertHas(run("tick 600"), "Game has started!");
	}

	@Test
	public void playerLeavingCancelsTheCountdown() throws Exception {
		startWithMaps();
		joinEight();
		// Seven players remain, one below the threshold, so the running countdown stops.
		run("tick 100", "quit P8");
		assertHas(run("tick 20"), "The countdown has been cancelled due to a player leaving. . .");
		assertLacks(run("tick 1200"), "Game has started");
		assertHas(run("board P1"), "Waiting for Players");
	}
}
