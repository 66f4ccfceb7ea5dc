// Stand-in for CraftBukkit's server.
package org.bukkit.craftbukkit.v1_13_R2;

public class CraftServer extends org.bukkit.Server {
}
