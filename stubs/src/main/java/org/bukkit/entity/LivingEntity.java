// Stand-in for the Bukkit API (stubs/), written from what WorldPlus calls; not the real server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.util.BlockIterator;

public class LivingEntity extends Entity {
	public static final double EYE_HEIGHT = 1.62;

	public LivingEntity(String name, Location location) {
		super(name, location);
	}

	/** The blocks along the eye line up to and with the first that is not air; only air is see-through here. */
	public List<Block> getLineOfSight(Set<Material> transparent, int maxDistance) {
		ArrayList<Block> sight = new ArrayList<Block>();
		BlockIterator it = new BlockIterator(this, maxDistance);
		while (it.hasNext() && (sight.isEmpty() || sight.get(sight.size() - 1).getType() == Material.AIR))
			sight.add(it.next());
		return sight;
	}
}
