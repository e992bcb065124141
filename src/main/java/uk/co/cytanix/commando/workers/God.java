/*
 * Toggles god mode for the sender or for a named player. The static godded map is the shared
 * state: a player counts as godded while their key is present. PlayerListener.onPlayerDamage reads
 * it through getGodded to cancel damage and put out fire. Each call flips the flag, so running god
 * twice on the same player restores mortality.
 */
package uk.co.cytanix.commando.workers;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import uk.co.cytanix.commando.Commando;

public class God implements CommandExecutor {

    private Commando plugin;
    //map of all the gods ;)
    static Map<Player, Boolean> godded = new HashMap<Player, Boolean>();

    /**
     * Only key presence matters; the stored Boolean value is never read.
     */
    public static Boolean getGodded(Player player) {
        if (godded.containsKey(player)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * true adds the player and false removes them. A null value throws on unboxing in the first
     * comparison.
     */
    public static void setGodded(Player player, Boolean value) {

        if (value == true) {
            godded.put(player, value);
        } else if (value == false) {
            godded.remove(player);
        }
    }

    public God(Commando plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender cs, Command c, String commandLabel, String[] Args) {

        // check for correct command
        if (c.getName().equalsIgnoreCase("god")) {

            // needs to be a player
            if (!(cs instanceof Player)) {
                cs.sendMessage("You need to be a player to run this command");
                return true;
            }

            // Safe cast: non-players were turned away just above.
            Player player = (Player) cs;

            // no arguments godmode apply to oner player
            if (Args.length < 1) {

                // check permission
                if (player.hasPermission("Commando.god.self")) {

                    // godded check
                    //if so remove he gods
                    if (getGodded(player) == true) {
                        // Toggle: a godded player is removed from the map, anyone else is added
                        // below.
                        setGodded(player, false);

                        player.sendMessage(ChatColor.DARK_PURPLE + "You are now mortal");
                        return true;

                        //else God -ise me Captain
                    } else {
                        setGodded(player, true);

                        player.sendMessage(ChatColor.DARK_PURPLE + "You are now imortal");
                        return true;
                    }

                    //permaission
                } else {
                    player.sendMessage(ChatColor.RED + "You do not have permission to run this command");
                    return true;
                }

                //god the arg spec?
            } else {

                // return the specified god - hopefully
                Player godee = plugin.getServer().getPlayer(Args[0]);

                //permission
                if (player.hasPermission("Commando.god.other")) {

                    //correct check
                    if (godee == null) {
                        // The target is looked up before the permission check but only used after
                        // it. An unknown name returns false, so Bukkit also prints the usage text.
                        player.sendMessage(ChatColor.YELLOW + "We could not find: " + Args[0]);
                        return false;
                    }

                    // Toggles the named target exactly as the self branch does; both the target
                    // and the sender are told the new state.
                    if (getGodded(godee) == true) {
                        setGodded(godee, false);

                        godee.sendMessage(ChatColor.DARK_PURPLE + "You are now mortal");
                        player.sendMessage(ChatColor.DARK_PURPLE + godee.getDisplayName() + " is now mortal");
                        return true;
                    } else {
                        setGodded(godee, true);

                        godee.sendMessage(ChatColor.DARK_PURPLE + "You are now imortal");
                        player.sendMessage(ChatColor.DARK_PURPLE + godee.getDisplayName() + " is now imortal");
                        return true;
                    }

                } else {
                    player.sendMessage(ChatColor.RED + "You do not have permission to run this command");
                    return true;
                }

            }
        }

        return false;
    }
}
