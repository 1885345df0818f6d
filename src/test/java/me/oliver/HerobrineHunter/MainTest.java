/*
 * Runs the HerobrineHunter plug-in end to end through console lines on the in-memory server, then
 * checks what it prints, what players hold and where they stand, and which world folders exist.
 * serve must come first in each test, since it builds the server that run, player and hunterWorld
 * read; calling serve again starts over with a fresh server and empty output. A line that starts
 * with a player name runs the command as that player, and one that starts with a slash runs it as
 * the console.
 */
package me.oliver.HerobrineHunter;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each test starts the stand-in server, loads the plug-in from plugin.yml and types console lines.
class MainTest {
	private static final String START = "Alice /hunter Bob diamond iron";
	@TempDir
	File folder;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private Server server;

	// Alice, an operator, and Bob are online; then the lines run.
	private void serve(String... lines) throws Exception {
		printed.reset();
		// The constructor also makes this the server behind static Bukkit calls.
		server = new Server(folder, new PrintStream(printed, true));
		server.load();
		run("join Alice", "op Alice", "join Bob");
		run(lines);
	}

	private void run(String... lines) {
		for (String line : lines) server.run(line);
	}

	private boolean printed(String text) { return printed.toString().contains(text); }
	private Player player(String name) { return server.getPlayer(name); }
	private World hunterWorld() { return server.getWorld("HerobrineHunter"); }
	private Material block(int x, int z) { return hunterWorld().getBlockAt(x, 64, z).getType(); }

	/**
	 * Item types in inventory order, joined by spaces; armour is not included and an empty
	 * inventory gives an empty string.
	 */
	private String items(String name) {
		return Arrays.stream(player(name).getInventory().getContents()).map(item -> item.getType().name()).collect(Collectors.joining(" "));
	}

	/**
	 * kit("STONE", "IRON") gives STONE_AXE STONE_SWORD STONE_SPADE IRON_BOOTS STONE_PICKAXE, since
	 * the boots are the one piece whose tier can differ.
	 */
	private static String kit(String tier, String boots) {
		return String.format("%1$s_AXE %1$s_SWORD %1$s_SPADE %2$s_BOOTS %1$s_PICKAXE", tier, boots);
	}

	@Test
	void enablingRegistersTheDeathListener() throws Exception {
		serve("kill Bob");
		assertTrue(printed("[all] Lol noob! Bob just died XD"));
	}

	@Test
	void hunterStartsAGame() throws Exception {
		// Damage, hunger and a held axe are set first so the checks below show that starting a
		// game resets them.
		serve("give Alice GOLD_AXE");
		player("Alice").damage(5);
		player("Bob").setFoodLevel(3);
		run(START);
		assertTrue(new File(folder, "HerobrineHunter").isDirectory());
		for (Player player : List.of(player("Alice"), player("Bob"))) {
			assertSame(hunterWorld(), player.getWorld());
			assertEquals(65, player.getLocation().getY());
			assertTrue(player.isWhitelisted());
			assertEquals(List.of(20.0, 20), List.of(player.getHealth(), player.getFoodLevel()));
		}
		assertEquals(kit("DIAMOND", "DIAMOND"), items("Bob"));
		assertEquals("\u00A7bDiamond Axe", player("Bob").getInventory().getContents()[0].getItemMeta().getDisplayName());
		assertEquals(kit("IRON", "IRON"), items("Alice"));
		assertTrue(server.hasWhitelist());
		assertEquals("true", hunterWorld().getGameRuleValue("mobSpawning"));
	}

	@Test
	void eachTierGivesItsKitToEitherSide() throws Exception {
		for (String tier : List.of("diamond", "iron", "gold", "cobble", "wood")) {
			String material = tier.equals("cobble") ? "STONE" : tier.toUpperCase();
			serve("Alice /hunter Bob " + tier + " " + tier);
			// cobble maps to STONE, and stone and wood kits carry iron boots.
			String kit = kit(material, material.matches("STONE|WOOD") ? "IRON" : material);
			assertEquals(List.of(kit, kit), List.of(items("Bob"), items("Alice")), tier);
		}
	}

	@Test
	void refusals() throws Exception {
		// Bob is no operator, so his command gets no reply at all.
		serve("Bob /hunter Bob diamond iron");
		assertFalse(printed("[Bob]"));
		run("/hunter Bob iron iron", "Alice /hunter", "Alice /hunter Bob", "Alice /hunter Bob diamond");
		assertTrue(printed("[console] Only players can run this command!"));
		// Splitting gives one piece more than there are matches, so this counts three usage
		// replies, one per short argument list.
		assertEquals(3, printed.toString().split("\\[Alice\\] Usage: /hunter ").length - 1);
		assertNull(hunterWorld());

		// stone passes as Bob's hunter tier and he is kitted before diamonds fails as Alice's
		// runner tier; the game still counts as started, so START is then refused.
		run("Alice /hunter Bob stone diamonds", START);
		assertTrue(printed("[Alice] Error: Invalid Runner Tier!"));
		assertTrue(printed("[Alice] The game has already started!"));
		assertEquals(List.of(kit("STONE", "IRON"), ""), List.of(items("Bob"), items("Alice")));

		// On a fresh server golden fails as the hunter tier before any kit is given, yet the world
		// has already been made.
		serve("Alice /hunter Bob golden wood");
		assertTrue(printed("[Alice] Error: Invalid Hunter Tier!"));
		assertEquals("", items("Bob"));
		assertNotNull(hunterWorld());
	}

