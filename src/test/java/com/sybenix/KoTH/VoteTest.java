/*
 * Checks /Vote. Without a number it lists the maps; each player counts once, and voting again
 * moves that vote. An unknown map number changes nothing. /Start plays the map with the most
 * votes, or a random map from 1 to 4 when nobody voted.
 */
package com.sybenix.KoTH;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Voting for the map.
 */
public class VoteTest extends ServerTestBase {

	@Test
	public void voteWithoutArgumentListsTheMaps() throws Exception {
		start();
		run("join Ann");
		assertHas(run("Ann: /Vote"), "[Ann] KoTH > Do /vote <Map #>", "[Ann] KoTH > 1 - Map 1 by Admin",
				"[Ann] KoTH > 4 - Map 4 by Admin");
	}

	@Test
	public void eachPlayerCountsOnceAndTheMostVotedMapIsPlayed() throws Exception {
		startWithMaps();
		run("join Ann", "join Bob", "join Cid");
		assertHas(run("Ann: /Vote 2"), "[Ann] KoTH > Voting for 2. . .");
		assertHas(run("board Ann"), "1 Map 2");
		run("Ann: /Vote 3");
		// Voting again moves the player's single vote from map 2 to map 3.
		assertHas(run("board Ann"), "1 Map 3", "0 Map 2");
		run("Bob: /Vote 3", "Cid: /Vote 1");
		assertHas(run("board Ann"), "2 Map 3", "1 Map 1");
		// Map 7 does not exist: there is no reply and Cid's vote for map 1 stands.
		assertEquals("", run("Cid: /Vote 7"));
		assertHas(run("board Ann"), "1 Map 1");
		assertHas(run("/Start"), "Game has started on Map 3!");
	}

	@Test
	public void withoutVotesARandomMapIsPlayed() throws Exception {
		startWithMaps();
		run("join Ann", "join Bob");
		// The map is random, so the test only checks that it is one of 1 to 4.
		assertTrue(run("/Start").matches("(?s).*Game has started on Map [1-4]!.*"));
	}
}
