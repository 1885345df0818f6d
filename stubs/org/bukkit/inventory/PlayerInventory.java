// Stand-in for the Bukkit API (see README), written from what Main.java calls.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	// boots, leggings, chestplate, helmet
	private ItemStack[] armour = new ItemStack[4];

	public ItemStack[] getArmorContents() { return armour.clone(); }
	public void setArmorContents(ItemStack[] pieces) { armour = pieces.clone(); }
	public ItemStack getBoots() { return armour[0]; }
	public ItemStack getLeggings() { return armour[1]; }
	public ItemStack getChestplate() { return armour[2]; }
	public ItemStack getHelmet() { return armour[3]; }
}
