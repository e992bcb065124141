package uk.co.cytanix.commando.workers;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Weather implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (command.getName().equalsIgnoreCase("weather")) {
			// check if player sent this and apply it, or return the fact that you need
			// to be a player

			if (sender instanceof Player) {
				Player player = (Player) sender;

				if (player.hasPermission("Commando.weather")) {
					// Make world
					World world = player.getWorld();

					if (args.length < 1) {
						player.sendMessage(ChatColor.YELLOW + "Please provide sufficiant arguments");
						// Returning false makes Bukkit print the command's usage after this
						// message.
						return false;
					}

					// If they wanted to stop the weather
					if (args[0].equalsIgnoreCase("stop")) {
						// Set the weather to clear
						world.setStorm(false);
						world.setThundering(false);
						player.sendMessage(ChatColor.LIGHT_PURPLE + "Stopping the weather");
						return true;
					}

					// If the wanted to get it to rain
					if (args[0].equalsIgnoreCase("rain")) {

						// Set the weather to rain
						world.setStorm(true);
						// Durations are in ticks at 20 per second, so 600 is 30 seconds and 6000
						// is five minutes.
						world.setWeatherDuration(600);
						// Clears any thunder left over from an earlier storm, so this stays plain
						// rain.
						world.setThundering(false);
						player.sendMessage(ChatColor.LIGHT_PURPLE + "Starting the rain");
						return true;
					}

					if (args[0].equalsIgnoreCase("storm")) {

						// Set the weather to rain and thunder
						world.setStorm(true);
						world.setWeatherDuration(6000);
						world.setThundering(true);
						world.setThunderDuration(6000);
						player.sendMessage(ChatColor.LIGHT_PURPLE + "Starting the storm");
						return true;
					}

					// If they gave incorrect arguments
					player.sendMessage(ChatColor.YELLOW + "Please provide correct arguments");
					return false;

				} else {
					// If player does not have permissions to run this command
					player.sendMessage(ChatColor.RED + "You do not have sufficient pwermissions");
					return true;
				}

			} else {
				// If player did not send the command
				sender.sendMessage("You need to be a player to use this command");
				return true;
			}

		}
		return false;
	}
}
