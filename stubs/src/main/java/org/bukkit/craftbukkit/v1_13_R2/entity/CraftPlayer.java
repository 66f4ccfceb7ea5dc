// Stand-in for CraftBukkit's player.
package org.bukkit.craftbukkit.v1_13_R2.entity;

public class CraftPlayer extends org.bukkit.entity.Player {
}
