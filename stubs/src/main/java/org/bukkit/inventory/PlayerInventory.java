// Stand-in for the Bukkit API (stubs/), written from the plugin's calls: not Bukkit's own code.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for Bukkit's PlayerInventory: the stacks given to a player, in order. */
public class PlayerInventory {

    private final List<ItemStack> stacks = new ArrayList<>();

    public void addItem(ItemStack... items) {
        stacks.addAll(Arrays.asList(items));
    }

    @Override
    public String toString() {
        return stacks.toString();
    }
}
