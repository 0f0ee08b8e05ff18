/*
 * Checks which damage, block, interact and item events are cancelled. Teammates, spectators and
 * players at their own spawn can't be hurt; building is barred around the played hill and the
 * spawns. Out of a game only an op may build or interact, and drop or pick up items.
 */
package com.sybenix.KoTH;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Damage, block, interaction and item rules, by team and place, in and out of a game.
 */
public class RulesTest extends ServerTestBase {

	/**
	 * The output prints the event name followed by one of these two endings.
	 */
	private static final String ALLOWED = "Event not cancelled\n";
	private static final String CANCELLED = "Event cancelled\n";

	/**
	 * A game on map 1: Ann and Cid on team 1, Bob on team 2, all away from the spawns; Dan, who
	 * joins late, on no team.
	 */
	private void game() throws Exception {
		startWithMaps();
		run("join Ann", "join Bob", "join Cid", "Ann: /Join 1", "Bob: /Join 2", "Cid: /Join 1", "Ann: /Vote 1", "/Start");
		// All three start away from the spawns, and Dan, joining after the start, is on no team.
		run("move Ann 110 64 40", "move Bob 111 64 40", "move Cid 112 64 40", "join Dan", "move Dan 113 64 40");
	}

	@Test
	public void damageRules() throws Exception {
		game();
		// Exact equality shows that a single event line is printed.
		assertEquals("[event] EntityDamageByEntity" + ALLOWED, run("hit Bob Ann"));
		// Full health is 20, so one hit took 2.
		assertHas(run("health Bob"), "18.0");
		assertHas(run("hit Cid Ann"), CANCELLED);
		assertHas(run("hit Bob Ann arrow"), ALLOWED);
		assertHas(run("hit Cid Ann arrow"), CANCELLED);
		assertHas(run("hit Bob Ann potion"), ALLOWED);
		assertHas(run("hit Cid Ann potion"), CANCELLED);
		// Damage from a mob is allowed.
		assertHas(run("hit Bob Zombie arrow"), ALLOWED);
		// A player on no team can't be hurt by others, can't hurt them and takes no other damage.
		assertHas(run("hit Dan Ann"), CANCELLED);
		assertHas(run("hit Ann Dan arrow"), CANCELLED);
		assertHas(run("hurt Dan"), CANCELLED);
		assertHas(run("hurt Ann"), ALLOWED);
		run("move Bob " + spawn(1, 2));
		// At their own spawn a player can neither be hit nor hit others.
		assertHas(run("hit Bob Ann"), CANCELLED);
		assertHas(run("hit Ann Bob arrow"), CANCELLED);
	}

	@Test
	public void blockRulesInAGame() throws Exception {
		game();
		assertHas(run("place Ann 110 64 41 STONE"), ALLOWED);
		assertHas(run("block 110 64 41"), "STONE");
		// This spot near map 1's hill is protected, while map 2's hill is open because map 2 is
		// not being played.
		assertHas(run("place Ann 100 60 4 STONE"), CANCELLED);
		assertHas(run("place Ann " + hill(2) + " STONE"), ALLOWED);
		// This spot is map 1's team 2 spawn, which is protected.
		assertHas(run("place Bob 134 64 -10 STONE"), CANCELLED);
		assertHas(run("place Dan 113 64 41 STONE"), CANCELLED);
		assertHas(run("break Dan 110 64 41"), CANCELLED);
		assertHas(run("break Bob 110 64 41"), ALLOWED);
		assertHas(run("block 110 64 41"), "AIR");
		run("setblock 100 64 2 STONE");
		// The block beside the hill can't be broken and stays.
		assertHas(run("break Bob 100 64 2"), CANCELLED);
		assertHas(run("block 100 64 2"), "STONE");
	}

	@Test
	public void outsideAGameOnlyAnAdminOpBuildsAndInteracts() throws Exception {
		start();
		run("join Ann koth.admin", "join Op op");
		// koth.admin alone is not enough here; only the op may place blocks or use items.
		assertHas(run("place Ann 1 64 1 STONE"), CANCELLED);
		assertHas(run("place Op 1 64 1 STONE"), ALLOWED);
		assertHas(run("break Ann 1 64 1"), CANCELLED);
		assertHas(run("use Ann"), CANCELLED);
		assertHas(run("use Op"), ALLOWED);
	}

	@Test
	public void leashGivesAHorseAndFireballIsLaunched() throws Exception {
		game();
		run("hold Ann LEASH 2");
		// Using the leash is cancelled but spawns a tamed horse named for the player, and the
		// whole stack of two is gone.
		assertHas(run("use Ann"), CANCELLED);
		assertHas(run("entities world"), "HORSE \"Ann's Horse\" at " + at("110 64 40") + ", tamed by Ann, BROWN, adult");
		assertLacks(run("inv Ann"), "LEASH");
		run("hold Ann FIREBALL 3", "use Ann");
		assertHas(run("inv Ann"), "FIREBALL x2");
		// One fireball of three is used and the fireball appears three blocks along z.
		assertHas(run("entities world"), "FIREBALL at " + at("110 64 43"));
	}

	@Test
	public void paperHealsTeammatesOnly() throws Exception {
		game();
		// Cid is hurt by Bob and Bob by Ann, so each has room to heal.
		run("hit Cid Bob", "hit Bob Ann", "hold Ann PAPER");
		run("useon Ann Cid", "useon Ann Bob");
		assertHas(run("health Cid"), "20.0");
		// Bob is on the other team, so his health stays 18.
		assertHas(run("health Bob"), "18.0");
		assertHas(run("use Dan"), CANCELLED);
	}

	@Test
	public void itemDropAndPickupRules() throws Exception {
		game();
		run("hold Ann PAPER", "hold Dan COMPASS");
		assertHas(run("drop Dan"), CANCELLED);
		assertHas(run("drop Ann"), ALLOWED);
		assertHas(run("pickup Dan PAPER"), CANCELLED);
		assertHas(run("pickup Bob PAPER"), ALLOWED);
		assertHas(run("inv Bob"), "PAPER x1");
		// After the force end no game runs, so only the op may drop items.
		run("Ann: /EndGame", "join Op op", "hold Op PAPER", "hold Ann PAPER");
		assertHas(run("drop Op"), ALLOWED);
		assertHas(run("drop Ann"), CANCELLED);
		assertHas(run("pickup Op PAPER"), ALLOWED);
	}
}
