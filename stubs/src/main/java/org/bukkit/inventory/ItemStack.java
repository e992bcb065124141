// Stand-in for the Bukkit API (stubs/), written from the plugin's calls: not Bukkit's own code.
package org.bukkit.inventory;

/** Stand-in for Bukkit's ItemStack: an item id with an amount and a durability (damage value). */
public class ItemStack {

    private final int id;
    private int amount = 1;
    private short durability;

    public ItemStack(int id) {
        this.id = id;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    @Override
    public String toString() {
        return amount + " of " + id + ":" + durability;
    }
}
