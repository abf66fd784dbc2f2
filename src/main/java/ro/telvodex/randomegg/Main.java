/*
 * On enable, writes the default config if it is absent, keeps its Prize list in a field and
 * registers an EventsClass listener. getEconomy asks the services manager for Vault's Economy on
 * each call.
 */
package ro.telvodex.randomegg;

import java.util.List;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    List<String> Prize;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        Prize = getConfig().getStringList("Prize");
        Bukkit.getPluginManager().registerEvents(new EventsClass(), this);
    }

    public static Economy getEconomy() {
        return Bukkit.getServicesManager().load(Economy.class);
    }
}
