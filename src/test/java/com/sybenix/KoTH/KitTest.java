/*
 * Checks the kit menu opened at game start. Every click in it is cancelled, but only a kit slot
 * gives the kit and closes the menu. VIP kits need koth.vip. Each Kits.yml item string reads as
 * id, data, amount, enchantment and level.
 */
package com.sybenix.KoTH;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Picking a kit in the menu, and the kits as Kits.yml lists them.
 */
public class KitTest extends ServerTestBase {

	@Test
	public void clickingAKitGivesItAndEveryClickInTheMenuIsCancelled() throws Exception {
		startWithMaps();
		startGame("Ann", "Bob");
		// Slot 0 is not a kit, so the click is cancelled and nothing is given.
		String out = run("click Ann 0");
		assertHas(out, "[event] InventoryClickEvent cancelled");
		assertLacks(out, "Kit has been chosen");
		out = run("click Ann 1");
		assertHas(out, "[Ann] Kit:  Warrior", "[Ann] Kit> Warrior Kit has been chosen", "[event] InventoryClickEvent cancelled");
		out = run("inv Ann");
		assertHas(out, "STONE_SWORD x1", "IRON_CHESTPLATE x1");
		assertLacks(out, "open:");
		// With the menu closed, clicks in the inventory are no longer cancelled.
		assertHas(run("click Ann 1"), "[event] InventoryClickEvent not cancelled");
	}

	@Test
	public void aVipKitNeedsTheVipPermission() throws Exception {
		startWithMaps();
		// The extra word after Bob's name gives him the koth.vip permission as he joins.
		startGame("Ann", "Bob koth.vip");
		// Slot 25 holds the VIP kit Flamer, so the refusal leaves the menu open.
		assertHas(run("click Ann 25"), "[Ann] Kit> You cannot choose a VIP kit");
		assertHas(run("inv Ann"), "open: Select Your Kit");
		assertHas(run("click Bob 25"), "[Bob] Kit> Flamer Kit has been chosen");
		assertHas(run("inv Bob"), "WOOD_SWORD x1 {FIRE_ASPECT=1}", "FIREBALL x5", "FLINT_AND_STEEL x1", "LEATHER_CHESTPLATE x1");
	}

	@Test
	public void kitEntriesAreReadAsIdDataAmountEnchantmentLevel() throws Exception {
		start();
		// The file is rewritten after the first start, and startWithMaps restarts, so the next
		// enable reads this version.
		Files.write(dataFile("Kits.yml").toPath(), ("Warrior:\n  VIP: false\n  Items:\n  - '272:0:2:None:0'\n"
				+ "  - '268:0:1:FIRE_ASPECT:3'\n  - '261:0:1:NO_SUCH:2'\n  - '373:16421:5:None:0'\n").getBytes(StandardCharsets.UTF_8));
		startWithMaps();
		startGame("Ann", "Bob");
		run("click Ann 1");
		String out = run("inv Ann");
		// '272:0:2:None:0' gives two stone swords; an unknown enchantment name leaves the bow with
		// no enchantment at all; 16421 survives as the potion's data value.
		assertHas(out, "STONE_SWORD x2", "WOOD_SWORD x1 {FIRE_ASPECT=3}", "BOW x1", "POTION:16421 x5");
		assertLacks(out, "IRON_CHESTPLATE", "BOW x1 {");
	}
}
