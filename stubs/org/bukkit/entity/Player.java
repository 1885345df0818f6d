// Stand-in for the Bukkit API (see README), written from what Main.java calls.
package org.bukkit.entity;

import java.util.EnumSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends CommandSender {
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<PotionEffectType> effects = EnumSet.noneOf(PotionEffectType.class);
	private Location location, bedSpawn;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private int food = 20, level, fireTicks;
	private boolean whitelisted;

	public Player(String name, Location location) {
		super(name, false);
		this.location = location;
	}

	public Player getPlayer() { return this; }
	public PlayerInventory getInventory() { return inventory; }
	public Location getLocation() { return location.clone(); }
	public World getWorld() { return location.getWorld(); }
	public void teleport(Location to) { location = to.clone(); }
	public void setBedSpawnLocation(Location bed) { bedSpawn = bed.clone(); }
	public int getLevel() { return level; }
	public void setLevel(int value) { level = value; }
	public GameMode getGameMode() { return gameMode; }
	public void setGameMode(GameMode value) { gameMode = value; }
	public boolean isWhitelisted() { return whitelisted; }
	public void setWhitelisted(boolean value) { whitelisted = value; }
	public int getFoodLevel() { return food; }
	public void setFoodLevel(int value) { food = value; }
	public int getFireTicks() { return fireTicks; }
	public void setFireTicks(int value) { fireTicks = value; }
	public void addPotionEffect(PotionEffect effect) { effects.add(effect.getType()); }
	public boolean hasPotionEffect(PotionEffectType type) { return effects.contains(type); }
	public double getHealth() { return health; }
	public void damage(double amount) { setHealth(Math.max(0, health - amount)); }

	// At no health the player dies, then comes back whole at the bed spawn, or at the world's spawn.
	public void setHealth(double value) {
		// Bukkit throws for a value below 0 or above the maximum and leaves a dead player dead
		// until they respawn; here the value is stored and the player is back at once.
		health = value;
		if (health > 0) return;
		PlayerDeathEvent death = new PlayerDeathEvent(this, getName() + " died");
		Bukkit.getServer().getPluginManager().callEvent(death);
		if (death.getDeathMessage() != null) Bukkit.broadcastMessage(death.getDeathMessage());
		health = 20;
		teleport(bedSpawn != null ? bedSpawn : getWorld().getSpawnLocation());
	}
}
