// Stand-in for the Bukkit API (stubs/), written from the plugin's calls: not Bukkit's own code.
package org.bukkit.block;

/** Stand-in for Bukkit's Block. The stand-in world is flat: solid below y = 64, empty from y = 64 up. */
public class Block {

    private final int y;

    public Block(int y) {
        this.y = y;
    }

    public boolean isEmpty() {
        return y >= 64;
    }
}
