// Stand-in for the Bukkit API (stubs/), written from the plugin's calls: not Bukkit's own code.
package org.bukkit;

/**
 * Stand-in for Bukkit's World: a name, the time, the weather and a spawn point. The world is flat
 * (see Block).
 */
public class World {

    private final String name;
    private long time;
    private boolean storm;
    private boolean thundering;
    private int weatherDuration;
    private int thunderDuration;
    private Location spawn;

    public World(String name) {
        this.name = name;
        spawn = new Location(this, 0, 64, 0);
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setStorm(boolean storm) {
        this.storm = storm;
    }

    public void setThundering(boolean thundering) {
        this.thundering = thundering;
    }

    public void setWeatherDuration(int ticks) {
        weatherDuration = ticks;
    }

    public void setThunderDuration(int ticks) {
        thunderDuration = ticks;
    }

    public Location getSpawnLocation() {
        return spawn;
    }

    public void setSpawnLocation(int x, int y, int z) {
        spawn = new Location(this, x, y, z);
    }

    @Override
    public String toString() {
        return "time " + time + ", storm " + storm + " (" + weatherDuration + "), thunder " + thundering + " ("
                + thunderDuration + "), spawn " + spawn;
    }
}
