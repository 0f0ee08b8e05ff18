/*
 * Checks capturing the hill on map 1. A single team standing there recolours the wool around the
 * hill and, after about thirty seconds of holding it, wins. The losers go to the next lobby at
 * once and the winners later, and then everyone is kicked. A second team on the hill, or the
 * holders leaving, stops the capture and resets the sidebar.
 */
package com.sybenix.KoTH;

import org.junit.Test;

/**
 * Taking the hill and winning by holding it.
 */
public class HillTest extends ServerTestBase {

	/**
	 * The block just under the hill point, hill(1) at 100 64 0.
	 */
	private static final String WOOL = "setblock 100 63 0 WOOL";
	private static final String LOOK = "block 100 63 0";
	/**
	 * A block four out on x and z and four up; its recolouring shows that the whole region around
	 * the hill is recoloured, not just the centre.
	 */
	private static final String EDGE = "104 68 4";

	@Test
	public void aTeamAloneOnTheHillTakesItAndWinsAfterThirtySeconds() throws Exception {
		startWithMaps();
		startGame("Ann", "Bob");
		run(WOOL, "setblock " + EDGE + " WOOL", "move Ann " + hill(1));
		// The first move only places the player; the broadcast comes on a second move while
		// already on the hill.
		assertHas(run("move Ann " + hill(1)), "[broadcast] Hill> The Hill is being taken by Team 1");
		assertHas(run(LOOK, "block " + EDGE), "] WOOL:14\n[block world 104.0 68.0 4.0] WOOL:14");
		run("tick 45");
		assertHas(run("board Ann"), "2 Team 1");
		// 45 + 560 = 605 ticks and no win yet; 20 more makes 625 ticks, just past 600, which at 20
		// ticks a second is thirty seconds.
		String out = run("tick 560");
		assertLacks(out, "has won");
		out = run("tick 20");
		assertHas(out, "[broadcast] KoTH > Team 1 has won this match of KoTH!",
				"[broadcast] KoTH > Server will restart in 15 seconds. . .");
		// On the win the wool goes back to plain wool with no data value.
		assertHas(run(LOOK), "] WOOL");
		assertLacks(run(LOOK), "WOOL:");
		// The firework appears at map 1's team 2 spawn point.
		assertHas(run("entities world"), "FIREWORK at " + at(spawn(1, 2)) + " power 2 [BALL_LARGE [RED] fading [RED]]");
		// The losing player goes to the lobby at once, while the winner stays on the hill for
		// another 140 ticks.
		assertHas(run("where Bob"), at(lobby(2)));
		assertHas(run("where Ann"), at(hill(1)));
		run("tick 140");
		assertHas(run("where Ann"), at(lobby(2)));
		assertHas(run("board Ann"), "Waiting for Players");
		// 162 more ticks kick everyone and send console commands that no plug-in here handles, so
		// they are only reported.
		assertHas(run("tick 162"), "[kick Ann] Rejoin the server!", "[kick Bob] Rejoin the server!",
				"[console] not run, no plug-in here handles it: mv delete ActualWorld",
				"[console] not run, no plug-in here handles it: mvconfirm",
				"[console] not run, no plug-in here handles it: mv clone world ActualWorld");
	}

	@Test
	public void aSecondTeamOnTheHillContestsIt() throws Exception {
		startWithMaps();
		startGame("Ann", "Bob");
		// 101 64 0 lies within the hill area, so the second team is on the hill too.
		run(WOOL, "move Ann " + hill(1), "move Ann " + hill(1), "move Bob 101 64 0");
		String out = run("move Ann " + hill(1), "move Bob 101 64 0", "tick 25");
		assertHas(out, "The Hill is no longer being taken");
		assertLacks(out, "being taken by");
		assertLacks(run(LOOK), "WOOL:");
		assertHas(run("board Ann"), "100 Not Captured");
		// With both teams still there, staying on the hill for 700 more ticks neither captures it
		// nor wins.
		assertLacks(run("move Ann " + hill(1), "tick 700"), "being taken by", "has won");
	}

	@Test
	public void leavingTheHillResetsIt() throws Exception {
		startWithMaps();
		startGame("Ann", "Bob");
		// Thirty ticks into the capture the player walks away to 100 64 20, off the hill.
		run(WOOL, "move Ann " + hill(1), "move Ann " + hill(1), "tick 30", "move Ann 100 64 20");
		run("move Ann 100 64 20");
		assertLacks(run(LOOK), "WOOL:");
		// The wool resets at once, but the "no longer being taken" broadcast only comes within the
		// next 20 ticks.
		assertHas(run("tick 20"), "[broadcast] Hill> The Hill is no longer being taken");
		assertHas(run("tick 5", "board Ann"), "100 Not Captured");
		assertLacks(run("tick 700"), "has won");
	}
}
