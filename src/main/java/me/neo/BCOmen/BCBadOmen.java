/*
 * Periodically gives Bad Omen to one randomly chosen online player and announces it to the server,
 * with an in-game command to force a pick or opt in and out of selection. Message texts, tick
 * interval and effect duration are read from the config once at enable. The repeating timer is
 * started by the first player join. Both the timer and the no-argument command call pickPlayer,
 * which skips every UUID in playerList.
 */
package me.neo.BCOmen;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class BCBadOmen extends JavaPlugin implements Listener {
    private Random random = new Random();
    private String msg;
    private String hero; // IF THEY ALREADY HAVE HERO
    private String on; // TOGGLE ON
    private String off; // TOGGLE OFF
    /**
     * Used as the scheduler period, which Bukkit counts in server ticks.
     */
    private long interval; // interval between one check and another
    /**
     * Potion effect durations are also counted in ticks.
     */
    private int duration; // effect duration
    /**
     * Guards against scheduling a second repeating task on later joins.
     */
    private boolean start = false;
    /**
     * Players who toggled themselves out; kept only in memory, not written to the config.
     */
    List<UUID> playerList = new ArrayList<>();

    public void onEnable() {
        getConfig().options().copyDefaults();
        saveDefaultConfig();
        msg = getConfig().getString("Messages.bad-omen");
        hero = getConfig().getString("Messages.hero-effect");
        interval = getConfig().getInt("Messages.intervals");
        duration = getConfig().getInt("Messages.effect-duration");
        on = getConfig().getString("Messages.toggle-on");
        off = getConfig().getString("Messages.toggle-off");
        getCommand("bcomen").setExecutor(this);
        getServer().getPluginManager().registerEvents(this, this);
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        // Only the first join after enable starts the timer.
        if (!start) {
            startTimer();
            start = true;
            System.out.println("Timer has started");
            System.out.println("Interval " + interval);
            System.out.println("Duration " + duration);
        }
    }

    private void startTimer() {
        // A zero initial delay makes the first pick run right away, then once every interval
        // ticks.
        getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
            @Override
            public void run() {
                pickPlayer(false);
            }
        }, 0L, interval);
    }


    private void pickPlayer(boolean picked) {
        // Stays false when every online player has opted out, which stops the retry below.
        boolean eligible = false; // at least one player can be picked
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (player != null) {
                if (playerList.contains(player.getUniqueId())) continue; // skip player is toggled
                eligible = true;
                // nextInt(100) gives 0 to 99, so only 0 to 10 pass: an 11 in 100 chance per
                // player, tried in online-list order.
                if (random.nextInt(100) > 10) continue; // skip this player
                // A player who already has Hero of the Village or Bad Omen gets no new effect but
                // still counts as the pick.
                if (!player.hasPotionEffect(PotionEffectType.HERO_OF_THE_VILLAGE) && !player.hasPotionEffect(PotionEffectType.BAD_OMEN)) {
                    // Amplifier 5 is level VI, since amplifier 0 is level I.
                    player.addPotionEffect(new PotionEffect(PotionEffectType.BAD_OMEN, duration, 5));
                    getServer().broadcastMessage(color(msg.replace("%player%", player.getName())));
                    picked = true;
                } else {
                    getServer().broadcastMessage(color(hero.replace("%player%", player.getName())));
                    picked = true;
                }
                break;
            }
        }
        // Retries the whole pass until some eligible player is picked.
        if (!picked && eligible) pickPlayer(picked);
    }

    private String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Without the admin permission the command silently does nothing.
        if (args.length == 0) {
            // force bad omen
            if (!sender.hasPermission("bcbadomen.admin")) return true;
            pickPlayer(false);
            return true;
        }
        // Only players can use subcommands; console input with arguments is ignored.
        if (!(sender instanceof Player)) return true;
        Player player = (Player)sender;
        if (args[0].equalsIgnoreCase("toggle")) {
            // opt out of or back into the random selection
            if (!player.hasPermission("bcbadomen.toggle")) return true;
            if (playerList.contains(player.getUniqueId())) {
                playerList.remove(player.getUniqueId());
                player.sendMessage(color(off));
            } else {
                playerList.add(player.getUniqueId());
                player.sendMessage(color(on));
            }

        }

        return true;
    }
}
