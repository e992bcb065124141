// Stand-in server (stubs/): not a Minecraft server, only what the plugin needs of its host.
package standin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

/**
 * Stand-in player on the stand-in server, not a game client: the state the plugin reads and sets.
 * An op has every permission, any other player only the nodes granted to it.
 */
public class StandinPlayer implements Player {

    private static final double MAX_HEALTH = 20;

    private final StandinServer server;
    private final String name;
    private final boolean op;
    private final Set<String> permissions = new HashSet<>();
    private final List<PotionEffect> effects = new ArrayList<>();
    private final PlayerInventory inventory = new PlayerInventory();
    private Location location;
    private Location bed;
    private double health = MAX_HEALTH;
    private int food = 20;
    private int fireTicks;
    private GameMode mode = GameMode.SURVIVAL;

    StandinPlayer(StandinServer server, String name, boolean op, Location location) {
        this.server = server;
        this.name = name;
        this.op = op;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    void grant(String node) {
        permissions.add(node);
        server.print("* " + name + " may use " + node);
    }

    /** The bed spawn becomes where the player stands. */
    void setBed() {
        bed = location;
        server.print("* " + name + "'s bed is at " + bed);
    }

    double getHealth() {
        return health;
    }

    @Override
    public boolean hasPermission(String node) {
        return op || permissions.contains(node);
    }

    @Override
    public void sendMessage(String message) {
        server.print("[" + name + "] " + message);
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public void teleport(Location destination) {
        location = destination;
    }

    @Override
    public void teleport(Entity destination) {
        teleport(destination.getLocation());
    }

    @Override
    public void setFireTicks(int ticks) {
        fireTicks = ticks;
    }

    /** At 0 or below the player dies, then respawns with full health at its bed, else at its world's spawn. */
    @Override
    public void setHealth(double health) {
        this.health = health;
        if (health <= 0) {
            server.died(this);
            location = bed != null ? bed : getWorld().getSpawnLocation();
            this.health = MAX_HEALTH;
            server.print("* " + name + " respawned at " + location);
        }
    }

    @Override
    public double getMaxHealth() {
        return MAX_HEALTH;
    }

    @Override
    public void setFoodLevel(int level) {
        food = level;
    }

    @Override
    public void addPotionEffect(PotionEffect effect) {
        effects.add(effect);
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public Location getBedSpawnLocation() {
        return bed;
    }

    @Override
    public GameMode getGameMode() {
        return mode;
    }

    @Override
    public void setGameMode(GameMode mode) {
        this.mode = mode;
    }

    /** What "look NAME" prints of the player. */
    @Override
    public String toString() {
        return name + " at " + location + ", health " + health + ", food " + food + ", fire " + fireTicks + ", "
                + mode + ", effects " + effects + ", inventory " + inventory;
    }
}
