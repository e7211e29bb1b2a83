// Stand-in for the Bukkit API (stubs/), written from what WorldPlus calls; not the real server.
package org.bukkit.enchantments;

/** A few enchantments with their game ids, which do not run 0..n in a row. */
public enum Enchantment {
	PROTECTION_ENVIRONMENTAL(0), PROTECTION_FIRE(1), DAMAGE_ALL(16), KNOCKBACK(19), DIG_SPEED(32), ARROW_DAMAGE(48);

	private final int id;

	Enchantment(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
