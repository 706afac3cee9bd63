// Bukkit API stand-in: on its own, the console.
package org.bukkit.command;

public class CommandSender {
    public void sendMessage(String message) {
        System.out.println(message);
    }

    public boolean hasPermission(String name) {
        return true;
    }
}
