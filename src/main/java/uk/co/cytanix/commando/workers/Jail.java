package uk.co.cytanix.commando.workers;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import uk.co.cytanix.commando.Commando;

public class Jail implements CommandExecutor {

	/**
	 * Only the constructor sets this field, and every instance shares it, so isJailed works only
	 * after a Jail has been built.
	 */
	static Commando plugin = null;

	/**
	 * Compares the exact string against stored display names, so callers must pass the display
	 * name and not the login name. A player whose display name changes no longer matches.
	 */
	public static Boolean isJailed(String player) {
		// checks the jail list
		List<String> jaillist = plugin.getConfig().getStringList("jail.jailed");
		return jaillist.contains(player);
	}

	public Jail(Commando plg) {
		plugin = plg;
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (command.getName().equalsIgnoreCase("jail")) {

			// check if player sent this and apply it, or return the fact that you need
			// to be a player
			if (sender instanceof Player) {
				Player player = (Player) sender;

				// Check for the jail permissions
				if (player.hasPermission("Commando.jail.jail")) {
					// Returning false makes Bukkit print the command's usage. The other branches
					// return true to suppress it.
					if (args.length < 1) {
						player.sendMessage(ChatColor.YELLOW + "Please provide the correct arguments");
						return false;
					}
					// Check for the player to be jailed
					Player jailee = plugin.getServer().getPlayer(args[0]);
					if (jailee == null) {
						player.sendMessage(ChatColor.YELLOW + "We could not find " + args[0]);
						return true;
					}
					// Check for a jail to be set
					if (plugin.getConfig().getString("jail.x") == null) {
						player.sendMessage(ChatColor.DARK_RED + "please set a jail first");
						return true;
					}
					if (plugin.getConfig().getString("jail.y") == null) {
						player.sendMessage(ChatColor.DARK_RED + "please set a jail first");
						return true;
					}
					if (plugin.getConfig().getString("jail.z") == null) {
						player.sendMessage(ChatColor.DARK_RED + "please set a jail first");
						return true;
					}
					if (plugin.getConfig().getString("jail.world") == null) {
						player.sendMessage(ChatColor.DARK_RED + "please set a jail first");
						return true;
					}

					List<String> jailedList = plugin.getConfig().getStringList("jail.jailed");
					// The list is keyed on the matched player's display name, not on args[0].
					// getPlayer can match part of an online name, so "ste" may jail "Steve".
					if (jailedList.contains(jailee.getDisplayName())) {
						// if the player is already jailed
						player.sendMessage(ChatColor.GREEN + jailee.getDisplayName() + " is already jailed");
						return true;
					}
					// add the player to the jail list
					jailedList.add(jailee.getDisplayName());
					plugin.getConfig().set("jail.jailed", jailedList);
					// save it
					plugin.saveConfig();
					// set the player to the jail
					player.sendMessage(ChatColor.GREEN + jailee.getDisplayName() + " has been jailed");
					World world = plugin.getServer().getWorld(plugin.getConfig().getString("jail.world"));
					// parse x y and z
					Double x = Double.parseDouble(plugin.getConfig().getString("jail.x"));
					Double y = Double.parseDouble(plugin.getConfig().getString("jail.y"));
					Double z = Double.parseDouble(plugin.getConfig().getString("jail.z"));
					// generate location
					Location location = new Location(world, x, y, z);
					// teleport
					jailee.teleport(location);
					// finished
					return true;

				} else {
					// if no permissions
					player.sendMessage(ChatColor.RED + "Yuo do not have permissions to run this command");
					return true;
				}
			} else { // if not a player
				sender.sendMessage("You need to be a player to run this command");
				return true;
			}
		}

		if (command.getName().equalsIgnoreCase("unjail")) {

			// check if player sent this and apply it, or return the fact that you need
			// to be a player
			if (sender instanceof Player) {
				Player player = (Player) sender;

				// Check for jail permissions
				if (player.hasPermission("Commando.jail.unjail")) {
					if (args.length < 1) {
						player.sendMessage(ChatColor.YELLOW + "Please provide correct argumens");
						return false;
					}
					// Get the player to be unjailed
					Player jailee = plugin.getServer().getPlayer(args[0]);
					if (jailee == null) {
						player.sendMessage(ChatColor.YELLOW + "We could not find " + args[0]);
						return true;
					}

					// check for the jail list, and if the player is jailed
					List<String> jailedList = plugin.getConfig().getStringList("jail.jailed");
					if (jailedList.contains(jailee.getDisplayName())) {
						// if the player IS jailed
						// remove from list, notify the user, and save the modified list
						jailedList.remove(jailee.getDisplayName());
						player.sendMessage(ChatColor.GREEN + jailee.getDisplayName() + " has been unjailed");
						jailee.sendMessage(ChatColor.GREEN + "You have been unjailed");
						plugin.getConfig().set("jail.jailed", jailedList);
						plugin.saveConfig();

						// if the player has a bed spawn
						if (jailee.getBedSpawnLocation() != null) {
							// if the player has a bed spawn location
							jailee.teleport(jailee.getBedSpawnLocation());
							return true;
						}
						// else (if the player does not have a bed spawn point)
						// spawn the player at the world's main spawn point
						jailee.teleport(jailee.getWorld().getSpawnLocation());
						return true;
					} else {
						// if the player is not jailed
						player.sendMessage(ChatColor.GREEN + jailee.getDisplayName() + " is not jailed");
						return true;
					}

				} else {
					// if the player does not have permission to run the command
					player.sendMessage(ChatColor.RED + "You do not have permission to run this command");
					return true;
				}
			} else {
				// if the sender is not a player
				sender.sendMessage("You need to be a player to run this command");
				return true;
			}
		}

		if (command.getName().equalsIgnoreCase("setjail")) {
			// check if player sent this and apply it, or return the fact that you need
			// to be a player

			if (sender instanceof Player) {
				Player player = (Player) sender;

				// Check if the sender has permission
				if (player.hasPermission("Commando.jail.setjail")) {

					// get the block coordinates
					int x = player.getLocation().getBlockX();
					int y = player.getLocation().getBlockY();
					int z = player.getLocation().getBlockZ();

					// get the world name
					String world = player.getWorld().getName();

					// set the x y and z, and the world
					plugin.getConfig().set("jail.x", x);
					plugin.getConfig().set("jail.y", y);
					plugin.getConfig().set("jail.z", z);
					plugin.getConfig().set("jail.world", world);
					// notofy the user
					player.sendMessage("Jail set to X: " + x + " y: " + y + " z: " + z + " World: " + world);
					// save config
					plugin.saveConfig();
					return true;
				} else {
					// if they dont hae permission to run this command
					player.sendMessage(ChatColor.RED + "You do not have permissions to run this command");
					return true;
				}
			} else {
				// if not a player
				sender.sendMessage("You need to be a player to run this command");
				return true;
			}
		}
		return false;
	}
}
