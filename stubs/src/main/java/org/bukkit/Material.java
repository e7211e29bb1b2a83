// Stand-in for the Bukkit API (stubs/), written from what WorldPlus calls; not the real server.
package org.bukkit;

public enum Material {
	AIR, BEDROCK, DIRT, GRASS, LOG, WATER, STATIONARY_WATER, LAVA, STATIONARY_LAVA, LONG_GRASS, RED_ROSE,
	YELLOW_FLOWER, BROWN_MUSHROOM, RED_MUSHROOM, SKULL_ITEM
}
