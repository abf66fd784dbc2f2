// Bukkit API stand-in, with a few particles.
package org.bukkit;

public enum Particle {
    HEART, CLOUD, FLAME
}
