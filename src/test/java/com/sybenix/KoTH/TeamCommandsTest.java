/*
 * Checks /Join and /Quit. Without a number the smallest team is chosen; a team holds at most
 * three; when all four teams fill the game starts. A team that loses its last member is out, and
 * the one team left wins.
 */
package com.sybenix.KoTH;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Joining and leaving teams.
 */
public class TeamCommandsTest extends ServerTestBase {

	@Test
	public void joinPicksTheSmallestTeamOrTheOneAsked() throws Exception {
		start();
		run("join Ann", "join Bob", "join Cid", "join Dan");
		// Team sizes 1:0, 2:0, 3:0, 4:0 give team 1; then 1:1 makes team 2 the smallest.
		assertHas(run("Ann: /Join"), "[Ann] Team> Joining Team 1. . .");
		assertHas(run("Bob: /Join"), "[Bob] Team> Joining Team 2. . .");
		assertHas(run("Cid: /Join 2"), "[Cid] Team> Joining Team 2. . .");
		// Switching teams first leaves the old one.
		assertHas(run("Cid: /Join 4"), "[Cid] Team> Leaving Team 2. . .", "[Cid] Team> Joining Team 4. . .");
		// Sizes are now 1:1, 2:1, 3:0, 4:1, so team 3 is the smallest.
		assertHas(run("Dan: /Join"), "[Dan] Team> Joining Team 3. . .");
		assertHas(run("Dan: /Join 9"), "[Dan] Team not found!");
		// Two numbers are too many.
		assertHas(run("Dan: /Join 1 2"), "[Dan] Review Your Arguments!");
		assertHas(run("/Join"), "[console] This is a player command!");
	}

	@Test
	public void aFullTeamTakesNoMore() throws Exception {
		start();
		for (String p : new String[] { "A", "B", "C", "D" }) {
			run("join " + p, p + ": /Join 3");
		}
		// A, B and C fill team 3, so D is refused both in the loop and here.
		assertHas(run("D: /Join 3"), "[D] Team> Sorry, teams are full. . .");
	}

	@Test
	public void theJoinThatFillsAllFourTeamsStartsTheGame() throws Exception {
		startWithMaps();
		for (int i = 1; i <= 11; i++) {
			assertLacks(run("join P" + i, "P" + i + ": /Join"), "Game has started");
		}
		// The twelfth player fills the last of the four teams of three, and that join starts the
		// game.
		assertHas(run("join P12", "P12: /Join"), "Game has started on Map");
		assertHas(run("join Late", "Late: /Join"), "[Late] You can not join when there is a game in progress!");
	}

	@Test
	public void quitLeavesTheTeam() throws Exception {
		start();
		run("join Ann", "join Bob", "Ann: /Join 1");
		assertHas(run("Ann: /Quit"), "[Ann] Team> Quitting Team 1. . .");
		assertEquals(0, KoTH.getInstance().Team1.size());
		// A player on no team gets no reply at all.
		assertEquals("", run("Bob: /Quit"));
	}

	@Test
	public void theLastMemberQuittingPutsTheTeamOutAndTheLastTeamWins() throws Exception {
		startWithMaps();
		run("join Ann", "join Bob", "join Cid", "Ann: /Join 1", "Bob: /Join 1", "Cid: /Join 2", "/Start");
		// Bob leaving still leaves Ann on team 1, so the team stays in.
		assertLacks(run("Bob: /Quit"), "out of the game");
		assertHas(run("Ann: /Quit"), "[broadcast] Team> Team 1 is now out of the game!",
				"[broadcast] KoTH > Team 2 has won this match of KoTH!");
	}
}