	@Test
	void countdownUnfreezesHerobrine() throws Exception {
		// The warning is due on tick 620 and the release 600 ticks (thirty seconds) later, on tick
		// 1220.
		serve(START, "tick 619");
		assertFalse(printed("30 seconds"));
		run("tick 1");
		assertTrue(printed("30 seconds"));
		run("tick 599");
		assertFalse(printed("unfrozen!"));
		run("tick 1");
		List<String> broadcasts = printed.toString().lines().filter(line -> line.startsWith("[all] Herobrine")).toList();
		assertEquals("[all] Herobrine will be unfrozen in 30 seconds!", broadcasts.get(0));
		assertEquals("[all] Herobrine is unfrozen!", broadcasts.get(10));
		// Dropping non-digits gives 30, then 9 down to 1, then an empty string for the release
		// line: eleven broadcasts.
		assertEquals(List.of("30", "9", "8", "7", "6", "5", "4", "3", "2", "1", ""), broadcasts.stream().map(line -> line.replaceAll("\\D", "")).toList());
	}

	@Test
	void waterAndSunlightHurtOnlyTheHunter() throws Exception {
		// Water at y 65 fills the block the players stand in.
		serve(START, "setblock HerobrineHunter 0 65 0 WATER", "tick 1");
		assertEquals(List.of(19.0, 60), List.of(player("Bob").getHealth(), player("Bob").getFireTicks()));
		assertEquals(List.of(20.0, 0), List.of(player("Alice").getHealth(), player("Alice").getFireTicks()));

		serve(START, "setblock HerobrineHunter 0 90 0 ICE", "tick 1");
		assertEquals(0, player("Bob").getFireTicks(), "under a roof");
		// The hunter world's clock counts from its creation, so it reads 12502 by the time the
		// roof is gone.
		run("tick 12500", "setblock HerobrineHunter 0 90 0 AIR", "tick 1");
		assertEquals(0, player("Bob").getFireTicks(), "at night");

		serve(START, "wear Bob LEATHER_HELMET", "tick 1");
		assertEquals(0, player("Bob").getFireTicks(), "with a helmet");
	}

	@Test
	void armourGivesTheHunterPowers() throws Exception {
		serve(START, "tp Alice 10 65 10", "setblock HerobrineHunter 10 64 10 WATER", "setblock HerobrineHunter 2 64 0 WATER");
		// Covers x and z from -1 to 1 around Bob at 0, 0; i = 4 is the centre and gets
		// STATIONARY_WATER, and i = 7 gives x 0, z 1.
		for (int i = 0; i < 9; i++) run("setblock HerobrineHunter " + (i % 3 - 1) + " 64 " + (i / 3 - 1) + (i == 4 ? " STATIONARY_WATER" : " WATER"));
		for (String piece : List.of("DIAMOND_HELMET", "GOLD_CHESTPLATE", "IRON_LEGGINGS", "DIAMOND_BOOTS")) run("wear Bob " + piece, "wear Alice " + piece);
		run("tick 1");
		for (PotionEffectType effect : PotionEffectType.values()) {
			assertEquals(List.of(true, false), List.of(player("Bob").hasPotionEffect(effect), player("Alice").hasPotionEffect(effect)));
		}
		for (int i = 0; i < 9; i++) assertEquals(Material.ICE, block(i % 3 - 1, i / 3 - 1));
		assertEquals(List.of(Material.WATER, Material.WATER), List.of(block(2, 0), block(10, 10)));
		run("setblock HerobrineHunter 0 64 1 WATER", "tick 1");
		assertEquals(Material.ICE, block(0, 1), "frozen again from the ice under the hunter");
	}

	@Test
	void runnerDiesAndHunterDeathEndsTheGame() throws Exception {
		serve("give Alice GOLD_AXE");
		player("Alice").setLevel(7);
		run(START, "kill Alice");
		assertTrue(printed("[all] Lol noob! Alice just died XD"));
		assertEquals("world", player("Alice").getWorld().getName(), "back at the bed spawn");

		// The shutdown is due 200 ticks after the hunter dies, so after 199 ticks the world still
		// exists.
		run("kill Bob", "tick 199");
		assertTrue(printed("[all] Bob the hunter has died! Congrats to the Runners! You win!\n[all] The server will shut down in 10 seconds!"));
		assertFalse(printed("Bob died"));
		assertNotNull(hunterWorld());

		run("tick 1");
		assertEquals(List.of("GOLD_AXE", 7, "world"), List.of(items("Alice"), player("Alice").getLevel(), player("Bob").getWorld().getName()));
		assertFalse(player("Alice").isWhitelisted());
		assertFalse(new File(folder, "HerobrineHunter").exists());
		assertFalse(server.hasWhitelist());
		assertTrue(printed("Stopping the server"));
	}

	@Test
	void stoppingDuringAGameDeletesItsWorld() throws Exception {
		serve(START, "stop");
		assertFalse(new File(folder, "HerobrineHunter").exists());
	}
}
