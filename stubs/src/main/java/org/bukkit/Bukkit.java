// Stand-in for the Bukkit API (stubs/), written from what WorldPlus calls; not the real server.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static List<World> getWorlds() {
		return server.worlds;
	}

	public static World getWorld(String name) {
		for (World w : server.worlds)
			if (w.getName().equals(name))
				return w;
		return null;
	}

	public static World createWorld(WorldCreator creator) {
		return server.createWorld(creator);
	}

	public static boolean unloadWorld(String name, boolean save) {
		return server.unloadWorld(getWorld(name), save);
	}

	/**
	 * Matches only the exact name, ignoring case; real Bukkit also matches a name prefix.
	 */
	public static Player getPlayer(String name) {
		for (Player p : server.players)
			if (p.getName().equalsIgnoreCase(name))
				return p;
		return null;
	}
}
