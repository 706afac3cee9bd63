// Bukkit API stand-in.
package org.bukkit.configuration;

import java.util.*;

public class FileConfiguration extends HashMap<String, Object> {
    public FileConfiguration options() {
        return this;
    }

    public void copyDefaults() {
    }

    private Object get(String path) {
        Object value = this;
        for (String key : path.split("\\.")) value = ((Map<?, ?>) value).get(key);
        return value;
    }

    public String getString(String path) {
        return (String) get(path);
    }

    public int getInt(String path) {
        // A missing or non-integer value throws here, unlike Bukkit, which returns 0.
        return (int) get(path);
    }
}
