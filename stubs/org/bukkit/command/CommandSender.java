// Stand-in for the Bukkit API (see README), written from what Main.java calls.
package org.bukkit.command;

import org.bukkit.Bukkit;

public class CommandSender {
	private final String name;
	private boolean op;

	public CommandSender(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() { return name; }
	public void setOp(boolean value) { op = value; }
	// A permission that plugin.yml does not declare is the operators'.
	public boolean hasPermission(String permission) { return op; }
	public void sendMessage(String message) { Bukkit.getServer().print("[" + name + "] " + message); }
}
