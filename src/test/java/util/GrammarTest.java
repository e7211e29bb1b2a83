/*
 * Checks Grammar's static text helpers on fixed inputs: capitalising, counting, roman numerals,
 * parsing and colour codes.
 */
package util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GrammarTest {
	@Test
	public void text() {
		assertEquals("Hello", Grammar.capitilize("hELLO"));
		assertEquals("Hello World", Grammar.capitilizeAll("hELLO wORLD"));
		// Symbols, brackets and the double space are expected to pass through unchanged.
		assertEquals("Pay $5 (now)  Ok", Grammar.capitilizeAll("pay $5 (now)  ok"));
		assertEquals("", Grammar.capitilize(""));
		assertEquals(4, Grammar.count("banana", "an"));
	}

	@Test
	public void romanNumerals() {
		assertEquals("MCMXCIV", Grammar.numeral(1994, false));
		assertEquals("MMMMI", Grammar.numeral(4001, false));
		// With true, 4001 is written as "IV__I", and fixnumeral splits that into the marker and
		// the remaining letters.
		assertEquals("IV__I", Grammar.numeral(4001, true));
		assertArrayEquals(new String[] { "__", "IVI" }, Grammar.fixnumeral("IV__I"));
		assertEquals(1994, Grammar.unnumeral("MCMXCIV"));
		assertEquals(4001, Grammar.unnumeral("MMMMI"));
		// unnumeral reads "IV__I" as 4, while isnumeral rejects it.
		assertEquals(4, Grammar.unnumeral("IV__I"));
		assertTrue(Grammar.isnumeral("mcmxciv"));
		assertFalse(Grammar.isnumeral("IV__I"));
	}

	@Test
	public void checks() {
		assertTrue(Grammar.isInteger("12.ab"));
		assertTrue(Grammar.isInteger("-1"));
		assertFalse(Grammar.isInteger("1.2.3"));
		assertTrue(Grammar.getBoolean("Yes"));
		assertFalse(Grammar.getBoolean("no"));
		assertTrue(Grammar.isInArray("b", new String[] { "a", "b" }));
		assertFalse(Grammar.isInArray("", new String[] { "" }));
	}

	@Test
	public void colours() {
		assertEquals("\033[91mred\033[0m", Grammar.colorJava("@REDred@RESET", false));
		assertEquals("\033[1m\033[41mx", Grammar.colorJava("@BOLD@HIGHLIGHT_DARK_REDx", false));
		// With true, the colour codes are removed instead of translated.
		assertEquals("x", Grammar.colorJava("@DARK_RED@HIGHLIGHT_DARK_REDx", true));
		// "&c" becomes a section sign, but "&z" is not a colour code and stays as it is.
		assertEquals("\u00A7cred &z", Grammar.colorBukkit("&cred &z"));
	}
}
