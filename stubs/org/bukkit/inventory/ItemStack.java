// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;

public record ItemStack(Material type) {
    public ItemStack { Objects.requireNonNull(type); }
}
