/*
 * Exercises the WorldPlus plug-in end to end on the stub server. Each test builds a new Server,
 * which enables the plug-in through the plugin.yml found by the test class loader. It then feeds
 * console lines and checks the captured stdout and the world folders on disk. Worlds are folders
 * in the working directory, and those files persist between tests, because they are cleared only
 * once per class. Bukkit's static server always points at the newest Server. Tests that need a
 * different Configuration.txt rewrite it and restart, so the plug-in reads it again when it is
 * enabled.
 */
package main.PhantomUnicorns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The plug-in as the stand-in server's loader enables it, driven by console lines, in target/test-server. */
public class WorldPlusTest {
	/**
	 * Relative, so it resolves inside the server folder that the working directory must be.
	 */
	private static final File CONFIG = new File("plugins/WorldPlus/Configuration.txt");
	private Server server;

	@BeforeClass
	public static void emptyServerFolder() throws IOException {
		// Canonical form turns "." into a real path, so getName returns the folder's own name.
		File here = new File(".").getCanonicalFile();
		// Stops the sweep below from deleting anything when the tests run from any folder other
		// than test-server.
		assertEquals("test-server", here.getName());
		// Every entry, plugins/ and all world folders alike, goes to WorldPlus.deleteWorld by
		// name, so later tests rely on it clearing files as well as folders.
		for (File f : here.listFiles())
			WorldPlus.deleteWorld(f.getName());
	}

	@Before
	public void start() throws Exception {
		// Also creates plugins/ and loads or creates "world", so each test starts with no players
		// but with the files left by earlier tests.
		server = new Server();
		server.loadPlugins(getClass().getClassLoader());
	}

