package org.bukkit.command;

/** Stand-in for Bukkit's CommandSender: a player or the console. */
public interface CommandSender {

    boolean hasPermission(String node);

    void sendMessage(String message);
}
