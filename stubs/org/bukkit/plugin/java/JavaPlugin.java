// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    static JavaPlugin enabled;
    File config;
    Config values;

    public void onEnable() {
    }

    /** The server's part. */
    public final void enable(String name) {
        config = new File("plugins/" + name, "config.yml");
        enabled = this;
        onEnable();
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> type) { return type.cast(enabled); }

    public void saveDefaultConfig() {
        config.getParentFile().mkdirs();
        try {
            if (!config.exists()) {
                Files.copy(getClass().getResourceAsStream("/config.yml"), config.toPath());
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads only the saved file, without the jar's config.yml as defaults as Bukkit adds, so a key
     * missing from the file gives null, false or 0.
     */
    public Config getConfig() {
        try {
            if (values == null) {
                values = new Config(new Yaml().load(Files.readString(config.toPath())));
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    public record Config(Map<String, Object> values) {
        Object get(String path) {
            Object value = values;
            for (String key : path.split("\\.")) {
                value = value instanceof Map<?, ?> map ? map.get(key) : null;
            }
            return value;
        }

        public String getString(String path) { return (String) get(path); }

        public boolean getBoolean(String path) { return get(path) instanceof Boolean value && value; }

        public int getInt(String path) { return get(path) instanceof Number value ? value.intValue() : 0; }

        public double getDouble(String path) { return get(path) instanceof Number value ? value.doubleValue() : 0; }

        /**
         * A missing key gives null here; Bukkit gives an empty list.
         */
        public List<String> getStringList(String path) { return (List<String>) get(path); }
    }
}
