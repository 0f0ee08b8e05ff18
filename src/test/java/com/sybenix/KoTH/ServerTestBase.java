package com.sybenix.KoTH;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import standin.Console;

/**
 * Runs the plug-in as the stand-in server loads it (plugin.yml, main class, onEnable) and feeds
 * it console lines, as an admin and players would type and act.
 */
public abstract class ServerTestBase {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private ByteArrayOutputStream printed;
	private Console console;

	/**
	 * Starts the server on the built plug-in; again on the same folder, it is a restart.
	 */
	protected void start() throws Exception {
		printed = new ByteArrayOutputStream();
		console = new Console(folder.getRoot(), new PrintStream(printed, true, "UTF-8"));
		console.load(new File("target/classes"));
		String out = new String(printed.toByteArray(), StandardCharsets.UTF_8);
		assertTrue(out, out.contains("KoTH enabled") && !out.contains("[error]"));
	}

	/**
	 * Sets the hill, lobby and four team spawns of maps 1 to 4 as an admin would, then restarts
	 * so that the config is read.
	 */
	protected void startWithMaps() throws Exception {
		start();
		run("join Admin op");
		for (int m = 1; m <= 4; m++) {
			run("move Admin " + hill(m), "Admin: /KHSH " + m, "move Admin " + lobby(m), "Admin: /KHSL " + m);
			for (int t = 1; t <= 4; t++) {
				run("move Admin " + spawn(m, t), "Admin: /KHSP " + m + " " + t);
			}
		}
		start();
	}

	/**
	 * Starts the game on map 1 with the players, who join the server in this order.
	 */
	protected String startGame(String... players) {
		for (String p : players) {
			run("join " + p);
		}
		return run(players[0].split(" ")[0] + ": /Vote 1", "/Start");
	}

	static String hill(int map) {
		return 100 * map + " 64 0";
	}

	static String lobby(int map) {
		return 100 * map + " 64 80";
	}

	static String spawn(int map, int team) {
		return (100 * map + 30) + " 64 " + (20 * team - 50);
	}

	/**
	 * What "where" prints for that position in the world "world".
	 */
	static String at(String position) {
		String[] xyz = position.split(" ");
		return "world " + Double.parseDouble(xyz[0]) + " " + Double.parseDouble(xyz[1]) + " " + Double.parseDouble(xyz[2]);
	}

	/**
	 * Runs the lines and returns what the server printed for them; no line may end in an error.
	 */
	protected String run(String... lines) {
		printed.reset();
		for (String line : lines) {
			console.line(line);
		}
		String out = new String(printed.toByteArray(), StandardCharsets.UTF_8);
		assertFalse(out, out.contains("[error]") || out.contains("cannot do"));
		return out;
	}

	protected File dataFile(String name) {
		return new File(folder.getRoot(), "plugins/KoTH/" + name);
	}

	static void assertHas(String out, String... parts) {
		for (String part : parts) {
			assertTrue("no \"" + part + "\" in:\n" + out, out.contains(part));
		}
	}

	static void assertLacks(String out, String... parts) {
		for (String part : parts) {
			assertFalse("\"" + part + "\" in:\n" + out, out.contains(part));
		}
	}
}
