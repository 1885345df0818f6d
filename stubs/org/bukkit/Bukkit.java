// Stand-in for the Bukkit API (see README), written from what Main.java calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static Server server;

	/**
	 * Each call replaces the server here; Bukkit refuses a second one.
	 */
	public static void setServer(Server running) { server = running; }
	public static Server getServer() { return server; }
	public static World getWorld(String name) { return server.getWorld(name); }
	public static boolean unloadWorld(String name, boolean save) { return server.unloadWorld(name, save); }
	public static void broadcastMessage(String message) { server.broadcastMessage(message); }
	public static Collection<Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
	public static void setWhitelist(boolean value) { server.setWhitelist(value); }
	public static void shutdown() { server.shutdown(); }
	public static BukkitScheduler getScheduler() { return server.getScheduler(); }
}
