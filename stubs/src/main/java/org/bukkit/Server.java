// Stand-in for the Bukkit server (stubs/), written from what WorldPlus calls; not the real server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Runs in a server folder: makes plugins/ and the world "world", enables each plug-in, then reads console
 * lines. Worlds are folders in the working directory.
 */
public class Server {
	final List<World> worlds = new ArrayList<World>();
	final List<Player> players = new ArrayList<Player>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println(ChatColor.stripColor(message));
		}

		public boolean hasPermission(String permission) {
			return true;
		}

		public String getName() {
			return "CONSOLE";
		}
	};

	public Server() {
		Bukkit.server = this;
		new File("plugins").mkdirs();
		createWorld(new WorldCreator("world"));
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		List<URL> jars = new ArrayList<URL>();
		for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar")))
			jars.add(jar.toURI().toURL());
		server.loadPlugins(new URLClassLoader(jars.toArray(new URL[0]), Server.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				server.line(line.trim());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/** Enables every plug-in whose plugin.yml the loader finds: names it, registers its commands, calls onEnable(). */
	public void loadPlugins(ClassLoader loader) throws Exception {
		for (URL url : Collections.list(loader.getResources("plugin.yml"))) {
			Map<String, Object> yml;
			try (InputStream in = url.openStream()) {
				yml = new Yaml().load(in);
			}
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
			plugin.init((String) yml.get("name"));
			if (yml.get("commands") instanceof Map)
				for (Object name : ((Map<?, ?>) yml.get("commands")).keySet())
					commands.put(name.toString().toLowerCase(), new PluginCommand());
			System.out.println("Enabling " + plugin.getName());
			plugin.onEnable();
		}
	}

	/** One console line: join, op, as, or a command that the console runs. */
	public void line(String line) throws IOException {
		String[] words = line.split(" +");
		if (words.length == 2 && words[0].equals("join")) {
			World main = worlds.get(0);
			players.add(new Player(words[1], new Location(main, 0.5, World.GROUND + 1, 0.5)));
			Files.writeString(new File(main.getName(), "playerdata/" + words[1] + ".dat").toPath(), words[1]);
			System.out.println(words[1] + " joined");
		} else if (words.length >= 2 && (words[0].equals("op") || words[0].equals("as"))) {
			Player player = Bukkit.getPlayer(words[1]);
			if (player == null)
				System.out.println("No player " + words[1] + " is online");
			else if (words[0].equals("op"))
				player.setOp(true);
			else
				dispatch(player, Arrays.copyOfRange(words, 2, words.length));
		} else
			dispatch(console, words);
	}

	private void dispatch(CommandSender sender, String[] words) {
		PluginCommand command = words.length == 0 ? null : commands.get(words[0].toLowerCase());
		if (command == null)
			sender.sendMessage("Unknown command");
		else
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** The loaded world of that name, else its folder loaded, else a new folder with level.dat, uid.dat and playerdata/. */
	public World createWorld(WorldCreator creator) {
		World world = Bukkit.getWorld(creator.name());
		if (world != null)
			return world;
		File folder = new File(creator.name());
		if (!folder.isDirectory()) {
			try {
				new File(folder, "playerdata").mkdirs();
				Files.writeString(new File(folder, "level.dat").toPath(), Long.toString(creator.seed()));
				Files.writeString(new File(folder, "uid.dat").toPath(), UUID.randomUUID().toString());
			} catch (IOException e) {
				throw new IllegalStateException("Cannot create world " + creator.name(), e);
			}
		}
		world = new World(creator.name());
		worlds.add(world);
		return world;
	}

	/** The first world and a world with players in it stay loaded. */
	public boolean unloadWorld(World world, boolean save) {
		if (worlds.indexOf(world) == 0 || world != null && !world.getPlayers().isEmpty())
			return false;
		return worlds.remove(world);
	}
}
