// Stand-in for the Bukkit API (see README), written from what Main.java calls.
package org.bukkit.event;

public interface Listener {}
