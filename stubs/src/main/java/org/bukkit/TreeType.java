// Stand-in for the Bukkit API (stubs/), written from what WorldPlus calls; not the real server.
package org.bukkit;

public enum TreeType {
	TREE
}
