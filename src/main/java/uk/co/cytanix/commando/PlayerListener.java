package uk.co.cytanix.commando;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;

import uk.co.cytanix.commando.workers.Back;
import uk.co.cytanix.commando.workers.God;
import uk.co.cytanix.commando.workers.Jail;

/**
 * Applies jail and god state to game events. That state lives in static maps on the workers, so no
 * worker instance is needed here.
 */
public class PlayerListener implements Listener {

    // world events go here :)
    // settin up logger
    Logger log = Logger.getLogger("Minecraft");
    Commando plugin = null;

    // Constructor
    public PlayerListener(Commando plugin) {
        this.plugin = plugin;
    }

    @EventHandler // on a command preprocess
    public void onPlayerCommand(PlayerCommandPreprocessEvent event) {
        Player player = event.getPlayer();


        // is there jailed then cancel the event
        if (Jail.isJailed(player.getDisplayName())) {
            // Cancelling blocks every command from a jailed player, including those of other
            // plugins. The jail check is keyed by display name, not by the Player.
            event.setCancelled(true);
            player.sendMessage(ChatColor.RED + "You are jailed and not allowed to run commands");
        }
    }

    //player combat events
    @EventHandler
    public void onPlayerDamage(EntityDamageEvent event) {


        // if the took damage was a player
        if (event.getEntity() instanceof Player) {
            Player player = (Player) event.getEntity();

            // if they are godded event is cancelled
            if (God.getGodded(player)) {
                // Damage is zeroed and fire cleared as well as cancelled, so a godded player also
                // stops burning.
                event.setCancelled(true);
                event.setDamage(0);
                player.setFireTicks(0);
            }

            //if they are jailed not damage
            if (Jail.isJailed(player.getDisplayName())) {
                // This runs independently of the god check, so a player who is both godded and
                // jailed goes through both.
                event.setCancelled(true);
                event.setDamage(0);
                player.setFireTicks(0);
            }
        }
    }

    @EventHandler //on entity death
    public void onPlayerDie(EntityDeathEvent event) {

        // if player died event
        if (event.getEntity() instanceof Player) {

            //set up new player
            Player player = (Player) event.getEntity();

            log.info("Player Died " + player.getDisplayName() + " at " + player.getLocation());

            // Stores where the player died for /back. A later death overwrites the earlier one.
            Back.putPlayer(player, player.getLocation());
        }


    }

    @EventHandler
    public void onPlayerinteract(PlayerInteractEvent event) {

        Player player = event.getPlayer();

        if (Jail.isJailed(player.getDisplayName())) {
            // Jailed players cannot use items or blocks, keeping them from acting on the world.
            event.setCancelled(true);
        }
    }
}
