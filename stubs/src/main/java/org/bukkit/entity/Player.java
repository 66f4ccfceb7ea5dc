// Stand-in for Bukkit's Player (see README.md): keeps, and prints, the chat and action-bar lines it receives.
// Each version's CraftPlayer extends it.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.EntityPlayer;

import org.bukkit.World;

public class Player {

	private String name;
	private World world;
	public final List<String> received = new ArrayList<>();

	public Player join(String name, World world) {
		this.name = name;
		this.world = world;
		return this;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(name.getBytes());
	}

	public World getWorld() {
		return world;
	}

	public void sendMessage(String message) {
		receive("chat: " + message);
	}

	public void receive(String line) {
		System.out.println(name + " " + line);
		received.add(line);
	}

	/**
	 * A new handle each call; Bukkit returns the same one.
	 */
	public EntityPlayer getHandle() {
		return new EntityPlayer(this);
	}
}
