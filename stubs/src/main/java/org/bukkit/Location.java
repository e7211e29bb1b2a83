// Stand-in for the Bukkit API (stubs/), written from what WorldPlus calls; not the real server.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location implements Cloneable {
	private final World world;
	private double x, y, z;
	private final float yaw, pitch;

	public Location(World world, double x, double y, double z) {
		this(world, x, y, z, 0, 0);
	}

	/** yaw 0 faces +z and turns toward -x; pitch 90 looks down, -90 up. */
	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public Block getBlock() {
		return world.getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	/** Moves this location and returns it. */
	public Location add(Vector v) {
		x += v.getX();
		y += v.getY();
		z += v.getZ();
		return this;
	}

	/** Moves this location and returns it. */
	public Location subtract(double x, double y, double z) {
		this.x -= x;
		this.y -= y;
		this.z -= z;
		return this;
	}

	/** The unit vector that yaw and pitch point along. */
	public Vector getDirection() {
		double flat = Math.cos(Math.toRadians(pitch));
		return new Vector(-flat * Math.sin(Math.toRadians(yaw)), -Math.sin(Math.toRadians(pitch)),
				flat * Math.cos(Math.toRadians(yaw)));
	}

	@Override
	public Location clone() {
		return new Location(world, x, y, z, yaw, pitch);
	}
}
