// Bukkit API stand-in, with a few materials.
package org.bukkit;

public enum Material {
    STONE, DIRT, APPLE, DIAMOND;

    public static Material getMaterial(String name) { try { return valueOf(name); } catch (IllegalArgumentException e) { return null; } }
}
