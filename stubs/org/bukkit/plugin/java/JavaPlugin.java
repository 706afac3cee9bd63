// Bukkit API stand-in.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    /**
     * Reads only the bundled config.yml, unlike Bukkit, which reads the data folder's copy.
     */
    private final FileConfiguration config = new Yaml().loadAs(getClass().getResourceAsStream("/config.yml"), FileConfiguration.class);

    public void onEnable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public Bukkit getServer() {
        return Bukkit.getServer();
    }

    public Command getCommand(String name) {
        return getServer().getPluginCommand(name);
    }

    public FileConfiguration getConfig() {
        return config;
    }

    // The stand-in keeps no data folder.
    public void saveDefaultConfig() {
    }
}
