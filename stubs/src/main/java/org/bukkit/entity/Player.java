// Stand-in for the Bukkit API (stubs/), written from what WorldPlus calls; not the real server.
package org.bukkit.entity;

import org.bukkit.Location;

/** An online player: with op it has every permission, without it none. */
public class Player extends LivingEntity {
	private boolean op;

	public Player(String name, Location location) {
		super(name, location);
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	@Override
	public boolean hasPermission(String permission) {
		return op;
	}
}
