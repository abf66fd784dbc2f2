// Vault API stand-in.
package net.milkbowl.vault.economy;

import org.bukkit.Bukkit;

public class Economy {
    /**
     * Only prints; Vault's depositPlayer returns an EconomyResponse.
     */
    public void depositPlayer(Bukkit.Player player, double amount) { System.out.println(player.name() + " gets " + amount + " money"); }
}
