// Stand-in for the Bukkit API (stubs/), written from the plugin's calls: not Bukkit's own code.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

/** Stand-in for Bukkit's Player: the members the plugin calls. standin.StandinPlayer implements it. */
public interface Player extends Entity, CommandSender {

    String getDisplayName();

    /** 0 or below kills the player. */
    void setHealth(double health);

    double getMaxHealth();

    void setFoodLevel(int level);

    void addPotionEffect(PotionEffect effect);

    PlayerInventory getInventory();

    /** Null until the player has a bed. */
    Location getBedSpawnLocation();

    GameMode getGameMode();

    void setGameMode(GameMode mode);
}
