// Stand-in for the Bukkit API (see README), written from what Main.java calls.
package org.bukkit;

public class WorldCreator {
	private final String name;

	public WorldCreator(String name) { this.name = name; }

	// The stand-in's worlds are empty and of one kind: structures and environment change nothing.
	public WorldCreator generateStructures(boolean generate) { return this; }
	public WorldCreator environment(World.Environment environment) { return this; }

	public World createWorld() { return Bukkit.getServer().createWorld(name); }
}
