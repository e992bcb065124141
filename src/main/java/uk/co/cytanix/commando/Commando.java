/*
 * Main plugin class. On enable it writes out config.yml and idConfig.yml with their bundled
 * defaults, registers PlayerListener for events, and builds one worker per group of commands. It
 * then binds each command name to its worker. Several names share one worker instance (goto,
 * bring, send and tpc all use the same Teleport), so each worker's onCommand must tell its
 * commands apart by name. The only command handled here is commando, which reports the version or
 * reloads both configs. The id config is read through getIdConfig each time Give looks up an item
 * name, so a reload takes effect on the next give.
 */
package uk.co.cytanix.commando;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import uk.co.cytanix.commando.workers.Back;
import uk.co.cytanix.commando.workers.Give;
import uk.co.cytanix.commando.workers.God;
import uk.co.cytanix.commando.workers.Harm;
import uk.co.cytanix.commando.workers.Healer;
import uk.co.cytanix.commando.workers.Jail;
import uk.co.cytanix.commando.workers.Spawn;
import uk.co.cytanix.commando.workers.Teleport;
import uk.co.cytanix.commando.workers.Time;
import uk.co.cytanix.commando.workers.ToggleMode;
import uk.co.cytanix.commando.workers.Weather;

public class Commando extends JavaPlugin {

    // main class of commando
    // all is kickstarted here
    Logger log = Logger.getLogger("Minecraft");
    private ToggleMode myGMToggle = null;
    private God myGod = null;
    private Healer myHealer = null;
    private Jail myJail = null;
    private PlayerListener myPlayerListener = null;
    private Back myBack = null;
    private Spawn mySpawn = null;
    private Teleport myTeleporter = null;
    private Time myTime = null;
    private Weather myWeather = null;
    private Harm myHarm = null;
    private Give myGive = null;
    /**
     * Stays null until reloadIdConfig first runs, which also fixes iDConfigFile; getIdConfig
     * triggers that load on demand.
     */
    private FileConfiguration iDConfig = null;
    private File iDConfigFile = null;

    @Override
    public boolean onCommand(CommandSender cs, Command c, String commandLabel, String[] Args) {

        // general commands - only adminCommando commands are here

        if (c.getName().equalsIgnoreCase("commando")) {

            // Without the permission the sender gets a message and true, so Bukkit shows no usage
            // text.
            if (cs.hasPermission("Commando.commando")) {

                // Bare /commando only reports the version from the plugin description.
                if (Args.length < 1) {
                    cs.sendMessage("Commando version " + this.getDescription().getVersion() + " at the ready");
                    return true;
                }

                // reload configurations
                if (Args[0].equalsIgnoreCase("r")) {
                    cs.sendMessage("Commando configs reloaded");
                    // reloadIdConfig swaps in a freshly read iDConfig, so later getIdConfig calls,
                    // such as Give's name lookups, see the new values.
                    reloadConfig();
                    reloadIdConfig();
                    return true;
                }

                // Any other first argument returns false, which makes Bukkit print the command's
                // usage.
                return false;
            } else {
                cs.sendMessage("You do not have permissions to run this command");
                return true;
            }
        }

        // Commands with their own executor never reach here; anything else falls to the JavaPlugin
        // default.
        return super.onCommand(cs, c, commandLabel, Args);

    }

    @Override
    public void onDisable() {

        //newly disabled
        log.info("Commando has been desabled :(");
    }

    @Override
    public void onEnable() {

        //start up code
        log.info("Commando has been enabled :)");
        log.info("Commando version: " + this.getDescription().getVersion());
        log.info("Commando - copyright plugin-maker.example");

        // add default config files for use later - if there is none we generate one including our defaults
        getConfig().options().copyDefaults(true);
        // copyDefaults(true) copies the bundled values into the live config, so this save creates
        // or fills in config.yml on disk.
        saveConfig();
        // getIdConfig must run first: it performs the lazy load, and saveIdConfig returns without
        // saving while iDConfig or iDConfigFile is null.
        getIdConfig().options().copyDefaults(true);
        saveIdConfig();

        // register player listner at the top
        myPlayerListener = new PlayerListener(this);
        // The listener only needs the plugin reference, so it is registered before the command
        // workers are built.
        getServer().getPluginManager().registerEvents(myPlayerListener, this);

        // class intialisation
        myBack = new Back();
        myTeleporter = new Teleport(this);
        myGMToggle = new ToggleMode(this);
        myTime = new Time();
        myWeather = new Weather();
        myHealer = new Healer(this);
        myGod = new God(this);
        myJail = new Jail(this);
        mySpawn = new Spawn();
        myHarm = new Harm(this);
        myGive = new Give(this);

        // registor commands/listeners set up as required
        getCommand("back").setExecutor(myBack);
        // getCommand returns null for a name not declared in plugin.yml, so each name here must be
        // declared there or this line throws.
        getCommand("goto").setExecutor(myTeleporter);
        getCommand("bring").setExecutor(myTeleporter);
        getCommand("send").setExecutor(myTeleporter);
        getCommand("tpc").setExecutor(myTeleporter);
        getCommand("tm").setExecutor(myGMToggle);
        getCommand("t").setExecutor(myTime);
        getCommand("gettime").setExecutor(myTime);
        getCommand("weather").setExecutor(myWeather);
        getCommand("heal").setExecutor(myHealer);
        getCommand("feed").setExecutor(myHealer);
        getCommand("god").setExecutor(myGod);
        getCommand("jail").setExecutor(myJail);
        getCommand("setjail").setExecutor(myJail);
        getCommand("unjail").setExecutor(myJail);
        getCommand("setspawn").setExecutor(mySpawn);
        getCommand("spawn").setExecutor(mySpawn);
        getCommand("kill").setExecutor(myHarm);
        getCommand("slay").setExecutor(myHarm);
        getCommand("ignite").setExecutor(myHarm);
        getCommand("poison").setExecutor(myHarm);
        getCommand("i").setExecutor(myGive);
        getCommand("io").setExecutor(myGive);

    }

    // simple functions for getting config file items

    public void reloadIdConfig() {
        // The path is set once under the plugin's data folder and reused by saveIdConfig.
        if (iDConfigFile == null) {
            iDConfigFile = new File(getDataFolder(), "idConfig.yml");
        }

        // A missing file gives an empty configuration rather than an error, so the defaults below
        // supply every value on first run.
        iDConfig = YamlConfiguration.loadConfiguration(iDConfigFile);

        // Look for defaults in the jar
        InputStream defConfigStream = getResource("idConfig.yml");

        // Defaults are attached only when the jar ships idConfig.yml; otherwise lookups of unknown
        // names return null.
        if (defConfigStream != null) {
            YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
            iDConfig.setDefaults(defConfig);
        }
    }

    public FileConfiguration getIdConfig() {
        if (iDConfig == null) {
            this.reloadIdConfig();
        }
        return iDConfig;
    }

    public void saveIdConfig() {
        if (iDConfig == null || iDConfigFile == null) {
            return;
        }

        try {
            iDConfig.save(iDConfigFile);

        } catch (IOException ex) {
            // A failed write is logged and swallowed; the in-memory config stays as it was.
            Logger.getLogger(JavaPlugin.class.getName()).log(Level.SEVERE, "Could not save config to " + iDConfigFile, ex);
        }
    }
}
