// Stand-in for Bukkit's Player: prints what it is sent and where it moves to.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	final boolean op;
	Location location = new Location();

	public Player(boolean op) { this.op = op; }

	public void sendMessage(String message) { System.out.println(message); }

	public boolean isOp() { return op; }

	public Location getLocation() { return location; }

	public void teleport(Location to) {
		location = to;
		System.out.println("Player at " + to.x + " " + to.y + " " + to.z);
	}
}
