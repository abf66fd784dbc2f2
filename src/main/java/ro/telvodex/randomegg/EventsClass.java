/*
 * Reacts when a player throws an egg, turning the throw into a random mob, a random block, a
 * dropped item or a prize, all chosen from lists in the plugin's config. Each outcome is switched
 * on by a config flag and a permission, and every pick comes from one of the random index helpers
 * at the bottom. The mob, block and item lists are read once when the listener is created, while
 * flags, particle settings and prize values are read again on every throw. A config flag decides
 * whether a particle effect is shown at the egg for each outcome.
 */
package ro.telvodex.randomegg;

import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.inventory.ItemStack;

public class EventsClass implements Listener {
    Main pl = Main.getPlugin(Main.class);
    /**
     * These lists are what the random index helpers measure and index into; they are read here, at
     * construction, not on each throw.
     */
    List<String> configMobs = pl.getConfig().getStringList("Mobs");
    List<String> configBlocks = pl.getConfig().getStringList("Blocks");
    List<String> configItems = pl.getConfig().getStringList("Items");

    @EventHandler
    public void onEggThrow(PlayerEggThrowEvent e) {
        // The mob, block and item checks are separate ifs, so one throw can match several of them,
        // and their order matters.
        if (pl.getConfig().getBoolean("Entity-Spawn")) {
            if (e.getPlayer().hasPermission("randomegg.throw.entity")) {
                e.setHatchingType(EntityType.fromName(configMobs.get(randomMobIndex()).toUpperCase()));
                if (pl.getConfig().getBoolean("Particle")) {
                    // The configured Size is passed as the particle count, not as a scale.
                    Bukkit.getWorld(e.getEgg().getWorld().getName()).spawnParticle(Particle.valueOf(pl.getConfig().getString("Entity-Spawn-Particle.Type").toUpperCase()), e.getEgg().getLocation().getX(), e.getEgg().getLocation().getY(), e.getEgg().getLocation().getZ(), pl.getConfig().getInt("Entity-Spawn-Particle.Size"));
                }
            }
        }
        if (pl.getConfig().getBoolean("Block-Spawn")) {
            if (e.getPlayer().hasPermission("randomegg.throw.block")) {
                // Runs after the mob branch, so when both branches apply, hatching is turned off
                // and the chosen mob type does not spawn.
                e.setHatching(false);
                int X = e.getEgg().getLocation().getBlock().getX();
                int Y = e.getEgg().getLocation().getBlock().getY();
                int Z = e.getEgg().getLocation().getBlock().getZ();
                String world = e.getEgg().getWorld().getName();
                // Replaces whatever block holds the egg's position, found by the egg's whole block
                // coordinates.
                Bukkit.getWorld(world).getBlockAt(X, Y, Z).setType(Material.getMaterial(configBlocks.get(randomBlockIndex()).toUpperCase()));
                if (pl.getConfig().getBoolean("Particle")) {
                    Bukkit.getWorld(e.getEgg().getWorld().getName()).spawnParticle(Particle.valueOf(pl.getConfig().getString("Block-Spawn-Particle.Type").toUpperCase()), e.getEgg().getLocation().getX(), e.getEgg().getLocation().getY(), e.getEgg().getLocation().getZ(), pl.getConfig().getInt("Block-Spawn-Particle.Size"));
                }
            }
        }
        if (pl.getConfig().getBoolean("Items-Spawn")) {
            if (e.getPlayer().hasPermission("randomegg.throw.items")) {
                e.setHatching(false);
                Location location = e.getEgg().getLocation();
                String world = e.getEgg().getWorld().getName();
                String str = configItems.get(randomItemIndex());
                // The particle is spawned before the drop, so it still shows when the drop fails.
                if (pl.getConfig().getBoolean("Particle")) {
                    Bukkit.getWorld(e.getEgg().getWorld().getName()).spawnParticle(Particle.valueOf(pl.getConfig().getString("Item-Spawn-Particle.Type").toUpperCase()), e.getEgg().getLocation().getX(), e.getEgg().getLocation().getY(), e.getEgg().getLocation().getZ(), pl.getConfig().getInt("Item-Spawn-Particle.Size"));
                }
                // Any exception from building or dropping the item is caught here, and the raw
                // config name is reported to the console.
                try {
                    Bukkit.getWorld(world).dropItem(location, createItem(str));
                } catch (Exception e1) {
                    Bukkit.getConsoleSender().sendMessage("The material " + str + " can`t be spawned");
                }
            }
        } else {
            // This is the else of Items-Spawn, so prizes are handed out only while item drops are
            // off, whatever the mob and block flags say.
            if (pl.getConfig().getBoolean("Entity-Prize")){
                if (e.getPlayer().hasPermission("randomegg.throw.prize")){
                    e.setHatching(false);
                    // one roll decides the prize for this throw
                    String prize = pl.Prize.get(randomPrizeIndex());
                    // A roll that lands on any entry other than Money, Level or NotWin gives
                    // nothing and sends no message, though hatching stays off.
                    if ("Money".equals(prize)){
                        // The amount is joined as a double, so a Prize-Money of 50 shows as
                        // "50.0".
                        e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Message.Prize-Money").replaceAll("%money%", pl.getConfig().getDouble("Prize-Money") + "")));
                        Main.getEconomy().depositPlayer(e.getPlayer(),pl.getConfig().getDouble("Prize-Money"));
                    } else {
                        if ("Level".equals(prize)){
                            e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Message.Prize-Level").replaceAll("%levels%", pl.getConfig().getInt("Prize-Level") + "")));
                            e.getPlayer().giveExpLevels(pl.getConfig().getInt("Prize-Level"));
                        } else {
                            if ("NotWin".equals(prize)){
                                e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Message.Prize-Not")));
                            }
                        }
                    }
                }
            }
        }
    }

    public int randomMobIndex(){
        // Returns 0 to size-1; with three mobs the result is 0, 1 or 2. An empty list makes
        // nextInt throw.
        return new Random().nextInt(configMobs.size());
    }

    public ItemStack createItem(String str) throws Exception{
        // The name is upper-cased first, so "diamond" in the config matches DIAMOND.
        return new ItemStack(Material.getMaterial(str.toUpperCase()));
    }

    public int randomBlockIndex(){
        return new Random().nextInt(configBlocks.size());
    }

    public int randomItemIndex(){
        return new Random().nextInt(configItems.size());
    }

    public int randomPrizeIndex(){
        // Picks from the plugin's Prize list rather than from a list read by this listener.
        return new Random().nextInt(pl.Prize.size());
    }
}
