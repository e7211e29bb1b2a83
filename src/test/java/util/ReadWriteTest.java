/*
 * Checks Read and Write on files in a JUnit temporary folder, which is created and removed for
 * each test.
 */
package util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReadWriteTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String path(String name) {
		return new File(tmp.getRoot(), name).getPath();
	}

	@Test
	public void writeReadAndAddLines() throws Exception {
		String f = path("a.txt");
		assertFalse(Read.exists(f));
		assertTrue(Write.write(new String[] { "a", "b" }, f));
		assertTrue(Read.exists(f));
		// Two written lines are expected to count as three, and the last raw entry comes back
		// null.
		assertEquals(3, Read.getLineAmount(f));
		assertArrayEquals(new String[] { "a", "b", null }, Read.getRawText(f));
		assertEquals("b", Read.getLine(f, 2));
		assertEquals("", Read.getLine(f, 0));
		Write.addLine("c", f);
		Write.addLines(new String[] { "d", "e" }, f);
		// Appended lines are joined with newlines, and no newline is expected after the last one.
		assertEquals("a\nb\nc\nd\ne", Files.readString(Path.of(f)));
	}

	@Test
	public void copies() throws Exception {
		tmp.newFolder("src", "sub");
		// The CR LF pair and the 0xFF byte check that copying keeps the bytes unchanged rather
		// than rewriting them as text.
		byte[] top = { 't', 'o', 'p', '\r', '\n', (byte) 0xFF };
		Files.write(Path.of(path("src/top.txt")), top);
		Write.write(new String[] { "deep" }, path("src/sub/deep.txt"));
		Write.copyPaste(path("src/top.txt"), path("out"));
		assertArrayEquals(top, Files.readAllBytes(Path.of(path("out/top.txt"))));
		// Copying a folder is expected to place it under the target as out/src.
		Write.copyPaste(path("src"), path("out"));
		assertEquals(Arrays.asList("deep"), Files.readAllLines(Path.of(path("out/src/sub/deep.txt"))));

		Write.copyPasteSingle(path("src/top.txt"), path("bak/b.txt"), ".bak");
		assertArrayEquals(top, Files.readAllBytes(Path.of(path("bak/b.txt"))));
		// The copy is expected to be written both under the given name and with the .bak
		// extension.
		assertArrayEquals(top, Files.readAllBytes(Path.of(path("bak/b.bak"))));
	}
}
