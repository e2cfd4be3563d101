// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only five of Bukkit's colour codes are defined here.
	 */
	RED('c'), YELLOW('e'), WHITE('f'), GRAY('7'), GOLD('6');

	final char code;

	ChatColor(char code) { this.code = code; }

	public String toString() { return "\u00a7" + code; }
}
