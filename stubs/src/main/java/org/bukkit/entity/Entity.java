// Stand-in for the Bukkit API (stubs/), written from what WorldPlus calls; not the real server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public class Entity implements CommandSender {
	private final String name;
	private Location location;
	private Vector velocity = new Vector(0, 0, 0);

	public Entity(String name, Location location) {
		this.name = name;
		this.location = location.clone();
	}

	public String getName() {
		return name;
	}

	/** A copy: moving it does not move the entity. */
	public Location getLocation() {
		return location.clone();
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	/** The other entities of this world that are within x, y and z of this one. */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		ArrayList<Entity> near = new ArrayList<Entity>();
		for (Entity e : location.getWorld().getEntities())
			if (e != this && Math.abs(e.location.getX() - location.getX()) <= x
					&& Math.abs(e.location.getY() - location.getY()) <= y
					&& Math.abs(e.location.getZ() - location.getZ()) <= z)
				near.add(e);
		return near;
	}

	/** Prints the message behind the receiver's name, colour codes stripped. */
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + ChatColor.stripColor(message));
	}

	public boolean hasPermission(String permission) {
		return false;
	}
}
