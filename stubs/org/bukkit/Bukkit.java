// Bukkit API and Minecraft server stand-in; main is the start.
package org.bukkit;

import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
    private static Bukkit server;
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<Runnable, long[]> tasks = new HashMap<>();
    private long tick;

    public Bukkit() throws Exception {
        server = this;
        Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) commands.put((String) name, new Command());
        ((JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance()).onEnable();
    }

    public static Bukkit getServer() {
        return server;
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.players.values();
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    public Bukkit getPluginManager() {
        return this;
    }

    public Bukkit getScheduler() {
        return this;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    /**
     * The plugin argument is ignored and nothing is returned, unlike Bukkit, whose scheduler
     * returns the task id.
     */
    public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.put(task, new long[] {tick + delay, period});
    }

    /**
     * Prints the message once to standard output, unlike Bukkit, which sends it to players and the
     * console and returns a count.
     */
    public void broadcastMessage(String message) {
        System.out.println(message);
    }

    public void type(String line) throws Exception {
        String[] words = line.split(" ");
        String[] args = Arrays.copyOfRange(words, 2, words.length);
        if (words[1].equals("join")) {
            players.put(words[0], new Player(words[0], List.of(args)));
            for (Listener listener : listeners)
                for (var method : listener.getClass().getMethods())
                    if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, new PlayerJoinEvent());
        } else if (line.startsWith("console wait ")) {
            for (long end = tick + Long.parseLong(args[0]); tick < end; tick++)
                tasks.forEach((task, due) -> {
                    if (tick >= due[0] && (tick - due[0]) % due[1] == 0) task.run();
                });
        } else {
            commands.get(words[1]).execute(Objects.requireNonNullElse(players.get(words[0]), new CommandSender()), words[1], args);
        }
    }

    public static void main(String[] args) throws Exception {
        Bukkit server = new Bukkit();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) server.type(in.nextLine());
    }
}
