/*
 * Drives the plugin end to end: each test starts a fresh server, which reads plugin.yml and
 * enables the plugin, then types console lines through play and checks the printed transcript
 * against exact strings. All output goes through one auto-flushing stream into a byte buffer, so
 * the text of each step can be read back at once. Loading output stays in the buffer until the
 * first play resets it. Menu contents are read straight from static fields of adminmenu_2 rather
 * than through anything the server prints.
 */
package adminmenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.permissions.Permission;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

/**
 * Plays the plugin through the stand-in server, as its console does, and reads what it prints.
 */
class StaffMenuTest {
	/**
	 * Holds everything the server prints; play clears it, while the loading test reads it unreset
	 * to find the enable message.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final StandInServer server = new StandInServer(new PrintStream(out, true));

	@BeforeEach
	void start() throws Exception {
		// JUnit makes a new test instance per test, so grants, effects and world time never carry
		// over from one test to the next.
		server.start();
	}

	/** Types the lines on the console and returns what they printed. */
	private String play(String... lines) {
		// Without this reset the returned text would not begin with the first typed line, and the
		// startsWith and endsWith checks would fail.
		out.reset();
		for (String line : lines)
			server.type(line);
		return out.toString();
	}

	/**
	 * getPermissions copies the values of an insertion-ordered map, so the names keep registration
	 * order and can be compared as a list.
	 */
	private List<String> registered() {
		List<String> names = new ArrayList<String>();
		for (Permission permission : server.getPermissions())
			names.add(permission.getName());
		return names;
	}

	@Test
	void loadsFromPluginYmlAndFillsTheSevenMenus() {
		assertTrue(out.toString().contains("[StaffMenu] StaffMenu has been actived!"));
		// Only these two nodes come from plugin.yml; the other nodes still work when granted,
		// because the player's check compares names, not registered nodes.
		assertEquals(Arrays.asList("staffmenu.all", "staffmenu.menu"), registered());
		assertMenusHoldTheirButtons();
	}

	private static void assertMenusHoldTheirButtons() {
		Inventory[] menus = { adminmenu_2.menu, adminmenu_2.gamemodemenu, adminmenu_2.timemenu, adminmenu_2.toolsmenu, adminmenu_2.effectsmenu, adminmenu_2.speedlevel, adminmenu_2.jumplevel };
		// Filled slots expected per menu, index for index with menus; for example, the time menu
		// holds eight time buttons in slots 0 to 7 and back in slot 8, making 9.
		int[] buttons = { 4, 4, 9, 3, 6, 11, 11 };
		for (int i = 0; i < menus.length; i++) {
			int filled = 0;
			for (int slot = 0; slot < menus[i].getSize(); slot++)
				if (menus[i].getItem(slot) != null)
					filled++;
			// The title labels a failure, so the message names the menu whose count is off.
			assertEquals(buttons[i], filled, menus[i].getTitle());
		}
	}

	@Test
	void commandOpensTheStaffMenuByNameAndEachAlias() {
		play("grant staffmenu.menu");
		for (String label : new String[] { "staffmenu", "menus", "sm", "staffm" })
			assertTrue(play("/" + label).startsWith("open: Staff Menu\n  0: &6Gamemode\n  1: &6Time in the world\n  2: &6Tools\n  3: &aEffects\n"), label);
		// The console passes every permission check, so this refusal comes from its not being a
		// player.
		assertEquals("console: &cOnly players can open Staff Menu\n", play("console /sm"));
	}

	@Test
	void mainMenuButtonsOpenTheirMenusWithTheirNodes() {
		play("grant staffmenu.menu", "grant staffmenu.gamemodemenu", "grant staffmenu.timemenu", "grant staffmenu.toolsmenu", "grant staffmenu.effectsmenu");
		String[] titles = { "Gamemode menu", "Time in the world", "Tools menu", "Effects menu" };
		for (int slot = 0; slot < titles.length; slot++)
			assertTrue(play("/sm", "click " + slot).contains("close: Staff Menu\nopen: " + titles[slot] + "\n"), titles[slot]);
	}

