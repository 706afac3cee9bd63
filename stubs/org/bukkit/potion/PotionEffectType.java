// Bukkit API stand-in.
package org.bukkit.potion;

public enum PotionEffectType {
    BAD_OMEN, HERO_OF_THE_VILLAGE
}
