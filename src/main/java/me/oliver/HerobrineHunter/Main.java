/*
 * Runs a hunter-versus-runners game on a Bukkit server. The /hunter command handled by onCommand
 * names the hunter, reads tool tiers from its arguments, and creates a separate world. It
 * snapshots each online player's inventory, armour, location, level and game mode through
 * saveInventory, teleports everyone there and hands out tool kits. Two repeating scheduler tasks
 * then run a countdown and apply per-tick hunter effects from water, sunlight and worn armour.
 * When the hunter dies, playerDeath schedules a task that returns every player through
 * restoreInventory, deletes the game world and shuts the server down, while onDisable also deletes
 * that world if it is still loaded.
 */
package me.oliver.HerobrineHunter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Main extends JavaPlugin implements Listener{
	/**
	 * These per-player snapshot maps are keyed by player name. saveInventory writes them and
	 * restoreInventory reads and then removes them. Being static, they are shared by the static
	 * helpers and every instance.
	 */
	private static HashMap<String, ItemStack[]> armourContents = new HashMap<String, ItemStack[]>();
	private static HashMap<String, ItemStack[]> inventoryContents = new HashMap<String, ItemStack[]>();
	private static HashMap<String, Location> locations = new HashMap<String, Location>();
	private static HashMap<String, Integer> xplevel = new HashMap<String, Integer>();
	private static HashMap<String, GameMode> gamemode = new HashMap<String, GameMode>();
	/**
	 * Holds the hunter's name. onCommand adds it, playerDeath checks membership and clears the
	 * list when the hunter dies, and the per-tick task uses it to pick whom to affect.
	 */
	public List<String> hunterperson;
	public List<String> Runners;
	/**
	 * Stores all five values under the player's name and then empties the inventory. Calling it
	 * again before restoreInventory overwrites the earlier snapshot for that name.
	 */
	public static void saveInventory(Player player) {
		armourContents.put(player.getName(), player.getInventory().getArmorContents());
		inventoryContents.put(player.getName(), player.getInventory().getContents());
		locations.put(player.getName(), player.getLocation());
		xplevel.put(player.getName(), player.getLevel());
		gamemode.put(player.getName(), player.getGameMode());
		player.getInventory().clear();
	}
	/**
	 * Undoes saveInventory and expects a snapshot for this player's name to exist. Afterwards it
	 * drops all five entries, so each snapshot is applied at most once.
	 */
	public static void restoreInventory(Player player) {
		// Clearing first removes anything gathered during the game before the saved contents are
		// written back.
		player.getInventory().clear();
		player.teleport(locations.get(player.getName()));
		player.getInventory().setContents(inventoryContents.get(player.getName()));
		player.getInventory().setArmorContents(armourContents.get(player.getName()));
		player.setLevel(xplevel.get(player.getName()));
		player.setGameMode(gamemode.get(player.getName()));
		xplevel.remove(player.getName());
		locations.remove(player.getName());
		armourContents.remove(player.getName());
		inventoryContents.remove(player.getName());
		gamemode.remove(player.getName());
	}
	/**
	 * The lists are created before this plugin registers itself as a listener, so playerDeath and
	 * onCommand find them already set.
	 */
	public void onEnable() {
  	  this.Runners = new ArrayList<String>();
      this.hunterperson = new ArrayList<String>();
      Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}
	/**
	 * If the game world is still loaded when the plugin stops, this unloads it with saving and
	 * then removes its folder from disk.
	 */
	public void onDisable() {
		World hunterWorld = Bukkit.getWorld("HerobrineHunter");
		if (hunterWorld != null) {
			// The folder path is taken while the world is still loaded, before unloadWorld runs.
			File world = new File(hunterWorld.getWorldFolder().getPath());
			Bukkit.unloadWorld("HerobrineHunter", true);
			deleteDirectory(world);
		}
	}
	 /**
	  * Deletes a folder depth-first: files inside are deleted, subfolders recurse, and the folder
	  * itself is deleted last. Only that final delete decides the return value. For a path that
	  * does not exist, the loop is skipped and the result is whatever path.delete() returns.
	  */
	 public static boolean deleteDirectory(File path) {
		    if( path.exists() ) {
		      File[] files = path.listFiles();
		      for(int i=0; i<files.length; i++) {
		         if(files[i].isDirectory()) {
		           deleteDirectory(files[i]);
		         }
		         else {
		           files[i].delete();
		         }
		      }
		    }
		    // Deleting a directory only works once it is empty, which is why its children are
		    // removed first.
		    return( path.delete() );
		  }
	/**
	 * On the hunter's death, this announces the runners' win, hides the vanilla death message,
	 * empties the hunter list and schedules the teardown 200 ticks later, which is 10 seconds at
	 * 20 ticks per second. Any other player's death keeps its message but with replaced text.
	 */
	@EventHandler
	public void playerDeath(PlayerDeathEvent e) {
		if(hunterperson.contains(e.getEntity().getPlayer().getName())) {
			Bukkit.broadcastMessage(ChatColor.AQUA + "" + ChatColor.BOLD + e.getEntity().getName() + " the hunter has died! Congrats to the Runners! You win!");
			e.setDeathMessage(null);
			// Once the list is empty, a later death cannot schedule a second teardown, and the
			// per-tick hunter effects no longer match anyone.
			hunterperson.clear();
			Bukkit.broadcastMessage(ChatColor.RED + "" + ChatColor.BOLD + "The server will shut down in 10 seconds!"); 
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
				@Override
				public void run() {
					// Players are restored and un-whitelisted before the world is removed, so
					// everyone is teleported back to their saved location first.
					for(Player p : Bukkit.getOnlinePlayers()) {
						restoreInventory(p);
						p.setWhitelisted(false);
					}
					World hunterWorld = Bukkit.getWorld("HerobrineHunter");
					if (hunterWorld != null) {
						File world = new File(hunterWorld.getWorldFolder().getPath());
						Bukkit.unloadWorld("HerobrineHunter", true);
						deleteDirectory(world);
					}
					// Turns off the whitelist that onCommand enabled, right before the server
					// stops.
					Bukkit.setWhitelist(false);
					Bukkit.shutdown();
				}
			}, 200L);
		} else {
			e.setDeathMessage(ChatColor.RED + "Lol noob! " + e.getEntity().getPlayer().getName() + " just died XD");
		}
	}
	/**
	 * Builds a single item of the given material with a display name and adds it to the inventory.
	 * If the inventory has no room, Bukkit's addItem leaves the item out.
	 */
	public void addItem(String name, Material item, Inventory inv) {
		ItemStack itemtoadd = new ItemStack(item);
		ItemMeta m = itemtoadd.getItemMeta();
		m.setDisplayName(name);
		itemtoadd.setItemMeta(m);
		inv.addItem(itemtoadd);
	}
	/**
	 * Tier flags are set by onCommand from its arguments, and the first true flag in each if-else
	 * chain picks that side's kit. They are never reset, but gameStarted stops a second game from
	 * being set up.
	 */
	boolean useDiamond = false;
	boolean useIron = false;
	boolean useGold = false;
	boolean useStone = false;
	boolean useWood = false;
	boolean useDiamondRunner = false;
	boolean useIronRunner = false;
	boolean useGoldRunner= false;
	boolean useStoneRunner = false;
	boolean useWoodRunner= false;
	/**
	 * Holds the countdown in seconds. It is set to 60 when the game begins and lowered once per
	 * run of the countdown task.
	 */
	int GameStart;
	/**
	 * Set by the three-argument form of /hunter. While true, onCommand only replies that the game
	 * has started.
	 */
	boolean gameStarted = false;
	boolean hunterNoWater = false;
	boolean hunterNoSun = false;
	boolean temperature = false;
	boolean hunterHasPowers = false; 
	/**
	 * Decides the mobSpawning game rule that onCommand sets on the game world. Nothing in this
	 * class changes it from true.
	 */
	boolean hostileMobs = true;
	
		/**
		 * Handles /hunter for senders holding HerobrineHunter.admin. Only players can use it, and
		 * any count other than three arguments prints usage. For example, /hunter Steve iron wood
		 * makes Steve the hunter with iron tools and gives everyone else wooden tools plus iron
		 * boots.
		 */
		public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)  {	
			// A different command name, or a sender without the permission, reaches the final
			// return true with no message.
			if(cmd.getName().equalsIgnoreCase("hunter") && sender.hasPermission("HerobrineHunter.admin")) {
				if(sender instanceof Player) {
					if(gameStarted) {
						sender.sendMessage(ChatColor.DARK_RED + "The game has already started!");
					} else {
						Player player = (Player)sender;
					if(args.length == 0) {
					player.sendMessage(ChatColor.AQUA + "Usage: /hunter <Player to be the hunter> <Tool tier for the Hunter> <Tool tier for the runaways>");
			} else if(args.length == 1) {
					player.sendMessage(ChatColor.AQUA + "Usage: /hunter <Player to be the hunter> <Tool tier for the Hunter> <Tool tier for the runaways>");
			} else if(args.length == 2) {
				player.sendMessage(ChatColor.AQUA + "Usage: /hunter <Player to be the hunter> <Tool tier for the Hunter> <Tool tier for the runaways>");
			} else if(args.length == 3) {
				// args[0] is looked up among online players, and the name Bukkit returns for that
				// player is what gets stored.
				Player hunter = Bukkit.getServer().getPlayer(args[0]);
				hunterperson.add(hunter.getName());
				String HunterTier = args[1];
				String RunnerTier = args[2];
				
				// Matching is case-insensitive, and stone also accepts cobble or cobblestone. An
				// unknown tier only prints an error: the game still starts, and no flag is set, so
				// that side receives no tools.
				if(HunterTier.equalsIgnoreCase("diamond"))
					useDiamond = true;
				else if(HunterTier.equalsIgnoreCase("iron"))
					useIron = true;
				else if(HunterTier.equalsIgnoreCase("gold"))
					useGold = true;
				else if(HunterTier.equalsIgnoreCase("stone") || HunterTier.equalsIgnoreCase("cobble") || HunterTier.equalsIgnoreCase("cobblestone") )
					useStone = true;
				else if(HunterTier.equalsIgnoreCase("wood"))
					useWood = true;
				else {
					player.sendMessage(ChatColor.RED + "Error: " + ChatColor.DARK_RED + "Invalid Hunter Tier!");
				}
				
				// Runner tiers are parsed the same way, with their own error message.
				if(RunnerTier.equalsIgnoreCase("diamond"))
					useDiamondRunner = true;
				else if(RunnerTier.equalsIgnoreCase("iron"))
					useIronRunner = true;
				else if(RunnerTier.equalsIgnoreCase("gold"))
					useGoldRunner = true;
				else if(RunnerTier.equalsIgnoreCase("stone") || RunnerTier.equalsIgnoreCase("cobble") || RunnerTier.equalsIgnoreCase("cobblestone") )
					useStoneRunner = true;
				else if(RunnerTier.equalsIgnoreCase("wood"))
					useWoodRunner = true;
				else {
					player.sendMessage(ChatColor.RED + "Error: " + ChatColor.DARK_RED + "Invalid Runner Tier!");
				}
				
				gameStarted = true;
				
				// createWorld loads the world from its folder if one exists. Otherwise it
				// generates a normal-environment world with structures.
				WorldCreator herobrine = new WorldCreator("HerobrineHunter");
				herobrine.generateStructures(true);
				herobrine.environment(World.Environment.NORMAL);
				herobrine.createWorld();
				
				// Every online player, the hunter included, is whitelisted and snapshotted, which
				// empties their inventory. Each gets the sender's current location as bed spawn,
				// is moved one block above the game world's spawn, and gets full health and
				// hunger.
				for(Player p : Bukkit.getOnlinePlayers()) {
					
					p.setWhitelisted(true);
					
					Main.saveInventory(p);
					
					p.setBedSpawnLocation(player.getLocation());
					
					// add changes the returned location itself, raising it by one block before the
					// teleport.
					Location spawn = Bukkit.getWorld("HerobrineHunter").getSpawnLocation(); spawn.add(0,1,0);
					
					p.teleport (spawn);

					p.setHealth(20);
					p.setFoodLevel(20);
				}
				
				// The countdown first runs after 40 ticks and then every 20 ticks, about once a
				// second. Trace: the first run makes it 59, a message goes out at 30, each of 9
				// down to 1 is announced, and the run that reaches 0 announces the unfreeze. After
				// that, the task keeps running without changing anything.
				GameStart = 60;
				Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
					@Override
					public void run() {
 						if(GameStart != 0) {
							GameStart--;
							if(GameStart == 30) {
								Bukkit.broadcastMessage(ChatColor.RED + "Herobrine will be unfrozen in 30 seconds!");
							} else if(GameStart < 10 && GameStart != 0) {
								Bukkit.broadcastMessage(ChatColor.RED + "Herobrine will be unfrozen in " + GameStart + " seconds!");
							} else if(GameStart == 0) {
								Bukkit.broadcastMessage(ChatColor.RED + "Herobrine is unfrozen!");
							}
						} else if(GameStart == 1) {
							GameStart--;
							
						}
					}}, 40L, 20L);
				
				// Runs every tick from the moment it is scheduled and affects only online players
				// whose names are in hunterperson.
				Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
					@Override
					public void run() {
						
						for(Player p : Bukkit.getOnlinePlayers()) {
							if(hunterperson.contains(p.getName()) == true) {
								// Standing in flowing or still water deals 1 health point, half a
								// heart, on every tick spent there.
								if(p.getLocation().getBlock().getType() == Material.WATER || p.getLocation().getBlock().getType() == Material.STATIONARY_WATER) {
									p.damage(1);
								}
								
								// Sky light of 13 or more while world time is between 0 and 12500
								// counts as sunlight. A hunter with no helmet in it is set on fire
								// for 60 ticks.
								if (p.getWorld().getBlockAt(p.getLocation()).getLightFromSky() >= 13 && p.getWorld().getTime() >= 0 && p.getWorld().getTime() <= 12500) {
									if (p.getInventory().getHelmet() == null) {
								            p.setFireTicks(60);
								        } else {
								        Material helm = null; 
								        switch (p.getInventory().getHelmet().getType()) { 
								        
								        case LEATHER_HELMET: helm = Material.LEATHER_HELMET; 
								        break;
								        }
								        }
								}
								
								// Armour perks each last 200 ticks, about 10 seconds. Amplifiers
								// count from zero, so 10 is level 11, 3 is Resistance IV and 5 is
								// Speed VI.
								if(p.getInventory().getHelmet() != null && p.getInventory().getHelmet().getType() == Material.DIAMOND_HELMET) {
									p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 200, 10));
								}
								
								if(p.getInventory().getChestplate() != null && p.getInventory().getChestplate().getType() == Material.GOLD_CHESTPLATE) {
									p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 200, 3));
								}
								
								if(p.getInventory().getLeggings() != null && p.getInventory().getLeggings().getType() == Material.IRON_LEGGINGS) {
									p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 200, 5));
								}
								
								// Diamond boots freeze the water under and around the hunter
								if(p.getInventory().getBoots() != null && p.getInventory().getBoots().getType() == Material.DIAMOND_BOOTS) {
									// Checks the block under the hunter's feet. Ice counts too, so
									// standing on ice the boots already made keeps freezing nearby
									// water.
									Location loc = p.getLocation().add(0,-1,0);
									if(loc.getBlock().getType() == Material.WATER || loc.getBlock().getType() == Material.STATIONARY_WATER || loc.getBlock().getType() == Material.ICE) {
								            // The centre block and its eight horizontal neighbours
								            // form a 3x3 square one block down. Only water blocks
								            // in it become ice, and every other block is left
								            // alone.
								            Block block = loc.getBlock();
								            Block north = block.getRelative(BlockFace.NORTH);
								            Block NE = block.getRelative(BlockFace.NORTH_EAST);
								            Block NW = block.getRelative(BlockFace.NORTH_WEST);
								            Block south = block.getRelative(BlockFace.SOUTH);
								            Block SE = block.getRelative(BlockFace.SOUTH_EAST);
								            Block SW = block.getRelative(BlockFace.SOUTH_WEST);
								            Block west = block.getRelative(BlockFace.WEST);
								            Block east = block.getRelative(BlockFace.EAST);

								            if (block.getType() == Material.WATER || block.getType() == Material.STATIONARY_WATER) block.setType(Material.ICE);
								            if (north.getType() == Material.WATER || north.getType() == Material.STATIONARY_WATER) north.setType(Material.ICE);
								            if (NE.getType() == Material.WATER || NE.getType() == Material.STATIONARY_WATER) NE.setType(Material.ICE);
								            if (NW.getType() == Material.WATER || NW.getType() == Material.STATIONARY_WATER) NW.setType(Material.ICE);
								            if (south.getType() == Material.WATER || south.getType() == Material.STATIONARY_WATER) south.setType(Material.ICE);
								            if (SE.getType() == Material.WATER || SE.getType() == Material.STATIONARY_WATER) SE.setType(Material.ICE);
								            if (SW.getType() == Material.WATER || SW.getType() == Material.STATIONARY_WATER) SW.setType(Material.ICE);
								            if (west.getType() == Material.WATER || west.getType() == Material.STATIONARY_WATER) west.setType(Material.ICE);
								            if (east.getType() == Material.WATER || east.getType() == Material.STATIONARY_WATER) east.setType(Material.ICE);
								        
								    }
							}
							}
					}
					}}, 0L, 1L);
				
				// The hunter's inventory, already emptied by saveInventory, is cleared again and
				// then filled from the first true hunter flag. The stone and wood kits come with
				// iron boots.
				Inventory inv = hunter.getInventory();
				inv.clear();
				
				if(useDiamond == true) {
					addItem(ChatColor.AQUA + "Diamond Axe", Material.DIAMOND_AXE, inv);
					addItem(ChatColor.AQUA + "Diamond Sword", Material.DIAMOND_SWORD, inv);
					addItem(ChatColor.AQUA + "Diamond Shovel", Material.DIAMOND_SPADE, inv);
					addItem(ChatColor.AQUA + "Diamond Boots", Material.DIAMOND_BOOTS, inv);
					addItem(ChatColor.AQUA + "Diamond Pickaxe", Material.DIAMOND_PICKAXE, inv);
				} else if(useIron == true) {
					addItem(ChatColor.AQUA + "Iron Axe", Material.IRON_AXE, inv);
					addItem(ChatColor.AQUA + "Iron Sword", Material.IRON_SWORD, inv);
					addItem(ChatColor.AQUA + "Iron Shovel", Material.IRON_SPADE, inv);
					addItem(ChatColor.AQUA + "Iron Boots", Material.IRON_BOOTS, inv);
					addItem(ChatColor.AQUA + "Iron Pickaxe", Material.IRON_PICKAXE, inv);
				} else if(useGold == true) {
					addItem(ChatColor.AQUA + "Gold Axe", Material.GOLD_AXE, inv);
					addItem(ChatColor.AQUA + "Gold Sword", Material.GOLD_SWORD, inv);
					addItem(ChatColor.AQUA + "Gold Shovel", Material.GOLD_SPADE, inv);
					addItem(ChatColor.AQUA + "Gold Boots", Material.GOLD_BOOTS, inv);
					addItem(ChatColor.AQUA + "Gold Pickaxe", Material.GOLD_PICKAXE, inv);
				} else if(useStone == true) {
					addItem(ChatColor.AQUA + "Stone Axe", Material.STONE_AXE, inv);
					addItem(ChatColor.AQUA + "Stone Sword", Material.STONE_SWORD, inv);
					addItem(ChatColor.AQUA + "Stone Shovel", Material.STONE_SPADE, inv);
					addItem(ChatColor.AQUA + "Iron Boots", Material.IRON_BOOTS, inv);
					addItem(ChatColor.AQUA + "Stone Pickaxe", Material.STONE_PICKAXE, inv);
				} else if(useWood == true) {
					addItem(ChatColor.AQUA + "Wooden Axe", Material.WOOD_AXE, inv);
					addItem(ChatColor.AQUA + "Wooden Sword", Material.WOOD_SWORD, inv);
					addItem(ChatColor.AQUA + "Wooden Shovel", Material.WOOD_SPADE, inv);
					addItem(ChatColor.AQUA + "Iron Boots", Material.IRON_BOOTS, inv);
					addItem(ChatColor.AQUA + "Wooden Pickaxe", Material.WOOD_PICKAXE, inv);
				}
				
				// Every online player except the hunter gets the runner kit from the first true
				// runner flag.
				for(Player p : Bukkit.getOnlinePlayers()) {
					if(!(p.getName() == hunter.getName())) {
					Inventory RunnerInv = p.getInventory();
					
					 if(useDiamondRunner == true) {
						addItem(ChatColor.AQUA + "Diamond Axe", Material.DIAMOND_AXE, RunnerInv);
						addItem(ChatColor.AQUA + "Diamond Sword", Material.DIAMOND_SWORD, RunnerInv);
						addItem(ChatColor.AQUA + "Diamond Shovel", Material.DIAMOND_SPADE, RunnerInv);
						addItem(ChatColor.AQUA + "Diamond Boots", Material.DIAMOND_BOOTS, RunnerInv);
						addItem(ChatColor.AQUA + "Diamond Pickaxe", Material.DIAMOND_PICKAXE, RunnerInv);
					} else if(useIronRunner == true) {
						addItem(ChatColor.AQUA + "Iron Axe", Material.IRON_AXE, RunnerInv);
						addItem(ChatColor.AQUA + "Iron Sword", Material.IRON_SWORD, RunnerInv);
						addItem(ChatColor.AQUA + "Iron Shovel", Material.IRON_SPADE, RunnerInv);
						addItem(ChatColor.AQUA + "Iron Boots", Material.IRON_BOOTS, RunnerInv);
						addItem(ChatColor.AQUA + "Iron Pickaxe", Material.IRON_PICKAXE, RunnerInv);
					} else if(useGoldRunner == true) {
						addItem(ChatColor.AQUA + "Gold Axe", Material.GOLD_AXE, RunnerInv);
						addItem(ChatColor.AQUA + "Gold Sword", Material.GOLD_SWORD, RunnerInv);
						addItem(ChatColor.AQUA + "Gold Shovel", Material.GOLD_SPADE, RunnerInv);
						addItem(ChatColor.AQUA + "Gold Boots", Material.GOLD_BOOTS, RunnerInv);
						addItem(ChatColor.AQUA + "Gold Pickaxe", Material.GOLD_PICKAXE, RunnerInv);
					} else if(useStoneRunner == true) {
						addItem(ChatColor.AQUA + "Stone Axe", Material.STONE_AXE, RunnerInv);
						addItem(ChatColor.AQUA + "Stone Sword", Material.STONE_SWORD, RunnerInv);
						addItem(ChatColor.AQUA + "Stone Shovel", Material.STONE_SPADE, RunnerInv);
						addItem(ChatColor.AQUA + "Iron Boots", Material.IRON_BOOTS, RunnerInv);
						addItem(ChatColor.AQUA + "Stone Pickaxe", Material.STONE_PICKAXE, RunnerInv);
					} else if(useWoodRunner == true) {
						addItem(ChatColor.AQUA + "Wooden Axe", Material.WOOD_AXE, RunnerInv);
						addItem(ChatColor.AQUA + "Wooden Sword", Material.WOOD_SWORD, RunnerInv);
						addItem(ChatColor.AQUA + "Wooden Shovel", Material.WOOD_SPADE, RunnerInv);
						addItem(ChatColor.AQUA + "Iron Boots", Material.IRON_BOOTS, RunnerInv);
						addItem(ChatColor.AQUA + "Wooden Pickaxe", Material.WOOD_PICKAXE, RunnerInv);
					}
					 
					 
					 // Because these settings sit inside the runner loop, they are applied once
					 // per runner. With no other player online, the whitelist and mob rule are
					 // left as they were.
					 Bukkit.getServer().setWhitelist(true);
					 
					 // Sets mobSpawning on the game world as a string game rule, "true" or
					 // "false", from hostileMobs.
					 if(hostileMobs == true) {
						 Bukkit.getWorld("HerobrineHunter").setGameRuleValue("mobSpawning", "true");
					 } else if(hostileMobs == false) {
						 Bukkit.getWorld("HerobrineHunter").setGameRuleValue("mobSpawning", "false");
					 }
				 }
			}
				// Returning true tells Bukkit the command was handled, so it does not print the
				// plugin's usage text.
				return true;
					}
					}
			} else {
				// The console and command blocks get this reply, because the game setup needs a
				// player's location and inventory.
				sender.sendMessage(ChatColor.RED + "Only players can run this command!");
			}
			}
			return true;
		}
}
