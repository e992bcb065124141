// Stand-in for the Bukkit API (stubs/), written from the plugin's calls: not Bukkit's own code.
package org.bukkit;

/**
 * Stand-in for Bukkit's ChatColor: the colours the plugin uses, each written as the section sign
 * and its code.
 */
public enum ChatColor {
    DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
