// Stand-in for a Minecraft server and its console (see README): players, worlds, the plug-in, its listeners
// and scheduler live in memory; the console reads lines from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File folder;
	private final PrintStream out;
	private final List<Player> players = new ArrayList<>();
	private final Map<String, World> worlds = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final CommandSender console = new CommandSender("console", true);
	private Map<?, ?> commands;
	private JavaPlugin plugin;
	private boolean whitelist, running = true;

	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		Bukkit.setServer(this);
		createWorld("world");
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; server.running && (line = in.readLine()) != null; ) {
			try {
				server.run(line);
			} catch (RuntimeException e) {
				e.printStackTrace(server.out);
			}
		}
	}

	// Creates the plug-in that plugin.yml names, learns its commands and enables it.
	public void load() throws ReflectiveOperationException {
		Map<?, ?> yml = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		commands = (Map<?, ?>) yml.get("commands");
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	// One console line, as the README's table lists them.
	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		switch (words[0]) {
			case "" -> { }
			case "join" -> join(words[1]);
			case "op" -> player(words[1]).setOp(true);
			case "give" -> player(words[1]).getInventory().addItem(new ItemStack(Material.valueOf(words[2])));
			case "wear" -> wear(player(words[1]), Material.valueOf(words[2]));
			case "tp" -> {
				Player player = player(words[1]);
				player.teleport(new Location(player.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
			}
			case "setblock" -> getWorld(words[1]).getBlockAt(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]))
					.setType(Material.valueOf(words[5]));
			case "tick" -> tick(Integer.parseInt(words[1]));
			case "kill" -> player(words[1]).setHealth(0);
			case "show" -> show(player(words[1]));
			case "stop" -> shutdown();
			default -> {
				boolean byConsole = words[0].startsWith("/");
				CommandSender sender = byConsole ? console : player(words[0]);
				String label = words[byConsole ? 0 : 1].substring(1);
				String[] args = Arrays.copyOfRange(words, byConsole ? 1 : 2, words.length);
				if (commands.containsKey(label)) plugin.onCommand(sender, new Command(label), label, args);
				else sender.sendMessage("Unknown command");
			}
		}
	}

	private void join(String name) {
		// Every name is refused while the whitelist is on, even a whitelisted one; a real server
		// still lets whitelisted players join.
		if (whitelist) {
			print(name + " is not whitelisted");
			return;
		}
		players.add(new Player(name, getWorld("world").getSpawnLocation()));
		broadcastMessage(name + " joined the game");
	}

	private Player player(String name) {
		Player player = getPlayer(name);
		if (player == null) throw new IllegalArgumentException(name + " is not online");
		return player;
	}

	private static void wear(Player player, Material piece) {
		ItemStack[] armour = player.getInventory().getArmorContents();
		String slot = piece.name().substring(piece.name().lastIndexOf('_') + 1);
		armour[List.of("BOOTS", "LEGGINGS", "CHESTPLATE", "HELMET").indexOf(slot)] = new ItemStack(piece);
		player.getInventory().setArmorContents(armour);
	}

	private void show(Player player) {
		Location at = player.getLocation();
		print(player.getName() + " in " + player.getWorld().getName() + " at " + at.getX() + " " + at.getY() + " " + at.getZ()
				+ ", health " + player.getHealth() + ", food " + player.getFoodLevel() + ", level " + player.getLevel()
				+ ", " + player.getGameMode() + ", fire " + player.getFireTicks()
				+ ", effects " + Arrays.stream(PotionEffectType.values()).filter(player::hasPotionEffect).toList()
				+ ", whitelisted " + player.isWhitelisted()
				+ ", armour " + Arrays.toString(player.getInventory().getArmorContents())
				+ ", items " + Arrays.toString(player.getInventory().getContents()));
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks && running; i++) {
			worlds.values().forEach(World::tick);
			scheduler.tick();
		}
	}

	// Prints a line with the colour codes left out.
	public void print(String text) { out.println(text.replaceAll("\u00A7.", "")); }

	public void broadcastMessage(String message) { print("[all] " + message); }
	public PluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return scheduler; }
	public Collection<Player> getOnlinePlayers() { return new ArrayList<>(players); }
	public void setWhitelist(boolean value) { whitelist = value; }
	public boolean hasWhitelist() { return whitelist; }
	public World getWorld(String name) { return worlds.get(name); }
	public World createWorld(String name) { return worlds.computeIfAbsent(name, n -> new World(n, new File(folder, n))); }
	/**
	 * save is ignored and the world is dropped even with players in it; Bukkit returns false for a
	 * world that holds players.
	 */
	public boolean unloadWorld(String name, boolean save) { return worlds.remove(name) != null; }

	public Player getPlayer(String name) {
		// Only an exact name matches, in any case; Bukkit also accepts the start of an online
		// name.
		return players.stream().filter(player -> player.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
	}

	public void shutdown() {
		print("Stopping the server");
		running = false;
		// Players stay online here; Bukkit also kicks them and saves worlds on shutdown.
		plugin.onDisable();
	}
}
