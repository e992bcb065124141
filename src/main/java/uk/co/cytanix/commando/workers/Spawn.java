package uk.co.cytanix.commando.workers;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Spawn implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (command.getName().equalsIgnoreCase("setspawn")) {
			// check if player sent this and apply it, or return the fact that you need
			// to be a player
			if (sender instanceof Player) {
				Player player = (Player) sender;

				if (player.hasPermission("Commando.spawn.setspawn")) {
					// get the block coordinates, as /setjail does
					int x = player.getLocation().getBlockX();
					int y = player.getLocation().getBlockY();
					int z = player.getLocation().getBlockZ();

					// the world's spawn becomes the block the player stands on
					player.getWorld().setSpawnLocation(x, y, z);
					player.sendMessage(ChatColor.GREEN + "Spawn set to X: " + x + " y: " + y + " z: " + z);
					return true;
				} else {
					// if they dont have permission to run this command
					player.sendMessage(ChatColor.RED + "You do not have permission to run this command");
					return true;
				}
			} else {
				// if not a player
				sender.sendMessage("You need to be a player to run this command");
				return true;
			}
		}

		if (command.getName().equalsIgnoreCase("spawn")) {
			// check if player sent this and apply it, or return the fact that you need
			// to be a player
			if (sender instanceof Player) {
				Player player = (Player) sender;

				if (player.hasPermission("Commando.spawn.spawn")) {
					// teleport to the spawn of the player's world
					player.teleport(player.getWorld().getSpawnLocation());
					player.sendMessage(ChatColor.AQUA + "Teleported to spawn");
					return true;
				} else {
					// if they dont have permission to run this command
					player.sendMessage(ChatColor.RED + "You do not have permission to run this command");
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
