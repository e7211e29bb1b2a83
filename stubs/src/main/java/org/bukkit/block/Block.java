// Stand-in for the Bukkit API (stubs/), written from what WorldPlus calls; not the real server.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/** One block position of a world; its type is read from the world each time. */
public record Block(World world, int x, int y, int z) {
	public Material getType() {
		return world.getType(x, y, z);
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}
}
