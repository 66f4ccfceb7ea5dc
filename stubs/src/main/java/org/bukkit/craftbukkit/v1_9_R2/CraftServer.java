// Stand-in for CraftBukkit's server.
package org.bukkit.craftbukkit.v1_9_R2;

public class CraftServer extends org.bukkit.Server {
}
