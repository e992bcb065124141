package org.bukkit;

/** Stand-in for Bukkit's GameMode: the two modes that /tm toggles between. */
public enum GameMode {
    SURVIVAL, CREATIVE
}