	@Test
	void withoutItsNodeTheCommandAndEachSubmenuAreRefused() {
		// Nothing is granted yet, so only the refusal prints and no menu opens.
		assertEquals("chat: &cYou don't have permission to acces Staff Menu\n", play("/sm"));
		play("grant staffmenu.menu");
		String[] menus = { "gamemode", "time", "tools", "effects" };
		for (int slot = 0; slot < menus.length; slot++) {
			String shown = play("/sm", "click " + slot);
			assertTrue(shown.endsWith("close: Staff Menu\nchat: &cYou don't have permission to access " + menus[slot] + " menu\n"), shown);
		}
	}

	@Test
	void theAllNodeAloneOpensTheCommandAndEverySubmenu() {
		play("grant staffmenu.all");
		String[] titles = { "Gamemode menu", "Time in the world", "Tools menu", "Effects menu" };
		for (int slot = 0; slot < titles.length; slot++)
			assertTrue(play("/sm", "click " + slot).contains("close: Staff Menu\nopen: " + titles[slot] + "\n"), titles[slot]);
	}

	@Test
	void gamemodeButtonsSetTheModeAndBackOpensTheStaffMenu() {
		play("grant staffmenu.all");
		String[] modes = { "CREATIVE", "ADVENTURE", "SURVIVAL" };
		// Survival is played last because the player starts in SURVIVAL, so a button that did
		// nothing could not pass its check.
		int[] slots = { 1, 2, 0 };
		for (int i = 0; i < modes.length; i++) {
			String shown = play("/sm", "click 0", "click " + slots[i], "state");
			assertTrue(shown.contains("chat: &aGamemode changed to " + modes[i].toLowerCase() + "\ngame mode: " + modes[i] + "\n"), shown);
		}
		assertTrue(play("/sm", "click 0", "click 8").contains("close: Gamemode menu\nopen: Staff Menu\n"));
	}

	@Test
	void timeButtonsSetTheWorldTimeAndBackOpensTheStaffMenu() {
		play("grant staffmenu.all");
		String[] times = { "6:00 AM", "9:00 AM", "12:00 PM", "3:00 PM", "6:00 PM", "9:00 PM", "12:00 AM", "3:00 AM" };
		for (int slot = 0; slot < times.length; slot++) {
			String shown = play("/sm", "click 1", "click " + slot, "state");
			// Slot n should set n times 3000 ticks, so slot 3 gives 9000 and 3:00 PM; slot 0 is
			// expected at 24000, not 0.
			assertTrue(shown.contains("chat: &aTime changed to " + times[slot] + "\n") && shown.contains("world time: " + (slot == 0 ? 24000 : slot * 3000) + "\n"), shown);
		}
		assertTrue(play("/sm", "click 1", "click 8").contains("close: Time in the world\nopen: Staff Menu\n"));
	}

	@Test
	void flyTogglesOnThenOffAndInventoryClearEmptiesInventoryAndArmour() {
		// Stone in the inventory and glass in all four armour slots give the clear button both
		// parts to empty.
		play("grant staffmenu.all", "give STONE", "wear GLASS");
		String shown = play("/sm", "click 2", "click 0", "state");
		assertTrue(shown.contains("chat: &aFly mode set to on\n") && shown.contains("allow-flight: true, flying: true\n"), shown);
		// The same button clicked a second time must turn flight off, so it toggles rather than
		// sets.
		shown = play("/sm", "click 2", "click 0", "state");
		assertTrue(shown.contains("chat: &aFly mode set to off\n") && shown.contains("allow-flight: false, flying: false\n"), shown);
		shown = play("/sm", "click 2", "click 1", "state");
		assertTrue(shown.contains("chat: &aAll items in your inventory has been cleared\n") && shown.contains("inventory: none\narmour: none\n"), shown);
		assertTrue(play("/sm", "click 2", "click 8").contains("close: Tools menu\nopen: Staff Menu\n"));
	}

	@Test
	void effectButtonsGiveAndClearEffectsAndOpenTheLevelMenus() {
		play("grant staffmenu.all");
		// The menu is reopened with /sm before the second button; both effects then show, in the
		// order they were given.
		String shown = play("/sm", "click 3", "click 2", "/sm", "click 3", "click 3", "state");
		assertTrue(shown.contains("effects: NIGHT_VISION amplifier 1 for 999999 ticks, INVISIBILITY amplifier 1 for 999999 ticks\n"), shown);
		shown = play("/sm", "click 3", "click 7", "state");
		assertTrue(shown.contains("chat: &aAll effects has been cleared\n") && shown.contains("effects: none\n"), shown);
		assertTrue(play("/sm", "click 3", "click 0").contains("close: Effects menu\nopen: Speed level\n"));
		assertTrue(play("/sm", "click 3", "click 1").contains("close: Effects menu\nopen: Jump level\n"));
		assertTrue(play("/sm", "click 3", "click 8").contains("close: Effects menu\nopen: Staff Menu\n"));
	}

