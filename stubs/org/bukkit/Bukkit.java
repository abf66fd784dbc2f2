// Bukkit API stand-in, and the server, which prints each change.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
    static final World world = new World("world");
    static PluginManager pluginManager;
    static ServicesManager servicesManager;

    /**
     * Not in Bukkit: acts as the server. It enables the class named by plugin.yml's main, then
     * fires args[0] egg throws, the i-th at x = i + 0.5, for a player holding args[1..] as
     * permissions, and prints each hatch result.
     */
    public static void main(String[] args) throws Exception {
        pluginManager = new PluginManager(new ArrayList<>());
        servicesManager = new ServicesManager(Map.of(Economy.class, new Economy()));
        Map<String, String> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main")).getConstructor().newInstance();
        plugin.enable(yml.get("name"));
        Player player = new Player("player", List.of(args).subList(1, args.length));
        for (int i = 0; i < Integer.parseInt(args[0]); i++) {
            PlayerEggThrowEvent e = new PlayerEggThrowEvent(player, new Egg(new Location(world, i + 0.5, 64, 0.5)));
            for (Listener listener : pluginManager.listeners) {
                for (Method method : listener.getClass().getMethods()) {
                    if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(e)) {
                        method.invoke(listener, e);
                    }
                }
            }
            System.out.println(e.hatching ? "egg hatches " + e.hatchingType : "egg does not hatch");
        }
    }

    public static World getWorld(String name) { return world.getName().equals(name) ? world : null; }

    /**
     * Bukkit returns a ConsoleCommandSender here, not a player.
     */
    public static Player getConsoleSender() { return new Player("console", List.of()); }

    public static PluginManager getPluginManager() { return pluginManager; }

    public static ServicesManager getServicesManager() { return servicesManager; }

    public record World(String getName) {
        public Block getBlockAt(int x, int y, int z) { return new Block(x, y, z); }

        public void spawnParticle(Particle particle, double x, double y, double z, int count) { System.out.println("particle " + particle + " x" + count + " at " + x + "," + y + "," + z); }

        public void dropItem(Location at, ItemStack item) { System.out.println(item.type() + " dropped at " + at.getX() + "," + at.getY() + "," + at.getZ()); }
    }

    public record Block(int getX, int getY, int getZ) {
        public void setType(Material type) { System.out.println("block at " + getX + "," + getY + "," + getZ + " set to " + type); }
    }

    public record Egg(Location getLocation) {
        public World getWorld() { return getLocation.getWorld(); }
    }

    public record Player(String name, List<String> permissions) {
        /**
         * Only listed names count; Bukkit also grants permissions by default and to operators.
         */
        public boolean hasPermission(String permission) { return permissions.contains(permission); }

        public void sendMessage(String message) { System.out.println("to " + name + ": " + message); }

        public void giveExpLevels(int levels) { System.out.println(name + " gets " + levels + " levels"); }
    }

    public record PluginManager(List<Listener> listeners) {
        public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
    }

    public record ServicesManager(Map<Class<?>, Object> services) {
        public <T> T load(Class<T> service) { return service.cast(services.get(service)); }
    }
}
