// Stand-in for the Bukkit API (see README), written from what Main.java calls.
package org.bukkit.potion;

// The stand-in keeps an effect on for good: duration and amplifier change nothing.
public class PotionEffect {
	private final PotionEffectType type;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) { this.type = type; }

	public PotionEffectType getType() { return type; }
}
