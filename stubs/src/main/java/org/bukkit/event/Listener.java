// Stand-in for the Bukkit API (stubs/), written from the plugin's calls: not Bukkit's own code.
package org.bukkit.event;

/** Stand-in for Bukkit's Listener: a class whose @EventHandler methods get events. */
public interface Listener {
}
