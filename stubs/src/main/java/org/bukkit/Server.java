// Stand-in for the Bukkit API (stubs/), written from the plugin's calls: not Bukkit's own code.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/** Stand-in for Bukkit's Server: what the plugin asks of its host. standin.StandinServer is the host. */
public interface Server {

    /** The online player of that exact name ignoring case, else one whose name starts with it, else null. */
    Player getPlayer(String name);

    World getWorld(String name);

    PluginManager getPluginManager();
}
