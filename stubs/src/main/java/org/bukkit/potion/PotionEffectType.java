// Stand-in for the Bukkit API (stubs/), written from the plugin's calls: not Bukkit's own code.
package org.bukkit.potion;

/** Stand-in for Bukkit's PotionEffectType: the one type the plugin uses. */
public enum PotionEffectType {
    POISON
}
