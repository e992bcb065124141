/*
 * Keeps each player's last death location and serves the back command that teleports there.
 * PlayerListener calls putPlayer on each player death, writing into a static map shared by all
 * instances. Entries are keyed by the Player object and overwritten on each death, and the shown
 * code never removes them.
 */
package uk.co.cytanix.commando.workers;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Back implements CommandExecutor {

    Logger log = Logger.getLogger("Minecraft");
    /**
     * Static so the listener can write through putPlayer without holding the Back instance that
     * handles the command.
     */
    static Map<Player, Location> deathLoc = new HashMap<Player, Location>();

    public static void putPlayer(Player player, Location location) {
        deathLoc.put(player, location);
    }

    @Override
    public boolean onCommand(CommandSender cs, Command c, String commandLabel, String[] Args) {

        if (c.getName().equalsIgnoreCase("back")) {

            // player check
            if (cs instanceof Player) {

                Player player = (Player) cs;

                // check for the specific permission
                if (player.hasPermission("Commando.back")) {
                    // play is in the map
                    if (deathLoc.containsKey(player)) {
                        // teleport
                        player.teleport(deathLoc.get(player));
                        // The stored location is kept after teleporting, so repeated /back returns
                        // to the same spot until the next death.
                        player.sendMessage(ChatColor.AQUA + "Returned to you last death location");
                        return true;
                    } else {
                        // A player who has not died since the map was filled gets this message and
                        // true, so no usage text is shown.
                        player.sendMessage(ChatColor.AQUA + "We dont have a death location for you :'(");
                        return true;
                    }
                } else {
                    player.sendMessage(ChatColor.RED + "You do not have the correct permissions to run this command");
                    return true;
                }
            } else {
                cs.sendMessage("You need to be a player to run this command");
                return true;
            }
        }

        return false;
    }
}
