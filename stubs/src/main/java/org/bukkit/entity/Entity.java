// Stand-in for the Bukkit API (stubs/), written from the plugin's calls: not Bukkit's own code.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

/** Stand-in for Bukkit's Entity: the members the plugin calls on one. */
public interface Entity {

    Location getLocation();

    World getWorld();

    void teleport(Location location);

    /** To where the other entity stands. */
    void teleport(Entity destination);

    void setFireTicks(int ticks);
}
