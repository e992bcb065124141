/*
 * Runs the whole plugin end to end: each test gets a new StandinServer whose data folder is an
 * empty temporary directory, joins Steve and Al, sends console lines, and checks the replies,
 * player and world state, log records and the files under Commando/. start must run first, because
 * it installs the log capture before the plugin is enabled and creates both players. run clears
 * the captured output before each batch, so an assertion only sees the lines printed for that
 * batch. stop detaches the log handler from the shared logger.
 */
package uk.co.cytanix.commando;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StandinServer;
import standin.StandinPlayer;

/**
 * Loads the plugin (plugin.yml from the test classpath) into the stand-in server, as the README's
 * start command does, and drives it with console lines. Steve is an op, Al has no nodes.
 */
public class CommandoTest {

    /**
     * A new empty root for each test, so config files written in one test never reach the next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Holds everything the server prints. run clears it, and its text is what tests match against.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Only the raw message of each record is kept. flush and close have nothing to do because the
     * list lives in memory.
     */
    private final List<String> log = new ArrayList<>();
    private final Handler logHandler = new Handler() {
        @Override
        public void publish(LogRecord record) {
            log.add(record.getMessage());
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };
    private StandinServer server;
    private StandinPlayer steve;
    private StandinPlayer al;

    @Before
    public void start() throws Exception {
        Logger.getLogger("Minecraft").addHandler(logHandler);
        // Stops records from also reaching the parent handlers, so they land only in the log list.
        Logger.getLogger("Minecraft").setUseParentHandlers(false);
        server = new StandinServer(new PrintStream(out, true));
        // The data folder is the temporary root. Enabling after the handler is attached lets the
        // enable messages be captured, and startWritesTheConfigsAndLogsAndStopLogs checks them as
        // the first two records.
        server.enable(getClass().getClassLoader(), folder.getRoot());
        steve = server.join("Steve", true);
        al = server.join("Al", false);
    }

    @After
    public void stop() {
        // The "Minecraft" logger is shared across tests, so without this each test would leave one
        // more handler attached to it.
        Logger.getLogger("Minecraft").removeHandler(logHandler);
    }

    /** Runs console lines and returns what the server printed for them. */
    private String run(String... lines) {
        // Clears the join messages and earlier batches so only this batch's output is returned.
        out.reset();
        for (String line : lines) {
            server.line(line);
        }
        return out.toString();
    }

    private File data(String name) {
        return new File(folder.getRoot(), "Commando/" + name);
    }

    // each command, and the start and stop

    @Test
    public void startWritesTheConfigsAndLogsAndStopLogs() throws IOException {
        assertTrue(data("config.yml").isFile());
        // The file maps item names to ids, which /i reads.
        assertThat(Files.readString(data("idConfig.yml").toPath()), containsString("stone: 1"));
        server.disable();
        // Only the first two records are compared. The last record is matched on "desabled",
        // spelled as the plugin writes it.
        assertEquals(List.of("Commando has been enabled :)", "Commando version: 1.0"), log.subList(0, 2));
        assertThat(log.get(log.size() - 1), containsString("desabled"));
    }

    @Test
    public void commandoTellsTheVersionAndReloadsTheIdConfig() throws IOException {
        // The server prefixes each message with the recipient's name in brackets and ends it with
        // a newline.
        assertEquals("[Steve] Commando version 1.0 at the ready\n", run("Steve /commando"));
        // The appended name only works after /commando r reloads the file. ItemStack prints as
        // "amount of id:durability", so this gives one of 264 with damage 0.
        Files.writeString(data("idConfig.yml").toPath(), "mygem: 264\n", StandardOpenOption.APPEND);
        run("Steve /commando r", "Steve /i mygem");
        assertEquals("[1 of 264:0]", steve.getInventory().toString());
        // An unknown argument makes the executor return false, so the server prints the usage.
        assertThat(run("Steve /commando x"), containsString("[Steve] /commando [r]"));
    }

    @Test
    public void backReturnsToTheLastDeath() {
        assertThat(run("Steve /back"), containsString("We dont have a death location for you"));
        // 30 damage is more than the 20 health, so Steve dies at 7 64 7 and /back returns him to
        // that spot.
        run("Steve move 7 64 7", "Steve hurt 30", "Steve /back");
        assertEquals("world 7.0 64.0 7.0", steve.getLocation().toString());
    }

    @Test
    public void gotoTakesTheSenderToAPartlyNamedPlayer() {
        // "a" is not a full name, so this relies on getPlayer matching Al by the start of his
        // name.
        run("Al move 5 64 5", "Steve /goto a");
        assertEquals("world 5.0 64.0 5.0", steve.getLocation().toString());
    }

    @Test
    public void bringFetchesThePlayer() {
        run("Steve move 5 64 5", "Steve /bring Al");
        assertEquals("world 5.0 64.0 5.0", al.getLocation().toString());
    }

    @Test
    public void sendTakesTheFirstPlayerToTheSecond() {
        run("Steve move 5 64 5", "Steve /send Al Steve");
        assertEquals("world 5.0 64.0 5.0", al.getLocation().toString());
    }

    @Test
    public void tpcTakesTheSenderToTheCoordinates() {
        // Coordinates keep their fractions, so -4.5 is not rounded to a block.
        run("Steve /tpc 3 64 -4.5");
        assertEquals("world 3.0 64.0 -4.5", steve.getLocation().toString());
    }

    @Test
    public void tmTogglesTheGameModeOfSelfAndOthers() {
        // Steve starts in SURVIVAL, and toggle turns any mode other than CREATIVE into CREATIVE.
        assertEquals("[Steve] You are now in CREATIVE mode\n", run("Steve /tm"));
        run("Steve /tm");
        assertThat(steve.toString(), containsString("SURVIVAL"));
        // The target's message is printed before the sender's.
        assertThat(run("Steve /tm Al"), containsString("[Al] You are now in CREATIVE mode\n[Steve] Al is now in CREATIVE mode"));
        assertThat(al.toString(), containsString("CREATIVE"));
        assertThat(run("Steve /tm Bob"), containsString("We could not find: Bob"));
    }

    @Test
    public void tSetsTheTime() {
        run("Steve /t night");
        assertEquals(18000, steve.getWorld().getTime());
    }

    @Test
    public void gettimeTellsTheTime() {
        // The split drops the first line, which is the /t dusk reply, and leaves only the /gettime
        // reply.
        assertEquals("[Steve] It is 12000\n", run("Steve /t dusk", "Steve /gettime").split("\n", 2)[1]);
    }

    @Test
    public void weatherStartsAStormRainAndStops() {
        run("Steve /weather storm");
        // World.toString shows each duration in parentheses. The match ends at "thunder false", so
        // the thunder duration after rain is not checked.
        assertThat(steve.getWorld().toString(), containsString("storm true (6000), thunder true (6000)"));
        run("Steve /weather rain");
        assertThat(steve.getWorld().toString(), containsString("storm true (600), thunder false"));
        run("Steve /weather stop");
        // stop clears the storm flag but leaves the 600 duration set by rain.
        assertThat(steve.getWorld().toString(), containsString("storm false (600), thunder false"));
    }

    @Test
    public void healRestoresHealthOfSelfAndOthers() {
        run("Steve hurt 5", "Al hurt 5", "Steve /heal", "Steve /heal Al");
        assertThat(steve.toString(), containsString("health 20.0"));
        assertThat(al.toString(), containsString("health 20.0"));
    }

    @Test
    public void feedFillsTheFoodOfSelfAndOthers() {
        steve.setFoodLevel(3);
        al.setFoodLevel(3);
        run("Steve /feed", "Steve /feed Al");
        assertThat(steve.toString(), containsString("food 20"));
        assertThat(al.toString(), containsString("food 20"));
    }

    @Test
    public void godTogglesAPlayersDamage() {
        // The first /god turns damage off. The second turns it back on, so hurt 5 takes Al from 20
        // to 15.
        assertThat(run("Steve /god Al", "Al hurt 5"), containsString("* Al's damage was cancelled"));
        run("Steve /god Al", "Al hurt 5");
        assertThat(al.toString(), containsString("health 15.0"));
    }

    @Test
    public void setjailStoresTheSendersBlock() throws IOException {
        run("Steve move 7.5 70 -2.5", "Steve /setjail");
        // Block coordinates are floored: 7.5 gives 7 and -2.5 gives -3. The whole file is
        // compared, so any other key in config.yml would fail this test.
        assertEquals("jail:\n  x: 7\n  y: 70\n  z: -3\n  world: world\n", Files.readString(data("config.yml").toPath()));
    }

    @Test
    public void jailListsThePlayerAndTakesItToTheJail() throws IOException {
        run("Steve move 7 70 -3", "Steve /setjail", "Steve /jail Al");
        assertThat(Files.readString(data("config.yml").toPath()), containsString("jailed:\n  - Al"));
        assertEquals("world 7.0 70.0 -3.0", al.getLocation().toString());
    }

    @Test
    public void unjailFreesThePlayerToTheWorldsSpawn() throws IOException {
        run("Steve move 7 70 -3", "Steve /setjail", "Steve /jail Al", "Steve /unjail Al");
        // After unjail the list is empty, and with no bed Al goes to the world spawn at 0 64 0.
        assertThat(Files.readString(data("config.yml").toPath()), containsString("jailed: []"));
        assertEquals("world 0.0 64.0 0.0", al.getLocation().toString());
    }

    @Test
    public void setspawnMovesTheWorldsSpawnToTheSendersBlock() {
        run("Steve move 10.5 70 -5", "Steve /setspawn");
        // 10.5 is floored to 10. The spawn is stored as ints and printed as doubles.
        assertEquals("world 10.0 70.0 -5.0", steve.getWorld().getSpawnLocation().toString());
    }

    @Test
    public void spawnTakesTheSenderToTheWorldsSpawn() {
        run("Steve move 100 64 100", "Steve /spawn");
        assertEquals("world 0.0 64.0 0.0", steve.getLocation().toString());
    }

    @Test
    public void killKillsTheSender() {
        // The server reports events on lines that start with "* ".
        assertThat(run("Steve /kill"), containsString("* Steve died"));
    }

    @Test
    public void slayKillsThePlayer() {
        assertThat(run("Steve /slay Al"), containsString("* Al died"));
    }

    @Test
    public void igniteSetsThePlayerOnFire() {
        run("Steve /ignite Al");
        assertThat(al.toString(), containsString("fire 200"));
    }

    @Test
    public void poisonPoisonsThePlayer() {
        run("Steve /poison Al");
        assertThat(al.toString(), containsString("effects [POISON 200 ticks, amplifier 2]"));
    }

    @Test
    public void iGivesTheSenderItems() {
        run("Steve /i 4 2");
        assertEquals("[2 of 4:0]", steve.getInventory().toString());
    }

    @Test
    public void ioGivesThePlayerItems() {
        run("Steve /io Al 4 2");
        assertEquals("[2 of 4:0]", al.getInventory().toString());
    }

    // how items are read, unsafe /tpc spots, the jail, god mode and refusals

    @Test
    public void giveTakesIdsWithDamageNamesAndNamesWithDamage() {
        run("Steve /i 35:14 3", "Steve /i stone", "Steve /i redwool 2");
        assertEquals("[3 of 35:14, 1 of 1:0, 2 of 35:14]", steve.getInventory().toString());
        // The error line comes first and the usage follows it.
        assertThat(run("Steve /i nosuchthing"), containsString("Something was wrong with your arguments\n[Steve] /i "));
    }

    @Test
    public void tpcRefusesSolidGroundAndNonNumbers() {
        // In the flat world, blocks below y = 64 are solid, so 63 is refused. Neither refused
        // command moves Steve from his start point.
        assertThat(run("Steve /tpc 1 63 1"), containsString("That would kill you"));
        assertThat(run("Steve /tpc a 64 1"), containsString("Something was wrong with your arguments\n[Steve] /tpc "));
        assertEquals("world 0.0 64.0 0.0", steve.getLocation().toString());
    }

    @Test
    public void jailNeedsAJailFirst() {
        assertThat(run("Steve /jail Al"), containsString("please set a jail first"));
        assertEquals("world 0.0 64.0 0.0", al.getLocation().toString());
    }

    @Test
    public void aJailedPlayerStaysHeldAcrossAReload() {
        // The jailed list is in config.yml on disk, so Al is still held after the reload. His
        // commands, interactions and damage are all cancelled until /unjail.
        run("Steve /setjail", "Steve /jail Al", "Steve /commando r");
        assertEquals("[Al] You are jailed and not allowed to run commands\n", run("Al /spawn"));
        assertThat(run("Al use"), containsString("* Al's interaction was cancelled"));
        assertThat(run("Al hurt 5"), containsString("* Al's damage was cancelled"));
        run("Steve /unjail Al");
        assertThat(run("Al use"), containsString("* Al interacted"));
    }

    @Test
    public void aGoddedPlayersFireIsPutOut() {
        // While Steve is godded, taking damage also puts out his fire, so health stays 20 and fire
        // is 0.
        run("Steve /god", "Steve /ignite Steve", "Steve hurt 1");
        assertThat(steve.toString(), containsString("health 20.0, food 20, fire 0"));
    }

    @Test
    public void unjailSendsToTheBedSpawnWhereThereIsOne() {
        // Al's bed at 9 64 9 takes priority over the world spawn.
        run("Al move 9 64 9", "Al bed", "Steve /setjail", "Steve /jail Al", "Steve /unjail Al");
        assertEquals("world 9.0 64.0 9.0", al.getLocation().toString());
    }

    @Test
    public void commandsRefuseTheConsoleAndPlayersWithoutTheirNode() {
        String[] commands = {"back", "goto Al", "bring Al", "send Al Steve", "tpc 1 64 1", "tm", "t day", "gettime",
            "weather stop", "heal", "feed", "god", "jail Al", "setjail", "unjail Al", "setspawn", "spawn", "kill",
            "slay Al", "ignite Al", "poison Al", "i 1", "io Al 1"};
        for (String command : commands) {
            // Without a player name the line comes from the console, and every command must answer
            // with the "be a player" refusal.
            assertThat(command, run("/" + command), containsString("be a pl"));
            String reply = run("Al /" + command);
            // The reply must contain "ermi" and no slash anywhere, so a usage line, which contains
            // a slash, would fail for a player who lacks the node.
            assertTrue(command + ": " + reply, reply.matches("\\[Al] [^/]*ermi[^/]*\n"));
        }
        // /commando words its refusal differently, with "permissions".
        assertThat(run("Al /commando"), containsString("You do not have permissions"));
    }
}
