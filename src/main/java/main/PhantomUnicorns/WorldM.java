/*
 * Handles the /world command: the argument count and first argument pick one of the list, create,
 * remove, load, unload, teleport, teleportall or dupe actions, each gated by a "world.<action>"
 * permission. World names are checked both against the worlds the server has loaded and as
 * directories relative to the server's working directory, with file work done by the static
 * helpers of WorldPlus. Every reply goes through sM, which adds a tag and turns '&' codes into
 * chat colours. Each path returns true, so the server never shows its own usage text.
 */
package main.PhantomUnicorns;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldM implements CommandExecutor {
	JavaPlugin plugin = null;

	public WorldM(JavaPlugin plugin) {
		this.plugin = plugin;
	}

	/**
	 * Zero arguments show help, one handles help and list, two handle create, remove, load and
	 * unload, and three handle teleport, teleportall and dupe; any other count falls through to
	 * return true with no reply.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (args.length == 0) {
			helpP(sender);
		} else if (args.length == 1) {
			if (args[0].equalsIgnoreCase("help")) {
				helpP(sender);
			} else if (args[0].equalsIgnoreCase("list")) {
				if (sender.hasPermission("world.list")) {
					// The empty-string test marks the first entry so no leading separator is
					// added; worlds "world" and "nether" give "&7[&cworld&7]&r&f,
					// &7[&cnether&7]&r", then "&f." is appended.
					String worlds = "";
					for (World w : Bukkit.getWorlds()) {
						if (worlds.equals("")) {
							worlds += "&7[&c" + w.getName() + "&7]&r";
						} else {
							worlds += "&f, &7[&c" + w.getName() + "&7]&r";
						}
					} sM(sender, worlds + "&f.");
					return true;
				} else sM(sender, "&4&lSorry, you do not have permission to do that!");
			} else sM(sender, "&4&lInvalid command arguments! (/world help)");
		} else if (args.length == 2) {
			if (args[0].equalsIgnoreCase("create")) {
				if (sender.hasPermission("world.create")) {
					// The name is refused if any file or directory of that name exists relative to
					// the working directory, or if a loaded world already uses it.
					if (new File(args[1]).exists() || new File(args[1]).isDirectory() || WorldPlus.getWorldNames().contains(args[1])) {
						sM(sender, "&4&lSorry that world already exists! (change the name!)");
					} else {
						sM(sender, "Please wait for it to finish!");
						// Math.random() lies in [0,1), so scaling by Long.MAX_VALUE gives a
						// non-negative seed; the confirmation is sent only after createWorld
						// returns.
						Bukkit.createWorld(new WorldCreator(args[1]).seed((long) (Math.random() * Long.MAX_VALUE)));
						sM(sender, "You have created the world " + args[1] + "!");
					} 
				} else sM(sender, "&4&lSorry, you do not have permission to do that!");
			} else if (args[0].equalsIgnoreCase("remove")) {
				if (sender.hasPermission("world.remove")) {
					// Nothing is deleted unless the name resolves inside the server folder, is not
					// that folder itself, and is an existing directory.
					if (!isInServerFolder(args[1]) || !new File(args[1]).exists() || !new File(args[1]).isDirectory()) {
						sM(sender, "&4&lSorry, that world doesn't exist!");
						return true;
					} if (WorldPlus.getWorldNames().contains(args[1]) && !Bukkit.unloadWorld(args[1], false)) {
						sM(sender, "&4&lSorry, that world can't be unloaded!");
						return true;
					} WorldPlus.deleteWorld(args[1]);
					sM(sender, "You have deleted the world " + args[1] + "!");
				} else sM(sender, "&4&lSorry, you do not have permission to do that!");
			} else if (args[0].equalsIgnoreCase("load")) {
				if (sender.hasPermission("world.load")) {
					// Only the directory is checked here; WorldPlus.loadWorld goes through
					// WorldCreator, which loads the folder's world.
					if (!new File(args[1]).exists() || !new File(args[1]).isDirectory()) {
						sM(sender, "&4&lSorry, that world doesn't exist!");
					} else {
						sM(sender, "Please wait for it to finish!");
						WorldPlus.loadWorld(args[1]);
						sM(sender, "You have loaded the world " + args[1] + "!");
					} 
				} else sM(sender, "&4&lSorry, you do not have permission to do that!");
			} else if (args[0].equalsIgnoreCase("unload")) {
				if (sender.hasPermission("world.unload")) {
					if (!new File(args[1]).exists() || !new File(args[1]).isDirectory()) {
						sM(sender, "&4&lSorry, that world doesn't exist!");
					} else if (WorldPlus.getWorldNames().contains(args[1])) {
						if (Bukkit.unloadWorld(args[1], false)) {
							sM(sender, "You have unloaded the world " + args[1] + "!");
						} else sM(sender, "&4&lSorry, that world can't be unloaded!");
					} else {
						sM(sender, "&4&lSorry, that world isn't loaded!");
					} 
				} else sM(sender, "&4&lSorry, you do not have permission to do that!");
			} else sM(sender, "&4&lInvalid command arguments! (/world help)");
		} else if (args.length == 3) {
			if (args[0].equalsIgnoreCase("teleport")) {
				if (sender.hasPermission("world.teleport")) {
					// The player must be online, the target world loaded, and the world listed in
					// the configuration; each spawnPoints() call re-reads the configuration file.
					if (Bukkit.getPlayer(args[1]) != null) {
						if (WorldPlus.getWorldNames().contains(args[2])) {
							if (WorldPlus.spawnPoints().containsKey(args[2])) {
								Bukkit.getPlayer(args[1]).teleport(WorldPlus.spawnPoints().get(args[2]));
								sM(sender, "You have teleported " + args[1] + " to the world " + args[2] + "!");
								sM(Bukkit.getPlayer(args[1]), "You have been teleported to the world " + args[2] + "!");
							} else sM(sender, "&4&lSorry, that world doesn't have a spawn point!");
						} else sM(sender, "&4&lSorry, that world doesn't exist!");
					} else sM(sender, "&4&lSorry, that person doesn't exist or is not online!");
				} else sM(sender, "&4&lSorry, you do not have permission to do that!");
			} if (args[0].equalsIgnoreCase("teleportall")) {
				if (sender.hasPermission("world.teleportall")) {
					if (!WorldPlus.getWorldNames().contains(args[1]) || !WorldPlus.getWorldNames().contains(args[2])) {
						sM(sender, "&4&lSorry, that world doesn't exist!");
					} else if (WorldPlus.spawnPoints().containsKey(args[2])) {
						String players = "";
						for (Player p : Bukkit.getWorld(args[1]).getPlayers()) {
							p.teleport(WorldPlus.spawnPoints().get(args[2]));
							if (players.equals("")) {
								players += "&7[&c" + p.getName() + "&7]&r";
							} else players += "&f, &7[&c" + p.getName() + "&7]&r";
							sM(p, "You have been teleported to the world " + args[2] + "!");
						} if (players.equals("")) {
							sM(sender, "You have not teleported anyone!");
							return true;
						} sM(sender, "You have teleported: " + players);
						return true;
					} else {
						sM(sender, "&4&lSorry, that world doesn't have a spawn point!");
					} 
				} else sM(sender, "&4&lSorry, you do not have permission to do that!");
			} else if (args[0].equalsIgnoreCase("dupe")) {
				if (sender.hasPermission("world.dupe")) {
					if (!WorldPlus.getWorldNames().contains(args[1])) {
						sM(sender, "&4&lSorry, that world doesn't exist!");
					} else if (!isInServerFolder(args[2])) {
						sM(sender, "&4&lInvalid command arguments! (/world help)");
					} else if (new File(args[2]).exists()) {
						sM(sender, "&4&lSorry that world already exists! (change the name!)");
					} else {
						sM(sender, "Please wait for it to finish!");
						// uid.dat is skipped at every depth of the copy; when dupePlayerData is
						// false the playerdata folder is skipped too, so the copy starts without
						// player records.
						if (WorldPlus.dupePlayerData == true) {
							WorldPlus.copyWorld(args[1],args[2], "uid.dat");
						} else {
							WorldPlus.copyWorld(args[1],args[2], "uid.dat", "playerdata");
						} sM(sender, "You have duped the world " + args[1] + " to " + args[2] + "!");
					} 
				} else sM(sender, "&4&lSorry, you do not have permission to do that!");
			} 
		} return true;
	}

	/**
	 * Both paths are made canonical, which resolves "." and ".." segments, so a name like
	 * "../other" lands outside the base and gives false; the base folder itself also gives false,
	 * as does any IOException while resolving.
	 */
	private boolean isInServerFolder(String name) {
		try {
			File base = new File(".").getCanonicalFile();
			File target = new File(name).getCanonicalFile();
			return !target.equals(base) && target.toPath().startsWith(base.toPath());
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Every message gets the coloured "World+" tag, then '&' codes in the whole string become
	 * colour codes.
	 */
	public void sM(CommandSender sender, String msg) {
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7<&c&lWorld+&r&7> &f" + msg));
	}

	/**
	 * Only subcommands the sender has permission for are listed, so the page can show just the
	 * header.
	 */
	public void helpP(CommandSender sender) {
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&2<&7---- &6Help Page For &4&lWorldPlus &r&7----&2>"));
		if (sender.hasPermission("world.list")) {
			sHM(sender, "list", "lists all the world names");
		} if (sender.hasPermission("world.teleport")) {
			sHM(sender, "teleport <PlayerName> <ToWorld>", "teleports a player to the said world");
		} if (sender.hasPermission("world.teleportall")) {
			sHM(sender, "teleportall <FromWorld> <ToWorld>", "teleports all players in said world to the other world");
		} if (sender.hasPermission("world.load")) {
			sHM(sender, "load <OldWorldName>", "loads a world");
		} if (sender.hasPermission("world.unload")) {
			sHM(sender, "unload <OldWorldName>", "unloads a world");
		} if (sender.hasPermission("world.create")) {
			sHM(sender, "create <NewWorldName>", "creates a world with a random seed");
		} if (sender.hasPermission("world.dupe")) {
			sHM(sender, "dupe <OldWorldName> <NewWorldName>", "dupes the old world into a new world");
		} if (sender.hasPermission("world.remove")) {
			sHM(sender, "remove <OldWorldName>", "removes a world (make sure no players are in the world!)");
		}
	}

	/**
	 * Players see the command in red; any other sender, such as the console, sees it in light
	 * purple italics.
	 */
	public void sHM(CommandSender sender, String command, String description) {
		if (sender instanceof Player) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7- &c/world " + command + " = " + description + "."));
		} else sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7- &d&o/world " + command + " = " + description + "."));
	}

}
