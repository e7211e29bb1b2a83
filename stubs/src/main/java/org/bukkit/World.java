// Stand-in for the Bukkit API (stubs/), written from what WorldPlus calls; not the real server.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/** A flat world: bedrock at y 0, dirt at 1 and 2, grass at GROUND, air above and below. Changed blocks live in memory only. */
public class World {
	public static final int GROUND = 3;
	private final String name;
	private final Map<List<Integer>, Material> changed = new HashMap<List<Integer>, Material>();
	private final List<Entity> entities = new ArrayList<Entity>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** The online players whose location is in this world. */
	public List<Player> getPlayers() {
		List<Player> in = new ArrayList<Player>();
		for (Player p : Bukkit.server.players)
			if (p.getLocation().getWorld() == this)
				in.add(p);
		return in;
	}

	/** The entities spawned here and the players in this world. */
	public List<Entity> getEntities() {
		List<Entity> all = new ArrayList<Entity>(entities);
		all.addAll(getPlayers());
		return all;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Material getType(int x, int y, int z) {
		Material m = changed.get(List.of(x, y, z));
		if (m != null)
			return m;
		return y < 0 ? Material.AIR : y == 0 ? Material.BEDROCK : y < GROUND ? Material.DIRT : y == GROUND ? Material.GRASS : Material.AIR;
	}

	public Entity spawnEntity(Location location, EntityType type) {
		Entity e = type == EntityType.DROPPED_ITEM ? new Entity(type.name(), location) : new LivingEntity(type.name(), location);
		entities.add(e);
		return e;
	}

	public Entity dropItem(Location location, ItemStack item) {
		return spawnEntity(location, EntityType.DROPPED_ITEM);
	}

	/** Every block whose corner lies within power of the location becomes air. */
	public boolean createExplosion(Location location, float power) {
		Block c = location.getBlock();
		int r = (int) Math.ceil(power);
		for (int x = -r; x <= r; x++)
			for (int y = -r; y <= r; y++)
				for (int z = -r; z <= r; z++)
					if (x * x + y * y + z * z <= power * power)
						changed.put(List.of(c.x() + x, c.y() + y, c.z() + z), Material.AIR);
		return true;
	}

	/** A trunk of five log blocks from the location up; every tree type grows the same. */
	public boolean generateTree(Location location, TreeType type) {
		Block c = location.getBlock();
		for (int y = 0; y < 5; y++)
			changed.put(List.of(c.x(), c.y() + y, c.z()), Material.LOG);
		return true;
	}
}