	/** What the console prints for these lines. */
	private String run(String... lines) throws IOException {
		// Both the console and Entity.sendMessage in the stub print with println, so swapping
		// System.out captures replies to every sender.
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			for (String line : lines)
				server.line(line);
		} finally {
			// Restored in finally, so a throwing line does not leave stdout captured for the rest
			// of the run.
			System.setOut(out);
		}
		return buffer.toString();
	}

	private void configure(String... lines) throws Exception {
		// start() builds a new server, so the plug-in rereads this file on enable, and any players
		// joined before are gone.
		Files.write(CONFIG.toPath(), Arrays.asList(lines));
		start();
	}

	@Test
	public void startWritesConfigurationThenLoadsItsWorlds() throws Exception {
		// With plugins/ gone the configuration file is absent, and enabling is expected to write
		// the default shown below.
		WorldPlus.deleteWorld("plugins");
		start();
		assertEquals(Arrays.asList("DupePlayerData:false",
				"exampleworld:x,y,z (x,z delete this if you don't want it or you have a world named exampleworld)"),
				Files.readAllLines(CONFIG.toPath()));
		// Only the main world is expected to be loaded, not exampleworld.
		assertEquals("<World+> [world].\n", run("world list"));

		run("world create gamma");
		// The new server loads "world" first in its constructor, then gamma from this entry, which
		// sets the listing order.
		configure("DupePlayerData:false", "gamma:5,7");
		assertEquals("<World+> [world], [gamma].\n", run("world list"));
	}

	@Test
	public void helpShowsOnlyPermittedLines() throws Exception {
		// The stub console has every permission, so all nine help lines print.
		assertEquals(9, run("world help").split("\n").length);
		assertEquals(9, run("world").split("\n").length);
		// A player without op fails every permission check, so only the header line reaches steve.
		assertEquals("steve joined\n[steve] <---- Help Page For WorldPlus ---->\n", run("join steve", "as steve world help"));
	}

	@Test
	public void aPlayerWithoutOpIsRefused() throws Exception {
		// "as" lines run with steve as the sender, and after "op steve" his checks pass, so only
		// the create is refused.
		String out = run("join steve", "as steve world create zeta", "op steve", "as steve world list");
		assertTrue(out.contains("[steve] <World+> Sorry, you do not have permission to do that!"));
		assertFalse(new File("zeta").exists());
		assertTrue(out.contains("[steve] <World+> [world]"));
	}

	@Test
	public void createUnloadAndLoad() throws Exception {
		assertEquals("<World+> Please wait for it to finish!\n<World+> You have created the world alpha!\n", run("world create alpha"));
		assertTrue(new File("alpha/level.dat").isFile());
		assertTrue(run("world create alpha").contains("Sorry that world already exists!"));
		assertTrue(run("world unload alpha").contains("You have unloaded the world alpha!"));
		// The stub refuses to unload the first world in its list, which is "world".
		assertTrue(run("world unload world").contains("Sorry, that world can't be unloaded!"));
		assertFalse(run("world list").contains("[alpha]"));
		assertTrue(run("world unload alpha").contains("Sorry, that world isn't loaded!"));
		assertTrue(run("world load alpha").contains("You have loaded the world alpha!"));
		assertTrue(run("world list").contains("[alpha]"));
		assertTrue(run("world load nowhere").contains("Sorry, that world doesn't exist!"));
	}

	@Test
	public void removeDeletesTheWholeFolder() throws Exception {
		run("world create beta");
		// The stub makes playerdata/ for each new world folder, so this write needs no mkdirs, and
		// it gives remove a nested file to delete.
		Files.writeString(Path.of("beta/playerdata/steve.dat"), "steve");
		assertTrue(run("world remove beta").contains("You have deleted the world beta!"));
		assertFalse(new File("beta").exists());
		assertFalse(run("world list").contains("[beta]"));
		// ".." is expected to be refused as a world name rather than resolved as a path.
		assertTrue(run("world remove ..").contains("Sorry, that world doesn't exist!"));
		assertTrue(run("world remove world").contains("Sorry, that world can't be unloaded!"));
		assertTrue(new File("world/level.dat").isFile());
	}

	/**
	 * Fails after ten seconds instead of waiting if a teleport never returns.
	 */
	@Test(timeout = 10000)
	public void teleportGoesToTheSpawnPointOnTheGround() throws Exception {
		run("world create delta");
		// Two numbers give x and z only, so the height comes from the ground.
		configure("DupePlayerData:false", "delta:-5,7");
		String out = run("join steve", "world teleport steve delta");
		assertTrue(out.contains("<World+> You have teleported steve to the world delta!"));
		assertTrue(out.contains("[steve] <World+> You have been teleported to the world delta!"));
		Location at = Bukkit.getPlayer("steve").getLocation();
		assertEquals("delta", at.getWorld().getName());
		// Grass is at World.GROUND (3), so standing on it means y 4. The spawn point is used
		// without a 0.5 offset.
		assertEquals(Arrays.asList(-5.0, World.GROUND + 1.0, 7.0), Arrays.asList(at.getX(), at.getY(), at.getZ()));
		assertTrue(run("world teleport alex delta").contains("Sorry, that person doesn't exist or is not online!"));
		// The configuration was replaced above, so "world" has no spawn entry now.
		assertTrue(run("world teleport steve world").contains("Sorry, that world doesn't have a spawn point!"));
		// Power 4 clears every block within 4 of (-5, 0, 7), including that whole column from y -4
		// to 4, so no ground is left under the spawn point; y 1 is then expected.
		at.getWorld().createExplosion(new Location(at.getWorld(), -5, 0, 7), 4);
		run("world teleport steve delta");
		assertEquals(1, Bukkit.getPlayer("steve").getLocation().getY(), 0);
	}

	@Test
	public void teleportallMovesEveryPlayerOfAWorld() throws Exception {
		run("world create epsilon");
		configure("DupePlayerData:false", "epsilon:1,2,3");
		// Both joined players start in "world" and are expected to be listed in join order.
		assertTrue(run("join steve", "join alex", "world teleportall world epsilon").contains("You have teleported: [steve], [alex]"));
		assertEquals(2, Bukkit.getWorld("epsilon").getPlayers().size());
		// With three numbers the middle one is the height and is used as given: 2, not ground plus
		// one.
		assertEquals(2, Bukkit.getPlayer("alex").getLocation().getY(), 0);
		// Nobody is left in "world" after the first move.
		assertTrue(run("world teleportall world epsilon").contains("You have not teleported anyone!"));
	}

	@Test
	public void dupeCopiesTheFolderWithoutUidAndPlayerdataUnlessConfigured() throws Exception {
		configure("DupePlayerData:false");
		Files.createDirectories(Path.of("world/region"));
		Files.writeString(Path.of("world/region/r.0.0.mca"), "blocks");
		// Joining writes world/playerdata/steve.dat, which gives dupe player data to skip.
		assertTrue(run("join steve", "world dupe world copy1").contains("You have duped the world world to copy1!"));
		assertTrue(new File("copy1/level.dat").isFile());
		assertTrue(new File("copy1/region/r.0.0.mca").isFile());
		// The stub writes uid.dat into every new world folder, so its absence shows dupe left it
		// out.
		assertFalse(new File("copy1/uid.dat").exists());
		assertFalse(new File("copy1/playerdata").exists());
		assertTrue(run("world dupe world copy1").contains("Sorry that world already exists!"));

		configure("DupePlayerData:true");
		// steve.dat from the join above is still on disk, although the restarted server has no
		// players.
		run("world dupe world copy2");
		assertTrue(new File("copy2/playerdata/steve.dat").isFile());
	}
}
