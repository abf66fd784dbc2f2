/*
 * Drives the stub server from start to finish. Each test writes plugins/randomegg/config.yml, or
 * leaves it absent so the bundled one is copied. It then throws one egg with a single
 * randomegg.throw.* permission and compares everything printed to stdout against the particle,
 * block, drop, message, payment and hatch lines expected in order.
 */
package ro.telvodex.randomegg;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.Test;

public class EventsClassTest {
    File config = new File("plugins/randomegg/config.yml");

    /**
     * Returns what one throw printed. A null yml leaves no file, so saveDefaultConfig copies the
     * bundled config.yml instead.
     */
    String start(String yml, String permission) throws Exception {
        config.delete();
        config.getParentFile().mkdirs();
        if (yml != null) {
            Files.writeString(config.toPath(), yml);
        }
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        // One egg is thrown at 0.5,64,0.5 by a player whose only permission is
        // randomegg.throw.<permission>.
        Bukkit.main(new String[] {"1", "randomegg.throw." + permission});
        System.setOut(out);
        // A non-hatching egg shows as "-" in the expected strings.
        return printed.toString().replace("egg does not hatch", "-");
    }

    @Test
    public void start() throws Exception {
        // The hatched type is accepted as any of ZOMBIE, PIG or SHEEP.
        assertEquals("particle HEART x10 at 0.5,64.0,0.5\negg hatches mob\n", start(null, "entity").replaceAll("ZOMBIE|PIG|SHEEP", "mob"));
    }

    @Test
    public void noPermission() throws Exception {
        assertEquals("egg hatches CHICKEN\n", start("Entity-Spawn: true\nItems-Spawn: true\nEntity-Prize: true", "prize"));
    }

    @Test
    public void blockMode() throws Exception {
        assertEquals("block at 0,64,0 set to STONE\n-\n", start("Block-Spawn: true\nBlocks: [stone]", "block"));
    }

    @Test
    public void itemsMode() throws Exception {
        assertEquals("APPLE dropped at 0.5,64.0,0.5\n-\n", start("Items-Spawn: true\nItems: [apple]", "items"));
        // stick is not in the stub Material enum, so the item cannot be made and a console message
        // is expected instead.
        assertEquals("to console: The material stick can`t be spawned\n-\n", start("Items-Spawn: true\nItems: [stick]", "items"));
    }

    @Test
    public void prizeMode() throws Exception {
        // Message texts use & colour codes and %money%/%levels% placeholders, so &a appears as §a
        // in the expected output.
        String yml = "Entity-Prize: true\nPrize-Money: 2.5\nPrize-Level: 3\nMessage: {Prize-Money: '&a%money%', Prize-Level: '%levels%', Prize-Not: lost}\nPrize: ";
        assertEquals("to player: \u00a7a2.5\nplayer gets 2.5 money\n-\n", start(yml + "[Money]", "prize"));
        assertEquals("to player: 3\nplayer gets 3 levels\n-\n", start(yml + "[Level]", "prize"));
        assertEquals("to player: lost\n-\n", start(yml + "[NotWin]", "prize"));
    }
}
