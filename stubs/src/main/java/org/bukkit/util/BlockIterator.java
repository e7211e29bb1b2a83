// Stand-in for the Bukkit API (stubs/), written from what WorldPlus calls; not the real server.
package org.bukkit.util;

import java.util.ArrayList;
import java.util.Iterator;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.LivingEntity;

/** The blocks that a living entity's eye line passes through, nearest first, up to maxDistance blocks away. */
public class BlockIterator implements Iterator<Block> {
	private final Iterator<Block> blocks;

	public BlockIterator(LivingEntity entity, int maxDistance) {
		ArrayList<Block> list = new ArrayList<Block>();
		Location eye = entity.getLocation();
		eye.add(new Vector(0, LivingEntity.EYE_HEIGHT, 0));
		Vector step = eye.getDirection().multiply(0.05);
		for (double d = 0; d <= maxDistance; d += 0.05, eye.add(step))
			if (list.isEmpty() || !list.get(list.size() - 1).equals(eye.getBlock()))
				list.add(eye.getBlock());
		blocks = list.iterator();
	}

	public boolean hasNext() {
		return blocks.hasNext();
	}

	public Block next() {
		return blocks.next();
	}
}
