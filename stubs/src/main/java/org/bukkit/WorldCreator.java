// Stand-in for the Bukkit API (stubs/), written from what WorldPlus calls; not the real server.
package org.bukkit;

import java.util.Random;

public class WorldCreator {
	private final String name;
	private long seed = new Random().nextLong();

	public WorldCreator(String name) {
		this.name = name;
	}

	public WorldCreator seed(long seed) {
		this.seed = seed;
		return this;
	}

	public String name() {
		return name;
	}

	public long seed() {
		return seed;
	}
}
