package uk.co.cytanix.commando.workers;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Time implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (command.getName().equalsIgnoreCase("t")) {
			// check if player sent this and apply it, or return the fact that you need
			// to be a player
			if (sender instanceof Player) {
				Player player = (Player) sender;

				// check to see if the player has permissions
				if (player.hasPermission("Commando.time.set")) {
					if (args.length < 1) {
						// notify the player that not enough arguments were added
						sender.sendMessage(ChatColor.YELLOW + "Pleas provde suffient arguments");
						// Returning true here means Bukkit does not also print the usage.
						return true;
					}
					// Cycle throug arguments
					if (args[0].equalsIgnoreCase("day")) {
						player.getWorld().setTime(0);
						sender.sendMessage("Setting time to day");
						return true;
					}

					if (args[0].equalsIgnoreCase("night")) {
						player.getWorld().setTime(18000);
						sender.sendMessage("Setting time to night");
						return true;
					}

					if (args[0].equalsIgnoreCase("dawn")) {
						player.getWorld().setTime(23000);
						sender.sendMessage("Setting time to damn");
						return true;
					}

					if (args[0].equalsIgnoreCase("dusk")) {
						player.getWorld().setTime(12000);
						sender.sendMessage("Setting time to dusk");
						return true;
					}
					// if non of the arguments were hit. (non valid arguments were supplied)

					sender.sendMessage(ChatColor.RED + "Arguments did not match");
					return true;

				} else {
					// if the player does not have permissions to run this command
					sender.sendMessage(ChatColor.RED + "You dont have suffient permissions to run this command");
					return true;
				}
			} else {
				// if a player did not send this
				sender.sendMessage(ChatColor.RED + "You need to be a player to run this command");
				return true;
			}
		}

		if (command.getName().equalsIgnoreCase("gettime")) {
			// check if player sent this and apply it, or return the fact that you need
			// to be a playe

			if (sender instanceof Player) {
				Player player = (Player) sender;

				// Check to see if user has appropriate permissions
				if (player.hasPermission("Commando.time.get")) {

					// Get the time and notify the user
					sender.sendMessage(ChatColor.GOLD + "It is " + player.getWorld().getTime());
					return true;

				} else {
					// If the plauer doesnt have the permissions to run this
					sender.sendMessage(ChatColor.RED + "You do not have sufficient permissions to run this command");
					return true;
				}
			} else {
				sender.sendMessage("You need to be a player to run this command");
				return true;
			}
		}
		return false;
	}

}
