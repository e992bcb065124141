package uk.co.cytanix.commando.workers;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import uk.co.cytanix.commando.Commando;

public class Teleport implements CommandExecutor {

	private Commando plugin;

	public Teleport(Commando plugin) {
		this.plugin = plugin;
	}

	// Teleport user
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (command.getName().equalsIgnoreCase("goto")) {
			// check if player sent this and apply it, or return the fact that you need
			// to be a player

			if (sender instanceof Player) {
				Player player = (Player) sender;
				if (player.hasPermission("Commando.tp.goto")) {
					// check if player excists
					Player dest = null;
					if (args.length < 1) {
						player.sendMessage(ChatColor.RED + "Pleas provide the correct argument");
						return true;
					}
					// getPlayer can match part of an online name. Null means nobody online
					// matched.
					dest = plugin.getServer().getPlayer(args[0]);
					if (dest == null) {
						// if the player could not be found
						player.sendMessage(ChatColor.RED + args[0] + " could not be found :(");
						return true;
					}
					// if the player was found
					player.teleport(dest);
					player.sendMessage(ChatColor.AQUA + "Teleported to " + dest.getDisplayName());
					dest.sendMessage(ChatColor.AQUA + player.getDisplayName() + " has arrived");
					return true;

				} else {
					// if the player does not have permissions
					player.sendMessage(ChatColor.RED + "You do not have permission to run this command.");
					return true;
				}
			} else {
				// if player DID NOT send this
				sender.sendMessage("You need to be a player to run this command");
				return true;
			}
		}

		// Bring player
		if (command.getName().equals("bring")) {
			// check if player sent this and apply it, or return the fact that you need
			// to be a player

			if (sender instanceof Player) {
				if (sender.hasPermission("Commando.tp.bring")) {
					// check if player excists
					Player dest = (Player) sender;
					Player player = null;
					if (args.length < 1) {
						dest.sendMessage(ChatColor.YELLOW + "Pleas provide the correct arguments");
						return true;
					}
					player = plugin.getServer().getPlayer(args[0]);
					if (player == null) {
						// if the player could not be found
						dest.sendMessage(ChatColor.RED + args[0] + " could not be found :(");
						return true;
					}

					// if the player was found
					player.teleport(dest);
					player.sendMessage(ChatColor.AQUA + "Teleported to " + dest.getDisplayName());
					dest.sendMessage(ChatColor.AQUA + player.getDisplayName() + " has arrived");
					return true;
				} else {
					// if it is a player and he does not have permissions
					sender.sendMessage(ChatColor.RED + "You do not have permission to run this command.");
					return true;
				}
			} else {
				// if player DID NOT send this
				sender.sendMessage("You need to be a player to run this command");
				return true;
			}
		}

		if (command.getName().equalsIgnoreCase("send")) {
			// check if player sent this and apply it, or return the fact that you need
			// to be a player

			if (sender instanceof Player) {
				Player player = (Player) sender;
				// This command checks the Commando.tp.tp node, not a node named after the command.
				if (player.hasPermission("Commando.tp.tp")) {

					if (args.length < 2) {
						sender.sendMessage(ChatColor.YELLOW + "Please provide the correct arguments for this command");
						return false;
					}
					Player g = plugin.getServer().getPlayer(args[0]); // get first
					Player d = plugin.getServer().getPlayer(args[1]); // get second
					// make sure both player are online
					if (g == null | d == null) {
						player.sendMessage(
								ChatColor.YELLOW + "We could not find one or more of the players: " + Arrays.toString(args));
						// Returning false also makes Bukkit print the usage after this message.
						return false;
					}
					g.teleport(d);
					g.sendMessage(ChatColor.AQUA + "Teleporting to: " + d.getDisplayName());
					d.sendMessage(ChatColor.AQUA + g.getDisplayName() + " is arriving");
					return true;

				} else {
					// if they dont have permission
					player.sendMessage(ChatColor.RED + "You do not have sufficient permissions to run this command");
					return true;
				}
			} else {
				sender.sendMessage("You need to be a player to run this command");
				return true;
			}
		}

		if (command.getName().equalsIgnoreCase("tpc")) {
			// check if player sent this and apply it, or return the fact that you need
			// to be a player

			if (sender instanceof Player) {
				Player player = (Player) sender;
				if (player.hasPermission("Commando.tp.tpc")) {

					if (args.length < 3) {
						player.sendMessage("Insufficient arguments");
						return false;
					}

					// Each coordinate is parsed on its own, so one bad value such as "ten" stops
					// before any teleport. parseDouble also accepts forms like "1e2" and "NaN".
					Double[] chords = new Double[3];
					// This is here to check if they are all numbers
					try {
						chords[0] = Double.parseDouble(args[0]);
					} catch (Exception e) {
						player.sendMessage("Something was wrong with your arguments");
						return false;
					}

					try {
						chords[1] = Double.parseDouble(args[1]);
					} catch (Exception e) {
						player.sendMessage("Something was wrong with your arguments");
						return false;
					}

					try {
						chords[2] = Double.parseDouble(args[2]);
					} catch (Exception e) {
						player.sendMessage("Something was wrong with your arguments");
						return false;
					}

					// Create the location to be teleported to
					Location loc = new Location(player.getWorld(), chords[0], chords[1], chords[2]);
					// This is the block one above the target, where the player's head would be.
					Location loc2 = new Location(player.getWorld(), chords[0], chords[1] + 1, chords[2]);

					Block block = loc.getBlock();
					Block block2 = loc2.getBlock();

					// check to see if the block and the block above are empty
					if (!block.isEmpty() | !block2.isEmpty()) {
						player.sendMessage("That would kill you...");
						return true;
					}
					// if this is safe
					player.teleport(loc);
					// notify the player
					player.sendMessage("I hope you wanted to be at: x: " + chords[0] + " y: " + chords[1] + " z: " + chords[2]);
					return true;

				} else {
					// if they dont have permission
					player.sendMessage(ChatColor.RED + "You do not have suffuecuen permissions to run this command");
					return true;
				}
			} else {
				sender.sendMessage("You need to be a player to run this command");
				return true;
			}
		}
		// if none of the statements were execited, return false (drop down to default /help)
		return false;
	}
}
