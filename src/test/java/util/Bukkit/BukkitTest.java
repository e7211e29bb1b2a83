/*
 * Checks the Local and Item helpers against the stub's flat world, where grass lies at y 3. Each
 * test starts a new Server, which makes new World objects, so entities spawned in one test are
 * gone in the next. steve joins at (0.5, 4, 0.5) and is moved or used as an owner in each test.
 */
package util.Bukkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.TreeType;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.Before;
import org.junit.Test;

/** Local and Item on the stand-in server's world "world", with the player steve at its spawn (0.5, 4, 0.5). */
public class BukkitTest {
	private World world;
	private Player steve;

	@Before
	public void start() throws Exception {
		new Server().line("join steve");
		steve = Bukkit.getPlayer("steve");
		world = steve.getLocation().getWorld();
	}

	@Test
	public void ranges() {
		Location origin = new Location(world, 0, 0, 0);
		// Straight-line distance here is about 8.5, so a true result means each axis is compared
		// on its own; exactly 5 on x is outside, so each bound is exclusive.
		assertTrue(Local.inRange(origin, new Location(world, 4.9, -4.9, 4.9), 5));
		assertFalse(Local.inRange(origin, new Location(world, 5, 0, 0), 5));
		// Bounds 10, 2 and 1 apply to x, y and z: y 1 is inside and y 2 is not.
		assertTrue(Local.inRange(origin, new Location(world, 9, 1, 0), 10, 2, 1));
		assertFalse(Local.inRange(origin, new Location(world, 9, 2, 0), 10, 2, 1));
	}

	@Test
	public void sight() {
		// Pitch 90 looks straight down, so the first block that is not air is the grass at y 3.
		steve.teleport(new Location(world, 0.5, 4, 0.5, 0, 90));
		assertEquals(Material.GRASS, Local.getTargetBlock(steve, 10).getType());
		steve.teleport(new Location(world, 0.5, 4, 0.5, 0, -90));
		// Looking up finds only air within 10 blocks, so null is expected.
		assertNull(Local.getTargetBlock(steve, 10));
		steve.teleport(new Location(world, 0.5, 4, 0.5));
		// Yaw 0 faces +z, so the pig stands three blocks straight ahead.
		Entity pig = world.spawnEntity(new Location(world, 0.5, 4, 3.5), EntityType.PIG);
		assertSame(pig, Local.getNearestEntityInSight(steve, 10));
	}

	@Test
	public void worldActions() {
		Location base = new Location(world, 0.5, 4, 0.5);
		Entity pig = Local.spawnEntity(base, EntityType.PIG, 3, 2);
		assertEquals(3.5, pig.getLocation().getZ(), 1e-9);
		// The stub's Location.add moves the location in place, so the base passed in has moved
		// too.
		assertEquals(3.5, base.getZ(), 1e-9);
		assertEquals(2, pig.getVelocity().getZ(), 1e-9);
		assertTrue(Local.createExplosion(new Location(world, 10, 3, 10), 2));
		// Offset (0, -1, 1) from the centre has squared distance 2, which is at most 4 (power 2
		// squared), so it is cleared.
		assertEquals(Material.AIR, world.getBlockAt(10, 2, 11).getType());
		assertTrue(Local.createTree(new Location(world, 20, 4, 20), TreeType.TREE));
		// The trunk covers y 4 to 8 from the start block, so y 6 is log.
		assertEquals(Material.LOG, world.getBlockAt(20, 6, 20).getType());
	}

	@Test
	public void creation() {
		ItemStack plain = Item.createItem(Material.DIRT, 5);
		assertEquals(5, plain.getAmount());
		assertEquals("\u00A7aGem", Item.createItem(Material.DIRT, 1, "&aGem").getItemMeta().getDisplayName());
		assertEquals(Arrays.asList("\u00A77Shiny"), Item.createItem(Material.DIRT, 1, "Gem", "&7Shiny").getItemMeta().getLore());
		ItemStack skull = Item.createPlayerSkull(steve);
		assertEquals(3, skull.getDurability());
		assertEquals("steve", ((SkullMeta) skull.getItemMeta()).getOwner());
		Entity pig = world.spawnEntity(new Location(world, 0, 4, 0), EntityType.PIG);
		assertEquals("PIG", ((SkullMeta) Item.createSkull(pig).getItemMeta()).getOwner());
	}

	@Test
	public void lore() {
		ItemStack item = Item.createItem(Material.DIRT, 1);
		assertFalse(Item.validItemMeta(item));
		Item.addLore(item, "&cone");
		Item.addLore(item, "two");
		assertTrue(Item.validItemMeta(item));
		// Lore added as "&cone" is still expected to match the plain "one".
		assertTrue(Item.hasLore(item, "one"));
		assertSame(item, Item.removeLore(item, "one"));
		assertFalse(Item.hasLore(item, "one"));
		Item.removeLore(item, "two");
		assertFalse(Item.hasLore(item, "two"));
		// Removing a line that is not there is expected to give null, not the item.
		assertNull(Item.removeLore(item, "three"));
	}

	@Test
	public void dropsAndIds() {
		assertTrue(Item.dropItem(steve.getLocation(), Item.createItem(Material.DIRT, 1)));
		assertEquals("DROPPED_ITEM", steve.getNearbyEntities(1, 1, 1).get(0).getName());
		// A location without a world is expected to make dropItem fail rather than throw.
		assertFalse(Item.dropItem(new Location(null, 0, 0, 0), Item.createItem(Material.DIRT, 1)));
		assertEquals(Material.DIRT.ordinal(), Item.getID(Material.DIRT));
		assertEquals(-1, Item.getID((Material) null));
		// 2 is DAMAGE_ALL's position in the enum, not its game id of 16.
		assertEquals(2, Item.getID(Enchantment.DAMAGE_ALL));
		assertEquals(11, Item.getMats().size());
		assertEquals(2, Item.getNewEnchantID());
	}
}
