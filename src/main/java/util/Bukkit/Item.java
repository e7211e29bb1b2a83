/*
 * Static helpers for building and inspecting Bukkit item stacks, with no state kept between calls.
 * The create methods make stacks, pass the display name through Grammar.colorBukkit and, for the
 * lore variant, hand off to addLore. Lore lines are edited in place on the given stack. removeLore
 * relies on hasLore, which relies on validItemMeta, so all three compare lines with colour codes
 * stripped. The remaining methods find a material's or enchantment's position in its values()
 * array, give a fixed material list, and find the lowest enchantment id no registered enchantment
 * uses.
 */
package util.Bukkit;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

import util.Grammar;

public class Item {

	/*
	 * Item creating
	 */
	public static ItemStack createItem(final Material mat, final int amount) {
		return new ItemStack(mat, amount);
	}

	public static ItemStack createItem(final Material mat, final int amount, final String displayName) {
		final ItemStack item = new ItemStack(mat, amount);
		final ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(Grammar.colorBukkit(displayName));
		item.setItemMeta(itemMeta);
		return item;
	}

	public static ItemStack createItem(final Material mat, final int amount, final String displayName,
			final String lore) {
		// The display name is set and stored before addLore runs, because addLore reads the meta
		// back from the stack and writes it again.
		final ItemStack item = new ItemStack(mat, amount);
		final ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(Grammar.colorBukkit(displayName));
		item.setItemMeta(itemMeta);
		addLore(item, lore);
		return item;
	}

	public static ItemStack createPlayerSkull(final Player player) {
		// Both skull builders make one skull stack and set its owner by name, so a player skull
		// and an entity skull differ only in where the name comes from.
		final ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		final SkullMeta meta = (SkullMeta) skull.getItemMeta();
		meta.setOwner(player.getName());
		skull.setItemMeta(meta);
		return skull;
	}

	public static ItemStack createSkull(final Entity entity) {
		final ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		final SkullMeta meta = (SkullMeta) skull.getItemMeta();
		meta.setOwner(entity.getName());
		skull.setItemMeta(meta);
		return skull;
	}

	/*
	 * More stuff that is needed to deal with items easier nor faster
	 */

	public static boolean validItemMeta(final ItemStack item) {
		// Holds only when the stack exists and already carries meta, so hasLore treats a null
		// stack or a bare stack as having no lore.
		if (item != null && item.hasItemMeta())
			return true;
		return false;
	}

	/**
	 * Appends the coloured line after any existing lore and returns the same stack it changed; a
	 * null stack gives null.
	 */
	public static ItemStack addLore(final ItemStack item, final String lore) {
		if (item != null) {
			final ItemMeta itemMeta = item.getItemMeta();
			final ArrayList<String> lores = new ArrayList<String>();
			if (item.getItemMeta().hasLore())
				lores.addAll(item.getItemMeta().getLore());
			lores.add(Grammar.colorBukkit(lore));
			itemMeta.setLore(lores);
			item.setItemMeta(itemMeta);
			return item;
		}
		return null;
	}

	public static ItemStack removeLore(final ItemStack item, final String lore) {
		// Returns null both for a null stack and for a stack without the line, so callers can't
		// tell those two cases apart.
		if (hasLore(item, lore)) {
			final ItemMeta itemMeta = item.getItemMeta();
			final ArrayList<String> lores = new ArrayList<String>();
			lores.addAll(item.getItemMeta().getLore());
			// The first line that matches as hasLore does, colour codes stripped, is removed.
			for (int i = 0; i < lores.size(); i++)
				if (ChatColor.stripColor(lores.get(i)).equals(ChatColor.stripColor(lore))) {
					lores.remove(i);
					break;
				}
			itemMeta.setLore(lores);
			item.setItemMeta(itemMeta);
			return item;
		}
		return null;
	}

	public static boolean hasLore(final ItemStack item, final String lore) {
		// A colour-blind match: lore "§aSword" matches the argument "Sword", because stripColor is
		// applied to both sides before equals.
		if (validItemMeta(item) && item.getItemMeta().hasLore()) {
			for (int i = 0; i < item.getItemMeta().getLore().size(); i++)
				if (ChatColor.stripColor(item.getItemMeta().getLore().get(i))
						.equals(ChatColor.stripColor(lore)))
					return true;
			return false;
		}
		return false;
	}

	/*
	 * More particular things
	 */

	public static boolean dropItem(final Location local, final ItemStack item) {
		// Any exception from the world or the drop, for example a location with no world, is
		// reported as false instead of being thrown.
		try {
			local.getWorld().dropItem(local, item);
			return true;
		} catch (final Exception e) {
			return false;
		}
	}

	/**
	 * Gives the material's index in Material.values(), which matches its enum ordinal; a null
	 * material gives -1.
	 */
	public static int getID(final Material mat) {
		if (mat != null) {
			for (int i = 0; i < Material.values().length; i++)
				if (mat == Material.values()[i])
					return i;
			return -1;
		}
		return -1;
	}

	/*
	 * Enchantment Methods
	 */

	public static int getID(final Enchantment enchantment) {
		// Index of the enchantment in Enchantment.values() found with equals, or -1 for null or
		// for one not in that array.
		if (enchantment != null) {
			for (int i = 0; i < Enchantment.values().length; i++)
				if (enchantment.equals(Enchantment.values()[i]))
					return i;
			return -1;
		}
		return -1;
	}

	/**
	 * Builds a new list of eleven materials on each call, so callers may change it freely.
	 */
	public static ArrayList<Material> getMats() {
		final ArrayList<Material> mats = new ArrayList<Material>();
		mats.add(Material.AIR);
		mats.add(Material.WATER);
		mats.add(Material.STATIONARY_WATER);
		mats.add(Material.LAVA);
		mats.add(Material.STATIONARY_LAVA);
		mats.add(Material.GRASS);
		mats.add(Material.LONG_GRASS);
		mats.add(Material.RED_ROSE);
		mats.add(Material.YELLOW_FLOWER);
		mats.add(Material.BROWN_MUSHROOM);
		mats.add(Material.RED_MUSHROOM);
		return mats;
	}

	public static int getNewEnchantID() {
		final ArrayList<Integer> numbers = new ArrayList<Integer>();

		for (final Enchantment enchants : Enchantment.values())
			numbers.add(enchants.getId());

		// Lowest id not used by any registered enchantment
		int returnNumber;
		// With registered ids {0, 1, 2, 5} the loop stops at 3; with no gaps it gives one past the
		// highest id.
		for (returnNumber = 0; numbers.contains(returnNumber); returnNumber++);

		return returnNumber;
	}

}
