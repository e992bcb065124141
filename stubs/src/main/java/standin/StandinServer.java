// Stand-in server (stubs/): not a Minecraft server, only what the plugin needs of its host.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in server, not Minecraft: only the host's part that the plugin needs. It loads a plugin as
 * the host does (plugin.yml, its main class, onEnable), keeps one flat world named "world" and its
 * players, runs their commands, fires the plugin's events, and reads console lines until "stop".
 */
public class StandinServer implements Server {

    private final PrintStream out;
    private final World world = new World("world");
    private final Map<String, StandinPlayer> players = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final CommandSender console = new CommandSender() {
        @Override
        public boolean hasPermission(String node) {
            return true;
        }

        @Override
        public void sendMessage(String message) {
            print("[console] " + message);
        }
    };
    private JavaPlugin plugin;

    /** A console line that names no player or action. */
    private static class BadLine extends RuntimeException {
        BadLine(String message) {
            super(message);
        }
    }

    public StandinServer(PrintStream out) {
        this.out = out;
    }

    /** java -jar bukkit-standin-1.0.jar PLUGIN.jar: the data folder is plugins/NAME under the current folder. */
    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: java -jar bukkit-standin-1.0.jar PLUGIN.jar");
            return;
        }
        System.setProperty("java.util.logging.SimpleFormatter.format", "%4$s: %5$s%6$s%n");
        StandinServer server = new StandinServer(System.out);
        URL jar = new File(args[0]).toURI().toURL();
        server.enable(new URLClassLoader(new URL[] {jar}, StandinServer.class.getClassLoader()), new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            server.line(line);
        }
        server.disable();
    }

    /** Loads the plugin whose plugin.yml the loader holds, with its data folder under pluginsFolder, and enables it. */
    public void enable(ClassLoader loader, File pluginsFolder) throws ReflectiveOperationException {
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        plugin = Class.forName(description.getMain(), true, loader).asSubclass(JavaPlugin.class)
                .getDeclaredConstructor().newInstance();
        plugin.init(this, description, pluginsFolder, loader);
        plugin.onEnable();
    }

    public void disable() {
        plugin.onDisable();
    }

    /** One console line, in the forms the README lists. Exceptions are printed and the server goes on. */
    public void line(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "" -> { }
                case "join" -> join(words[1], words.length > 2 && words[2].equals("op"));
                case "grant" -> named(words[1]).grant(words[2]);
                case "look" -> print("* " + named(words[1]) + "; world: " + world);
                default -> {
                    if (words[0].startsWith("/")) {
                        command(console, line.trim());
                    } else {
                        act(named(words[0]), words, line);
                    }
                }
            }
        } catch (BadLine e) {
            print("* " + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace(out);
        }
    }

    private void act(StandinPlayer player, String[] words, String line) {
        switch (words.length > 1 ? words[1] : "") {
            case "hurt" -> hurt(player, Double.parseDouble(words[2]));
            case "use" -> use(player);
            case "bed" -> player.setBed();
            case "move" -> player.teleport(new Location(world, Double.parseDouble(words[2]),
                    Double.parseDouble(words[3]), Double.parseDouble(words[4])));
            default -> {
                if (!words[1].startsWith("/")) {
                    throw new BadLine("unknown line: " + line);
                }
                command(player, line.substring(line.indexOf('/')).trim());
            }
        }
    }

    private StandinPlayer named(String name) {
        StandinPlayer player = players.get(name.toLowerCase());
        if (player == null) {
            throw new BadLine("no player called " + name);
        }
        return player;
    }

    public StandinPlayer join(String name, boolean op) {
        StandinPlayer player = new StandinPlayer(this, name, op, world.getSpawnLocation());
        players.put(name.toLowerCase(), player);
        print("* " + name + " joined");
        return player;
    }

    /** text starts with "/". A player's command fires PlayerCommandPreprocessEvent first. */
    private void command(CommandSender sender, String text) {
        if (sender instanceof Player player) {
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player);
            pluginManager.callEvent(event);
            if (event.isCancelled()) {
                return;
            }
        }
        String[] words = text.substring(1).split("\\s+");
        Command command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command");
        } else if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.getUsage().replace("<command>", words[0]));
        }
    }

    private void hurt(StandinPlayer player, double damage) {
        EntityDamageEvent event = new EntityDamageEvent(player, damage);
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            print("* " + player.getName() + "'s damage was cancelled");
        } else {
            print("* " + player.getName() + " took " + event.getDamage() + " damage");
            player.setHealth(player.getHealth() - event.getDamage());
        }
    }

    private void use(StandinPlayer player) {
        PlayerInteractEvent event = new PlayerInteractEvent(player);
        pluginManager.callEvent(event);
        print("* " + player.getName() + (event.isCancelled() ? "'s interaction was cancelled" : " interacted"));
    }

    /** Called where the player's health reached 0, before it respawns. */
    void died(StandinPlayer player) {
        print("* " + player.getName() + " died at " + player.getLocation());
        pluginManager.callEvent(new EntityDeathEvent(player));
    }

    /** Prints a line of the server's, or a message, with its colour codes taken out as a console does. */
    void print(String line) {
        out.println(line.replaceAll("\u00A7.", ""));
    }

    @Override
    public Player getPlayer(String name) {
        String lower = name.toLowerCase();
        Player exact = players.get(lower);
        return exact != null ? exact : players.values().stream()
                .filter(player -> player.getName().toLowerCase().startsWith(lower)).findFirst().orElse(null);
    }

    @Override
    public World getWorld(String name) {
        return world.getName().equals(name) ? world : null;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }
}
