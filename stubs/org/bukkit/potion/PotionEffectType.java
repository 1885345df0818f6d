// Stand-in for the Bukkit API (see README), written from what Main.java calls.
package org.bukkit.potion;

/**
 * Only three of Bukkit's effect types.
 */
public enum PotionEffectType { NIGHT_VISION, DAMAGE_RESISTANCE, SPEED }
