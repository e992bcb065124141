package org.bukkit.potion;

/** Stand-in for Bukkit's PotionEffectType: the one type the plugin uses. */
public enum PotionEffectType {
    POISON
}
