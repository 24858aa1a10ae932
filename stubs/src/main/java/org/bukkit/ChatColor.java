/* Stand-in for the Bukkit API, not the real one: written from the calls of this plugin and its stand-in server. */
package org.bukkit;

public enum ChatColor {
	AQUA('b'), DARK_AQUA('3'), DARK_GREEN('2'), GOLD('6'), GRAY('7'), GREEN('a'), ITALIC('o'), LIGHT_PURPLE('d'), RED('c'), YELLOW('e');

	/** Starts a colour or format code in a chat message. */
	public static final char COLOR_CHAR = '\u00A7';
	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "" + COLOR_CHAR + code;
	}
}
