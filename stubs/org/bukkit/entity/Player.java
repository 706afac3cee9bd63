// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends CommandSender {
    private final String name;
    private final List<String> permissions;
    private final List<PotionEffectType> effects = new ArrayList<>();

    public Player(String name, List<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.contains(type);
    }

    public void addPotionEffect(PotionEffect effect) {
        // Keeps only the type and messages the effect, unlike Bukkit, which sends no message.
        effects.add(effect.type());
        sendMessage(effect.toString());
    }
}
