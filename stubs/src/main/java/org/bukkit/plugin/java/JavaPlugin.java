// Stand-in for the Bukkit API (stubs/), written from the plugin's calls: not Bukkit's own code.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Stand-in for Bukkit's JavaPlugin. The host (standin.StandinServer) builds the main class named in
 * plugin.yml, calls init, then onEnable.
 */
public abstract class JavaPlugin implements CommandExecutor {

    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;
    private ClassLoader loader;
    private FileConfiguration config;
    private final Map<String, Command> commands = new HashMap<>();

    /** Called by the host: the data folder is pluginsFolder/NAME; each command runs this plugin until setExecutor. */
    public final void init(Server server, PluginDescriptionFile description, File pluginsFolder, ClassLoader loader) {
        this.server = server;
        this.description = description;
        this.loader = loader;
        dataFolder = new File(pluginsFolder, description.getName());
        description.getCommands().forEach((name, fields) ->
                commands.put(name.toLowerCase(), new Command(name, String.valueOf(fields.get("usage")), this)));
    }

    public Server getServer() {
        return server;
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /** A file of the plugin's own jar, or null. */
    public InputStream getResource(String name) {
        return loader.getResourceAsStream(name);
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /** Reads config.yml from the data folder, with the jar's config.yml, if any, as defaults. */
    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        InputStream defaults = getResource("config.yml");
        if (defaults != null) {
            config.setDefaults(YamlConfiguration.loadConfiguration(defaults));
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            Logger.getLogger(getClass().getName()).log(Level.SEVERE, "Could not save config.yml", e);
        }
    }

    /** The command that plugin.yml declares under that name, ignoring case, or null. */
    public Command getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
