/*
 * Location helpers: box range checks, finding what a living entity looks at, and spawning,
 * exploding or growing trees at a location. Range is tested per axis against a box, not as a
 * straight-line distance. Sight lookups walk blocks from the viewer outward and return the first
 * match. The world actions catch exceptions and report failure as false.
 */
package util.Bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.TreeType;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.util.BlockIterator;

public class Local {

	/*
	 * In range methods +
	 * combine with other local methods so
	 * that more advanced and complicated
	 * things can be done
	 */

	public static boolean inRange(final Location orgLocation, final Location secondLocation, final double range) {
		// Each axis difference must be strictly below range: with range 4, offsets (3, 0, 3) pass
		// even though the straight distance is about 4.24, and an offset of exactly 4 fails.
		if (Math.abs(orgLocation.getX() - secondLocation.getX()) < range
				&& Math.abs(orgLocation.getY() - secondLocation.getY()) < range
				&& Math.abs(orgLocation.getZ() - secondLocation.getZ()) < range)
			return true;
		return false;
	}

	public static boolean inRange(final Location orgLocation, final Location secondLocation, final double rangeX,
			final double rangeY, final double rangeZ) {
		if (Math.abs(orgLocation.getX() - secondLocation.getX()) < rangeX
				&& Math.abs(orgLocation.getY() - secondLocation.getY()) < rangeY
				&& Math.abs(orgLocation.getZ() - secondLocation.getZ()) < rangeZ)
			return true;
		return false;
	}

	public static Block getTargetBlock(final LivingEntity entity, final int range) {
		// Walks blocks outward from the entity's eyes up to range blocks; the first non-air block
		// wins, and null means only air was crossed.
		final BlockIterator bit = new BlockIterator(entity, range);
		while (bit.hasNext()) {
			final Block next = bit.next();
			if (next == null)
				continue;
			if (next.getType() != Material.AIR)
				return next;
		}
		return null;
	}

	public static Entity getNearestEntityInSight(final Player player, final int range) {
		final List<Entity> entities = player.getNearbyEntities(range, range, range);
		// A null transparent set makes only air see-through, so the list ends at the first solid
		// block.
		final List<Block> sightBlock = player.getLineOfSight(null, range);
		final ArrayList<Location> sight = new ArrayList<Location>();
		// Blocks are checked from nearest to farthest, so the first entity within 1.3 horizontally
		// and 1.5 vertically of a block is returned; ties within one block follow
		// getNearbyEntities order.
		for (int i = 0; i < sightBlock.size(); i++) {
			sight.add(sightBlock.get(i).getLocation());
			for (int k = 0; k < entities.size(); k++)
				if (Math.abs(entities.get(k).getLocation().getX() - sight.get(i).getX()) < 1.3
						&& Math.abs(entities.get(k).getLocation().getY() - sight.get(i).getY()) < 1.5
						&& Math.abs(entities.get(k).getLocation().getZ() - sight.get(i).getZ()) < 1.3)
					return entities.get(k);
		}
		return null;
	}

	/*
	 * World Location methods
	 */

	// Entity Spawn
	public static Entity spawnEntity(final Location base, final EntityType spawnIn, final double howFar,
			final double moving) {
		// Location.add changes base itself, so the caller's location ends up moved howFar along
		// its facing.
		final Location where = base.add(base.getDirection().multiply(howFar));
		final Entity spawningIn = base.getWorld().spawnEntity(where, spawnIn);
		// A moving value of zero or below leaves the spawned entity's default velocity.
		if (moving > 0)
			spawningIn.setVelocity(base.getDirection().multiply(moving));
		return spawningIn;
	}

	// Explosion
	public static boolean createExplosion(final Location local, final float size) {
		try {
			// Any exception, such as a location with no world, becomes false, as does the world
			// reporting a failed explosion.
			return local.getWorld().createExplosion(local, size);
		} catch (final Exception e) {
			return false;
		}
	}

	// Tree Spawn
	public static boolean createTree(final Location local, final TreeType treeType) {
		try {
			// Any exception, such as a location with no world, becomes false, as does the world
			// reporting that no tree could be generated.
			return local.getWorld().generateTree(local, treeType);
		} catch (final Exception e) {
			return false;
		}
	}

}
