/*
 * Handles four player-only punishment commands. kill sets the sender's own health to zero; slay,
 * ignite and poison act on a player named in the first argument. Each branch checks the sender
 * type, then its own Commando.harm permission, then the argument, then the target lookup. Missing
 * arguments or an unknown name return false so Bukkit adds the usage text. All three targeted
 * commands share one instance, so onCommand picks the branch by command name.
 */
package uk.co.cytanix.commando.workers;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import uk.co.cytanix.commando.Commando;

public class Harm implements CommandExecutor {

    /**
     * Used only to reach the server for name lookups in slay, ignite and poison.
     */
    Commando plugin = null;

    public Harm(Commando plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender cs, Command c, String commandLabel, String[] Args) {

        // kill
        if (c.getName().equalsIgnoreCase("kill")) {

            // player required
            if (cs instanceof Player) {

                // new player
                Player player = (Player) cs;

                // permarission
                if (player.hasPermission("Commando.harm.kill")) {

                    // kill the sender
                    player.setHealth(0);
                    // kill takes no arguments and always targets the sender; any extra arguments
                    // are ignored.
                    return true;

                } else {
                    player.sendMessage(ChatColor.RED + "You do not have permissions to run this command");
                    return true;
                }
            } else {
                cs.sendMessage("You need to be a player to run this command");
                return true;
            }
        }


        //slay command
        if (c.getName().equalsIgnoreCase("slay")) {

            // what kind of player did you say?
            if (cs instanceof Player) {

                //new player
                Player player = (Player) cs;

                // dont be naughty
                if (player.hasPermission("Commando.harm.slay")) {

                    // target player required
                    if (Args.length < 1) {
                        // slay needs a target name; without one it returns false so the usage text
                        // is shown as well.
                        player.sendMessage(ChatColor.YELLOW + "Please provide the correct arguments");
                        return false;
                    }

                    //player to deal with
                    Player slayee = plugin.getServer().getPlayer(Args[0]);

                    // really?
                    if (slayee == null) {
                        player.sendMessage(ChatColor.YELLOW + "we could not find the user: " + Args[0]);
                        // getPlayer finds only online players, so an offline name ends here.
                        return false;
                    }

                    //slay user
                    slayee.setHealth(0);

                    // The target is not told anything; only the sender gets this confirmation.
                    player.sendMessage(ChatColor.DARK_AQUA + slayee.getDisplayName() + " has been slayed!");

                    return true;
                    
                } else {
                    player.sendMessage(ChatColor.RED + "You do not have permission to run thi command");
                    return true;
                }
            } else {
                cs.sendMessage("You need to be a playter to run this command");
                return true;
            }
        }
        
        // Same sequence of checks as slay, but sets the target on fire instead of killing.
        if (c.getName().equalsIgnoreCase("ignite")) {

            // what kind of player did you say?
            if (cs instanceof Player) {

                //new player
                Player player = (Player) cs;

                // dont be naughty
                if (player.hasPermission("Commando.harm.ignite")) {

                    // target player required
                    if (Args.length < 1) {
                        player.sendMessage(ChatColor.YELLOW + "Please provide the correct arguments");
                        return false;
                    }

                    //player to deal with
                    Player target = plugin.getServer().getPlayer(Args[0]);

                    // really?
                    if (target == null) {
                        player.sendMessage(ChatColor.YELLOW + "we could not find the user: " + Args[0]);
                        return false;
                    }

                    //set user on fire
                    target.setFireTicks(200);

                    // 200 fire ticks is about ten seconds at the game's 20 ticks per second.
                    // PlayerListener cancels the burn damage for godded or jailed targets and
                    // resets their fire ticks.
                    player.sendMessage(ChatColor.DARK_AQUA + target.getDisplayName() + " has been ignited!");

                    return true;
                    
                } else {
                    player.sendMessage(ChatColor.RED + "You do not have permission to run thi command");
                    return true;
                }
            } else {
                cs.sendMessage("You need to be a playter to run this command");
                return true;
            }
        }
        
        if (c.getName().equalsIgnoreCase("poison")) {

            // what kind of player did you say?
            if (cs instanceof Player) {

                //new player
                Player player = (Player) cs;

                // dont be naughty
                if (player.hasPermission("Commando.harm.poison")) {

                    // target player required
                    if (Args.length < 1) {
                        player.sendMessage(ChatColor.YELLOW + "Please provide the correct arguments");
                        return false;
                    }

                    //player to deal with
                    Player target = plugin.getServer().getPlayer(Args[0]);

                    // really?
                    if (target == null) {
                        player.sendMessage(ChatColor.YELLOW + "we could not find the user: " + Args[0]);
                        return false;
                    }

                    //poison user
                    PotionEffect effect = new PotionEffect(PotionEffectType.POISON, 200, 2);
                    // Poison for 200 ticks, about ten seconds; amplifier 2 is level III, because
                    // amplifier 0 is level I.
                    target.addPotionEffect(effect);

                    player.sendMessage(ChatColor.DARK_AQUA + target.getDisplayName() + " has been poisoned!");

                    return true;
                    
                } else {
                    player.sendMessage(ChatColor.RED + "You do not have permission to run thi command");
                    return true;
                }
            } else {
                cs.sendMessage("You need to be a playter to run this command");
                return true;
            }
        }
        
        // Reached only for a command name none of the four branches matches.
        return false;
    }
}
