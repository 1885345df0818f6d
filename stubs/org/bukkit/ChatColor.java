// Stand-in for the Bukkit API (see README), written from what Main.java calls.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only four of Bukkit's colours are here.
	 */
	AQUA('b'), BOLD('l'), RED('c'), DARK_RED('4');

	private final char code;

	ChatColor(char code) { this.code = code; }

	@Override
	public String toString() { return "\u00A7" + code; }
}
