// Bukkit API stand-in.
package org.bukkit;

public record Location(Bukkit.World getWorld, double getX, double getY, double getZ) {
    public Bukkit.Block getBlock() { return getWorld.getBlockAt((int) Math.floor(getX), (int) Math.floor(getY), (int) Math.floor(getZ)); }
}
