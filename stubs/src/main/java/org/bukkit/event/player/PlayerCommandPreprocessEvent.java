// Stand-in for the Bukkit API (stubs/), written from the plugin's calls: not Bukkit's own code.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** Stand-in for Bukkit's PlayerCommandPreprocessEvent: a player typed a command; cancelling it stops the command. */
public class PlayerCommandPreprocessEvent extends Event {

    private final Player player;

    public PlayerCommandPreprocessEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
