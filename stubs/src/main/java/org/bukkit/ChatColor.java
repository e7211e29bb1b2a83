// Stand-in for the Bukkit API (stubs/), written from what WorldPlus calls; not the real server.
package org.bukkit;

public final class ChatColor {
	public static final char COLOR_CHAR = '\u00A7';

	/** Turns altChar followed by a colour or format code (0-9, a-f, k-o, r, either case) into COLOR_CHAR and that code. */
	public static String translateAlternateColorCodes(char altChar, String text) {
		char[] c = text.toCharArray();
		for (int i = 0; i < c.length - 1; i++)
			if (c[i] == altChar && "0123456789abcdefklmnorABCDEFKLMNOR".indexOf(c[i + 1]) > -1)
				c[i] = COLOR_CHAR;
		return new String(c);
	}

	public static String stripColor(String text) {
		return text == null ? null : text.replaceAll("(?i)" + COLOR_CHAR + "[0-9a-fk-or]", "");
	}
}
