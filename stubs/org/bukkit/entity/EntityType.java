// Bukkit API stand-in, with a few mobs.
package org.bukkit.entity;

public enum EntityType {
    CHICKEN, ZOMBIE, PIG, SHEEP;

    public static EntityType fromName(String name) { try { return valueOf(name.toUpperCase()); } catch (IllegalArgumentException e) { return null; } }
}
