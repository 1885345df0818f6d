// Stand-in for the Bukkit API (see README), written from what Main.java calls.
package org.bukkit.block;

import java.util.List;
import java.util.Map;

import org.bukkit.Material;

public class Block {
	private final Map<List<Integer>, Material> blocks;
	private final int x, y, z;

	public Block(Map<List<Integer>, Material> blocks, int x, int y, int z) {
		this.blocks = blocks;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() { return blocks.getOrDefault(List.of(x, y, z), Material.AIR); }
	public void setType(Material type) { blocks.put(List.of(x, y, z), type); }
	public Block getRelative(BlockFace face) { return new Block(blocks, x + face.getModX(), y, z + face.getModZ()); }

	/**
	 * Any non-air block above gives 0 here; Bukkit lets sky light through glass.
	 */
	public int getLightFromSky() {
		for (int above = y + 1; above < 256; above++) {
			if (new Block(blocks, x, above, z).getType() != Material.AIR) return 0;
		}
		return 15;
	}
}