	@Test
	void speedLevelGivesSpeedAtLevelLessOneAndBackOpensTheEffectsMenu() {
		play("grant staffmenu.all");
		String shown = play("/sm", "click 3", "click 0", "click 4", "state");
		// Slot 4 gives level 5, stored as amplifier 4.
		assertTrue(shown.contains("chat: &aGiven effect SPEED level 5 forever\n") && shown.contains("effects: SPEED amplifier 4 for 999999 ticks\n"), shown);
		assertTrue(play("/sm", "click 3", "click 0", "click 17").contains("close: Speed level\nopen: Effects menu\n"));
	}

	@Test
	void jumpLevelGivesJumpAtLevelLessOneAndBackOpensTheEffectsMenu() {
		play("grant staffmenu.all");
		String shown = play("/sm", "click 3", "click 1", "click 4", "state");
		assertTrue(shown.contains("chat: &aGiven effect JUMP level 5 forever\n") && shown.contains("effects: JUMP amplifier 4 for 999999 ticks\n"), shown);
		assertTrue(play("/sm", "click 3", "click 1", "click 17").contains("close: Jump level\nopen: Effects menu\n"));
	}

	@Test
	void everyClickInEveryMenuIsCancelled() {
		play("grant staffmenu.all", "/sm");
		// Slot 5 is empty, so the click carries an AIR stack; an uncancelled click would print
		// cursor: AIR.
		assertEquals("", play("click 5"), "an empty slot changes nothing");
		// An outside click has a null current item, and a handler that threw on it would escape
		// type as an IllegalStateException and fail the test.
		assertEquals("", play("click outside"), "a click outside the menu changes nothing");
		String[][] paths = { { "/sm" }, { "/sm", "click 0" }, { "/sm", "click 1" }, { "/sm", "click 2" }, { "/sm", "click 3" }, { "/sm", "click 3", "click 0" }, { "/sm", "click 3", "click 1" } };
		int[] sizes = { 9, 9, 9, 9, 9, 18, 18 };
		for (int i = 0; i < paths.length; i++) {
			for (int slot = 0; slot < sizes[i]; slot++) {
				// The path is replayed before each click because a button may close or switch the
				// open menu.
				play(paths[i]);
				// An uncancelled click prints cursor: and empties its slot, which the button count
				// after the loop would also catch.
				assertFalse(play("click " + slot).contains("cursor:"), Arrays.toString(paths[i]) + " slot " + slot);
			}
		}
		assertMenusHoldTheirButtons();
	}

	@Test
	void disableRemovesThePermissionsFromPluginYml() {
		server.stop();
		// stop prints what is still registered after onDisable, so none means the plugin removed
		// both nodes.
		assertTrue(out.toString().contains("[StaffMenu] StaffMenu has been desactived!\npermissions still registered: none\n"));
		assertTrue(registered().isEmpty());
	}

	@Test
	void setMetaNamesAndLoresTheStackInPlaceOrReturnsNull() {
		ItemStack stack = new ItemStack(Material.STONE);
		// getItemMeta returns a copy, so the name and lore can only appear here if setMeta wrote
		// the meta back onto this same stack.
		assertSame(stack, adminmenu_2.setMeta(stack, "Name", Arrays.asList("Lore")));
		assertEquals("Name", stack.getItemMeta().getDisplayName());
		assertEquals(Arrays.asList("Lore"), stack.getItemMeta().getLore());
		// A null stack, an AIR stack and a null name each give null.
		assertNull(adminmenu_2.setMeta(null, "Name", null));
		assertNull(adminmenu_2.setMeta(new ItemStack(Material.AIR), "Name", null));
		assertNull(adminmenu_2.setMeta(new ItemStack(Material.STONE), null, null));
	}
}
