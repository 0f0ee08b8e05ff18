/*
 * Checks the admin commands that save each map's hill, lobby and team spawns to config.yml from
 * the player's position. It also checks their wrong-argument and console replies, and that players
 * are later sent to the saved places.
 */
package com.sybenix.KoTH;

import static org.junit.Assert.assertEquals;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

/**
 * Setting hills, lobbies and team spawns, and reading them back.
 */
public class MapSetupCommandsTest extends ServerTestBase {

	/**
	 * Reloads from disk on each call, so it sees what the last command wrote.
	 */
	private YamlConfiguration config() {
		return YamlConfiguration.loadConfiguration(dataFile("config.yml"));
	}

	@Test
	public void setHillSavesThePositionAndWorld() throws Exception {
		start();
		run("join Admin op", "move Admin 10.5 65 -20");
		assertHas(run("Admin: /KotHSetHill 2"), "[Admin] KoTH > Setting the Hill for Map #2");
		// The hill is saved with the player's exact coordinates, so the 10.5 is kept, not rounded.
		assertEquals(10.5, config().getDouble("Map2.Hill.X"), 0);
		assertEquals(65, config().getDouble("Map2.Hill.Y"), 0);
		assertEquals(-20, config().getDouble("Map2.Hill.Z"), 0);
		assertEquals("world", config().getString("Map2.World"));
		run("move Admin 1 2 3", "Admin: /KHSH 4");
		assertEquals(3, config().getDouble("Map4.Hill.Z"), 0);
	}

	@Test
	public void setHillMistakes() throws Exception {
		start();
		run("join Admin op");
		assertHas(run("Admin: /KHSH"), "[Admin] Review Your Arguments!", "[Admin] Correct Usage: /KHSH (Map#)");
		// Only maps 1 to 4 exist here; map 5 is refused and nothing is saved for it.
		assertHas(run("Admin: /KHSH 5"), "[Admin] Unknown Map Number!");
		// The commands need a player's position, so the console is refused.
		assertHas(run("/KHSH 1"), "[console] This is a player command!");
		assertEquals(null, config().getString("Map5.World"));
	}

	@Test
	public void setLobbySavesThePosition() throws Exception {
		start();
		run("join Admin op", "move Admin 7 70 8");
		assertHas(run("Admin: /KotHSetLobby 3"), "Setting the Lobby for Map #3");
		run("move Admin 9 70 8", "Admin: /KHSL 1");
		assertEquals(7, config().getDouble("Map3.Lobby.X"), 0);
		assertEquals(9, config().getDouble("Map1.Lobby.X"), 0);
		// Map 0 is refused too, so the range starts at 1.
		assertHas(run("Admin: /KHSL 0"), "[Admin] Unknown Map Number!");
	}

	@Test
	public void setSpawnSavesUnderMapThenTeam() throws Exception {
		start();
		run("join Admin op", "move Admin 5 66 6");
		// The first argument is the map and the second the team, so the value sits under
		// Map1.Team3 and nothing under Map3.Team1.
		assertHas(run("Admin: /KotHSetSpawn 1 3"), "Setting the spawn for Team #3 on Map #1");
		assertEquals(5, config().getDouble("Map1.Team3.X"), 0);
		assertEquals(null, config().get("Map3.Team1"));
		run("move Admin 8 66 6", "Admin: /KHSP 2 4");
		assertEquals(8, config().getDouble("Map2.Team4.X"), 0);
		// Team 5 is refused; teams run 1 to 4.
		assertHas(run("Admin: /KHSP 1 5"), "[Admin] Unknown Team Number!");
		assertHas(run("Admin: /KHSP 1"), "Correct Usage: /KHSP (Map#) (Team#)");
	}

	@Test
	public void savedPositionsAreWherePlayersAreSent() throws Exception {
		startWithMaps();
		run("join Ann");
		assertHas(run("where Ann"), at(lobby(1)));
		// Ann has already joined, so startGame joins only Bob; Ann, first to join, gets team 1 and
		// Bob team 2.
		startGame("Bob");
		assertHas(run("where Ann"), at(spawn(1, 1)));
		assertHas(run("where Bob"), at(spawn(1, 2)));
	}
}
