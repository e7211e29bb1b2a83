// Stand-in for the Bukkit API (stubs/), written from what WorldPlus calls; not the real server.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;

/** A plug-in's main class; the server's loader names it and then calls onEnable(). */
public class JavaPlugin {
	private String name;

	public void init(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** plugins/<name>, which the server does not create. */
	public File getDataFolder() {
		return new File("plugins", name);
	}

	public PluginCommand getCommand(String name) {
		return Bukkit.getServer().getPluginCommand(name);
	}

	public void onEnable() {
	}
}
