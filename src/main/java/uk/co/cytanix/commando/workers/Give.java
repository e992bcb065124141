package uk.co.cytanix.commando.workers;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import uk.co.cytanix.commando.Commando;

/**
 * Handles /i (give to self) and /io (give to another player). Each needs its own permission.
 */
public class Give implements CommandExecutor {

    private Commando plugin;

    public Give(Commando plugin) {
        this.plugin = plugin;
    }

    /**
     * Accepts "id", "id:damage" or a name looked up in idConfig whose value is "id" or
     * "id-damage". Returns null when no non-zero id is found, or the damage is not a short.
     * Example: ("35:14", "3") gives 3 of id 35 with durability 14.
     */
    ItemStack getItemStack(String arg, String quant) {
        // details to be used
        int id = 0;
        // Kept when quant cannot be parsed.
        int qnt = 1;
        String dmg = null;

        // are we looking at an id:damage pair
        if (arg.contains(":")) {

            // split the stack details into managable peices
            String[] xpld = arg.split(":");

            // try and parse the details
            try {
                // For "35" (from "35:") the split yields one part, so xpld[1] throws after id is
                // already 35. dmg stays null and the stack has no durability set. A non-numeric
                // first part leaves id at 0 and falls to the name lookup.
                id = Integer.parseInt(xpld[0]);
                dmg = xpld[1];
            } catch (Exception e) {
            }

            // not an itermstack so is it atleast the id
        } else {
            try {
                id = Integer.parseInt(arg);
            } catch (Exception e) {
            }
        }

        // did we have the correct details
        if (id == 0) {

            // grab the itme ID from the config
            String s = plugin.getIdConfig().getString(arg);

            // split correct?
            if (s != null && s.contains("-")) {
                // A config value such as "35-14" gives id 35 and damage "14".
                String[] xpld = s.split("-");
                try {
                    id = Integer.parseInt(xpld[0]);
                    dmg = xpld[1];
                } catch (Exception e) {
                }
            } else {
                try {
                    // A missing name gives s == null. parseInt then throws NumberFormatException,
                    // which is caught and leaves id at 0.
                    id = Integer.parseInt(s);
                } catch (Exception e) {
                }
            }
        }


        // Zero means no form produced an id. A literal "0" is rejected the same way.
        if (id == 0) {
            return null;
        }
        // itemstack to return
        ItemStack is = new ItemStack(id);

        if (dmg != null) {
            try {
                is.setDurability(Short.parseShort(dmg));
            } catch (NumberFormatException e) {
                return null;
            }
        }

        // try to pase the quanity arg - default 1
        try {
            // An unparseable or missing quantity keeps the default of 1.
            qnt = Integer.parseInt(quant);
        } catch (Exception e) {
        }

        is.setAmount(qnt);

        return is;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // i
        if (command.getName().equalsIgnoreCase("i")) {

            // needs to be a player
            if (sender instanceof Player) {

                // check player 
                Player player = (Player) sender;

                // check for the permission
                if (player.hasPermission("Commando.give.self") == true) {

                    // check for args on commands
                    if (args.length < 1) {
                        player.sendMessage(ChatColor.YELLOW + "No arguments");
                        // Returning false makes Bukkit show the usage text after this message.
                        return false;
                    }

                    // item stack to give
                    ItemStack is = null;


                    // Arguments past the second are ignored.
                    if (args.length == 1) {
                        is = this.getItemStack(args[0], "1");
                    }

                    if (args.length > 1) {
                        is = this.getItemStack(args[0], args[1]);
                    }

                    if (is == null) {
                        player.sendMessage(ChatColor.YELLOW + "Something was wrong with your arguments");
                        return false;
                    }

                    player.getInventory().addItem(is);
                    player.sendMessage(ChatColor.GREEN + "Enjoy");
                    return true;

                } else {
                    player.sendMessage(ChatColor.RED + "You do not have permisison to run this command");
                    return true;
                }
            } else {
                sender.sendMessage("You have to be a player to run this command");
                return true;
            }
        }

        //io
        if (command.getName().equalsIgnoreCase("io")) {

            // again player required
            if (sender instanceof Player) {

                //check player
                Player player = (Player) sender;

                // check for permission
                if (player.hasPermission("Commando.give.other") == true) {

                    // check correct arguments provided
                    if (args.length < 2) {

                        player.sendMessage(ChatColor.YELLOW + "Insufficient arguments");
                        return false;
                    }

                    // attepmt to get the other player
                    Player d = plugin.getServer().getPlayer(args[0]);

                    //correct check
                    if (d == null) {
                        // An unknown target returns true, so unlike bad item arguments no usage is
                        // shown.
                        player.sendMessage(ChatColor.YELLOW + "We could not find " + args[0]);
                        return true;

                    }

                    //itemstack
                    ItemStack is = null;

                    // 2 arguments
                    if (args.length == 2) {
                        is = this.getItemStack(args[1], "1");
                    }

                    // Arguments past the third are ignored.
                    if (args.length > 2) {
                        is = this.getItemStack(args[1], args[2]);
                    }

                    //chekc stack
                    if (is == null) {
                        player.sendMessage(ChatColor.YELLOW + "Something was wrong with your arguments");
                        return false;
                    }

                    // add the the persons inventory
                    d.getInventory().addItem(is);

                    //display message
                    d.sendMessage(ChatColor.GREEN + "Enjoy, love " + player.getDisplayName() + ".");
                    player.sendMessage(ChatColor.GREEN + d.getDisplayName() + " is enjoying their gift...");

                    return true;

                } else {
                    player.sendMessage(ChatColor.RED + "You don't have permission to run this command");
                    return true;
                }

            } else {
                sender.sendMessage("You need to be a player in game to run this command");
                return true;
            }
        }

        return false;
    }
}
