// Stand-in for the Bukkit API (stubs/), written from the plugin's calls: not Bukkit's own code.
package org.bukkit;

/** Stand-in for Bukkit's GameMode: the two modes that /tm toggles between. */
public enum GameMode {
    SURVIVAL, CREATIVE
}
