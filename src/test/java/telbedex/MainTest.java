/*
 * Drives Main's warp command through the stub Bukkit classes and checks the joined replies. Each
 * test gets a new plugin on its own empty temporary folder. Players and an anonymous sender append
 * what they are sent to one shared list, which run clears before each command. Calling enable
 * again mid-test builds a fresh Main on the same folder, so later checks see only what was
 * persisted.
 */
package telbedex;

import static org.junit.Assert.*;

import java.util.*;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	/**
	 * A new folder for each test keeps warps from leaking between tests.
	 */
	@Rule public TemporaryFolder folder = new TemporaryFolder();
	List<String> messages = new ArrayList<>();
	Player op = player(true), user = player(false);
	Main main;

	Player player(boolean isOp) {
		// Captures replies in the shared list instead of printing them.
		return new Player(isOp) { public void sendMessage(String message) { messages.add(message); } };
	}

	@Before public void enable() {
		main = new Main();
		main.init(folder.getRoot());
		main.onEnable();
	}

	String run(CommandSender player, String... args) {
		messages.clear();
		main.onCommand(player, new Command("warp"), "warp", args);
		return String.join("\n", messages);
	}

	@Test public void listsWarps() {
		assertTrue(run(user).contains("No warps available"));
		assertTrue(run(new CommandSender() { public void sendMessage(String m) { messages.add(m); } }).contains("Only players"));
		run(op, "set", "Home");
		run(op, "set", "mine");
		// (?s) lets .* span lines; names come back lowercased and in creation order.
		assertTrue(run(user).matches("(?s).*Available Warps\n.*- .*home\n.*- .*mine"));
	}

	@Test public void setsWarpOnce() {
		assertTrue(run(op, "set", "Home").contains("has been created"));
		// Warp names clash ignoring case.
		assertTrue(run(op, "set", "HOME").contains("This warp already exist"));
	}

	@Test public void warpsAnyPlayerByName() {
		op.teleport(new Location(10, 64, -5));
		run(op, "set", "home");
		enable();
		assertTrue(run(user, "HOME").contains("Warped to"));
		Location at = user.getLocation();
		// A delta of 0 demands exact coordinates.
		assertArrayEquals(new double[] { 10, 64, -5 }, new double[] { at.x, at.y, at.z }, 0);
		assertTrue(run(user, "nope").contains("This warp does not exist"));
		// For non-operators, set is read as a warp name.
		assertTrue(run(user, "set", "x").contains("This warp does not exist"));
	}

	@Test public void removesWarp() {
		run(op, "set", "home");
		assertTrue(run(op, "remove", "HOME").contains("removed"));
		enable();
		assertTrue(run(op, "home").contains("This warp does not exist"));
		assertTrue(run(op, "remove", "home").contains("Warp does not exist"));
	}

	@Test public void helpAndUsageForOperators() {
		assertTrue(run(op, "help").contains("Help: ServerSpawns Config"));
		assertTrue(run(user, "help").contains("This warp does not exist"));
		// Two unrecognised words from an operator give the usage text.
		assertTrue(run(op, "go", "home").startsWith(ChatColor.WHITE + "Usage: "));
	}

	@Test public void resetRemovesWarps() {
		run(op, "set", "home");
		assertTrue(run(user, "reset").contains("This warp does not exist"));
		assertTrue(run(op, "RESET").contains("settings reset"));
		assertTrue(run(op).contains("No warps available"));
		enable();
		assertTrue(run(op).contains("No warps available"));
	}
}
