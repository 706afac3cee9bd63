/*
 * Runs the plugin inside the stub server and checks everything it prints. check redirects
 * System.out to a buffer and builds a new Bukkit, which enables the plugin class named in
 * plugin.yml. It then feeds each scripted line to type and expects START followed by the case's
 * own text.
 */
package me.neo.BCOmen;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.bukkit.Bukkit;
import org.junit.Test;

public class BCBadOmenTest {
    static final String START = "Timer has started\nInterval 36000\nDuration 6000\n";
    static final String OMEN = "[B] PotionEffect[type=BAD_OMEN, duration=6000, amplifier=5]\n\u00a7cB has Bad Omen\n";

    private void check(String expected, String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Bukkit server = new Bukkit();
        for (String line : lines) server.type(line);
        assertEquals(START + expected, out.toString("UTF-8"));
    }

    @Test
    public void timer() throws Exception {
        // Waiting 36001 ticks runs the stub's ticks 0 through 36000, and A has opted out
        // beforehand, so only B's omen appears.
        check("[A] \u00a7eOpted out\n" + OMEN + "\u00a7aB is a hero\n", "A join bcbadomen.toggle", "B join",
                "A bcomen toggle", "console wait 36001");
    }

    @Test
    public void forcedPick() throws Exception {
        check(OMEN, "B join", "B bcomen", "console bcomen");
    }

    @Test
    public void toggle() throws Exception {
        check("[A] \u00a7eOpted out\n[A] \u00a7eOpted in\n", "A join bcbadomen.toggle", "B join",
                "B bcomen toggle", "console bcomen toggle", "A bcomen toggle", "A bcomen toggle");
    }
}
