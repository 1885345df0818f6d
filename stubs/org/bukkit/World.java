// Stand-in for the Bukkit API (see README), written from what Main.java calls.
package org.bukkit;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	public enum Environment { NORMAL }

	private final String name;
	private final File folder;
	private final Map<List<Integer>, Material> blocks = new HashMap<>();
	private final Map<String, String> gameRules = new HashMap<>();
	private long time;

	public World(String name, File folder) {
		this.name = name;
		this.folder = folder;
		folder.mkdirs();
	}

	public String getName() { return name; }
	public File getWorldFolder() { return folder; }
	/**
	 * The spawn is fixed at 0 64 0 here; Bukkit gives the world's own spawn point.
	 */
	public Location getSpawnLocation() { return new Location(this, 0, 64, 0); }
	public long getTime() { return time; }
	public void tick() { time = (time + 1) % 24000; }
	public void setGameRuleValue(String rule, String value) { gameRules.put(rule, value); }
	public String getGameRuleValue(String rule) { return gameRules.get(rule); }

	public Block getBlockAt(Location location) {
		return getBlockAt((int) Math.floor(location.getX()), (int) Math.floor(location.getY()), (int) Math.floor(location.getZ()));
	}

	public Block getBlockAt(int x, int y, int z) { return new Block(blocks, x, y, z); }
}
