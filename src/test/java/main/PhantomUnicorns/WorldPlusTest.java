package main.PhantomUnicorns;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The plug-in as the stand-in server's loader enables it, driven by console lines, in target/test-server. */
public class WorldPlusTest {
	private static final File CONFIG = new File("plugins/WorldPlus/Configuration.txt");
	private Server server;

	@BeforeClass
	public static void emptyServerFolder() throws IOException {
		File here = new File(".").getCanonicalFile();
		assertEquals("test-server", here.getName());
		for (File f : here.listFiles())
			WorldPlus.deleteWorld(f.getName());
	}

	@Before
	public void start() throws Exception {
		server = new Server();
		server.loadPlugins(getClass().getClassLoader());
	}

	/** What the console prints for these lines. */
	private String run(String... lines) throws IOException {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			for (String line : lines)
				server.line(line);
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}

	private void configure(String... lines) throws Exception {
		Files.write(CONFIG.toPath(), Arrays.asList(lines));
		start();
	}

	@Test
	public void startWritesConfigurationThenLoadsItsWorlds() throws Exception {
		WorldPlus.deleteWorld("plugins");
		start();
		assertEquals(Arrays.asList("DupePlayerData:false",
				"exampleworld:x,y,z (x,z delete this if you don't want it or you have a world named exampleworld)"),
				Files.readAllLines(CONFIG.toPath()));
		assertEquals("<World+> [world].\n", run("world list"));

		run("world create gamma");
		configure("DupePlayerData:false", "gamma:5,7");
		assertEquals("<World+> [world], [gamma].\n", run("world list"));
	}
}
