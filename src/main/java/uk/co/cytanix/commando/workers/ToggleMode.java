package uk.co.cytanix.commando.workers;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import uk.co.cytanix.commando.Commando;

/**
 * Toggles the game mode of self or a named player between SURVIVAL and CREATIVE.
 */
public class ToggleMode implements CommandExecutor {

    private Commando plugin;

    public ToggleMode(Commando plugin) {
        this.plugin = plugin;
    }

    /**
     * Switches CREATIVE to SURVIVAL and any other mode to CREATIVE, and returns the new mode.
     */
    static GameMode toggle(Player player) {
        GameMode mode = player.getGameMode() == GameMode.CREATIVE ? GameMode.SURVIVAL : GameMode.CREATIVE;
        player.setGameMode(mode);
        return mode;
    }

    @Override
    public boolean onCommand(CommandSender cs, Command c, String commandLabel, String[] Args) {

        // check for correct command
        if (c.getName().equalsIgnoreCase("tm")) {

            // needs to be a player
            if (!(cs instanceof Player)) {
                cs.sendMessage("You need to be a player to run this command");
                return true;
            }

            Player player = (Player) cs;

            // no arguments toggle the sender
            if (Args.length < 1) {

                if (player.hasPermission("Commando.tm.self")) {
                    player.sendMessage(ChatColor.DARK_PURPLE + "You are now in " + toggle(player) + " mode");
                } else {
                    player.sendMessage(ChatColor.RED + "You do not have permission to run this command");
                }
                return true;
            }

            // toggle the named player
            if (player.hasPermission("Commando.tm.other")) {

                Player target = plugin.getServer().getPlayer(Args[0]);

                if (target == null) {
                    player.sendMessage(ChatColor.YELLOW + "We could not find: " + Args[0]);
                    return true;
                }

                GameMode mode = toggle(target);
                target.sendMessage(ChatColor.DARK_PURPLE + "You are now in " + mode + " mode");
                player.sendMessage(ChatColor.DARK_PURPLE + target.getDisplayName() + " is now in " + mode + " mode");
            } else {
                player.sendMessage(ChatColor.RED + "You do not have permission to run this command");
            }
            return true;
        }

        return false;
    }
}
