// Stand-in for the Bukkit API (see README), written from what Main.java calls.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Inventory {
	private final List<ItemStack> items = new ArrayList<>();

	public void addItem(ItemStack... added) { items.addAll(Arrays.asList(added)); }
	public void clear() { items.clear(); }
	/**
	 * No empty slots, whereas Bukkit's array holds nulls for them.
	 */
	public ItemStack[] getContents() { return items.toArray(new ItemStack[0]); }

	public void setContents(ItemStack[] contents) {
		clear();
		addItem(contents);
	}
}
