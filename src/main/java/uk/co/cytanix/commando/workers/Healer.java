/*
 * Serves heal and feed, which refill health or hunger for the sender or for a named player. Each
 * command first tries the other-player branch, which needs both an argument and the matching
 * .other permission. Otherwise it falls back to the sender's own .self permission. So a sender
 * holding only Commando.heal.self who types /heal Bob heals themselves, not Bob.
 */
package uk.co.cytanix.commando.workers;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import uk.co.cytanix.commando.Commando;

public class Healer implements CommandExecutor {

    private Commando plugin;

    public Healer(Commando plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender cs, Command c, String commandLabel, String[] Args) {

        //health change
        if (c.getName().equalsIgnoreCase("heal")) {

            //only players
            if (cs instanceof Player) {
                // Both branches below use the sender, either as the target or in the message to
                // the target.
                Player player = (Player) cs;

                //other player
                if (Args.length > 0 && player.hasPermission("Commando.heal.other")) {

                    // get player
                    Player d = plugin.getServer().getPlayer(Args[0]);

                    if (d == null) {
                        player.sendMessage(ChatColor.YELLOW + "We could not find: " + Args[0]);
                        // Unknown or offline name: returns false so the usage text is shown after
                        // this message.
                        return false;
                    }

                    // Health is set to the target's current maximum rather than a fixed number.
                    d.setHealth(d.getMaxHealth());
                    player.sendMessage(ChatColor.GREEN + "Healed: " + d.getDisplayName());
                    d.sendMessage(ChatColor.GREEN + "Healed by: " + player.getDisplayName());
                    return true;

                } else if (player.hasPermission("Commando.heal.self")) {
                    // self heal
                    player.setHealth(player.getMaxHealth());
                    // Self-heal sends no confirmation message.
                    return true;

                } else {

                    player.sendMessage(ChatColor.RED + "You do not have permission to run this command");
                    return true;
                }

            } else {
                cs.sendMessage("You need to be a player to run this command");
                return true;
            }
        }

        // Mirrors heal step for step, with the .feed permission nodes.
        if (c.getName().equalsIgnoreCase("feed")) {

            if (cs instanceof Player) {

                // same as bove practucally
                Player player = (Player) cs;

                //other player
                if (Args.length > 0 && player.hasPermission("Commando.feed.other")) {

                    // get player
                    Player d = plugin.getServer().getPlayer(Args[0]);

                    if (d == null) {
                        player.sendMessage(ChatColor.YELLOW + "We could not find: " + Args[0]);
                        return false;
                    }

                    // 20 is a full hunger bar; saturation is left unchanged.
                    d.setFoodLevel(20);
                    player.sendMessage(ChatColor.GREEN + "Fed: " + d.getDisplayName());
                    d.sendMessage(ChatColor.GREEN + "Fed by: " + player.getDisplayName());
                    return true;

                } else if (player.hasPermission("Commando.feed.self")) {

                    // self feed
                    player.setFoodLevel(20);
                    // As with healing, feeding yourself sends no message.
                    return true;

                } else {
                    player.sendMessage(ChatColor.RED + "You do not have permission to run this command");
                    return true;
                }
            } else {
                cs.sendMessage("You need to be a pleyer to run this command");
                return true;
            }
        }

        // Any other command name passed to this executor is left unhandled.
        return false;
    }
}
