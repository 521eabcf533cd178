/*
 * Each test starts its own console host from net.minecraft.client.main.Main with a list of online
 * player names, then feeds it input lines. It asserts on the host's state: the open screen, the
 * commands the connection recorded, and the strings, fills and tooltip of the last rendered frame.
 * Every accepted line is followed by one client tick and one render, so a key press and the screen
 * it opens show up within one run call. Coordinates are points in the host's 427 by 240 GUI space.
 */
package com.welroza.quick_commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welroza.quick_commands.client.keybind.QCTKeybinds;
import com.welroza.quick_commands.client.screen.GamerulesScreen;
import com.welroza.quick_commands.client.screen.QuickCommandToolsScreen;
import com.welroza.quick_commands.client.screen.QuickCommandsScreen;
import com.welroza.quick_commands.client.screen.TeleportScreen;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.main.Main;
import net.neoforged.fml.config.ModConfig;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** Drives the mod through the stand-in's console host, as the start does. */
class QuickCommandToolsTest {
    /**
     * Left clicks on the root menu's three buttons, written in the host's input syntax.
     */
    private static final String QUICK = "click 150 95";
    private static final String GAMERULES = "click 150 120";
    private static final String TELEPORT = "click 150 145";
    /**
     * Clicks on the teleport screen: the source and target dropdowns and the teleport button.
     * Clicking a dropdown's own point again closes it, which the last test relies on.
     */
    private static final String SOURCE = "click 80 100";
    private static final String TARGET = "click 240 100";
    private static final String EXECUTE = "click 170 155";

    /**
     * Collects everything the host prints, including each command the connection echoes after a
     * slash.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /**
     * With no names the host has no connection and no player. Each new host also builds a new
     * Minecraft, which replaces the static instance that widgets read their font from.
     */
    private Main start(String... players) throws Exception {
        return new Main(List.of(players), new PrintStream(out, true));
    }

    /**
     * Returns the same host so a test can chain a check on its state after the lines run.
     */
    private static Main run(Main host, String... lines) {
        for (String line : lines) {
            host.run(line);
        }
        return host;
    }

    /**
     * Works only for a host started with players. With none, getConnection returns null and this
     * throws NullPointerException, so the test without a world reads the printed output instead.
     */
    private static List<String> sent(Main host) {
        return host.minecraft.getConnection().sentCommands;
    }

    /**
     * Gives the strings in drawing order, so the indexes used in the tests follow the order each
     * screen draws its title, labels and widgets.
     */
    private static List<String> texts(Main host) {
        return host.frame.texts.stream().map(GuiGraphics.Text::text).toList();
    }

    /** The open (▲) or closed (▼) marks of the two dropdowns, in drawing order. */
    private static List<String> arrows(Main host) {
        return texts(host).stream().filter(text -> text.equals("▲") || text.equals("▼")).toList();
    }

    @Test
    void loadConstructsTheModWhichRegistersItsCommonConfig() throws Exception {
        Main host = start();
        // The host hands its ModContainer to the mod's constructor, so a config the mod registers
        // shows up in this map.
        assertTrue(host.container.getConfigs().containsKey(ModConfig.Type.COMMON));
        assertTrue(out.toString().contains("mod quick_command_tools: " + QuickCommandTools.class.getName()));
    }

    @Test
    void keyMappingIsRegisteredOnF7() throws Exception {
        Main host = start();
        // Exactly one mapping is registered, and it is the mod's own instance.
        assertEquals(List.of(QCTKeybinds.QUICK_COMMANDS), host.keyMappings);
        assertEquals(GLFW.GLFW_KEY_F7, host.keyMappings.getFirst().getKey().getValue());
        assertEquals(QuickCommandTools.KEYBIND_CATEGORY, host.keyMappings.getFirst().getCategory());
    }

    @Test
    void f7OpensTheRootMenuOnTheNextTick() throws Exception {
        // With no screen open, the press only queues a click on the mapping. The tick posted after
        // it lets the mod consume that click and open the root menu before the frame is drawn.
        Main host = run(start("alex"), "key F7");
        assertInstanceOf(QuickCommandToolsScreen.class, host.minecraft.screen);
        assertEquals(List.of("Quick Command Tools", "Quick Commands", "Gamerules", "Teleport"), texts(host));
    }

    @Test
    void rootButtonsOpenTheirScreens() throws Exception {
        Main host = start("alex");
        // Map.of iterates in no fixed order, so each pass first closes any open screen with ESC
        // and reopens the root with F7. ESC with no screen open matches no mapping and does
        // nothing.
        Map<String, Class<?>> screens = Map.of(QUICK, QuickCommandsScreen.class, GAMERULES, GamerulesScreen.class, TELEPORT, TeleportScreen.class);
        screens.forEach((button, screen) -> assertInstanceOf(screen, run(host, "key ESC", "key F7", button).minecraft.screen));
    }

    @Test
    void backArrowReturnsToTheRootMenu() throws Exception {
        Main host = start("alex");
        // Each screen puts its back arrow at a different point.
        Map<String, String> backs = Map.of(QUICK, "click 62 41", GAMERULES, "click 105 67", TELEPORT, "click 65 57");
        backs.forEach((button, back) -> assertInstanceOf(QuickCommandToolsScreen.class, run(host, "key ESC", "key F7", button, back).minecraft.screen));
    }

    @Test
    void quickCommandSlotSendsItsCommandAndF7Closes() throws Exception {
        // The mouse stays at 160,70 after the click, so the same render also draws the slot's
        // tooltip.
        Main host = run(start("alex"), "key F7", QUICK, "click 160 70");
        assertEquals(List.of("weather rain"), sent(host));
        assertEquals("Rain", host.frame.tooltip.text());
        assertEquals(List.of("Weather", "Time", "Difficulty", "Tick"), texts(host).subList(1, 5));
        // The base Screen closes only on ESC, so a null screen here shows that this screen handles
        // F7 itself.
        assertNull(run(host, "key F7").minecraft.screen);
    }

    @Test
    void gameruleRowFlipsAndSendsTheRule() throws Exception {
        Main host = run(start("alex"), "key F7", GAMERULES, "click 150 147");
        assertEquals(List.of("gamerule keepInventory true"), sent(host));
        assertEquals(List.of("Keep Inventory", "ON"), texts(host).subList(texts(host).size() - 2, texts(host).size()));
        // A move changes only the mouse point and then ticks and renders, which is enough to show
        // a tooltip without clicking.
        assertTrue(run(host, "move 316 66").frame.tooltip.text().startsWith("These values are not read"));
    }

    @Test
    void teleportSendsTheTwoPlayersPicked() throws Exception {
        // Sorted, the players are alex, Bob, carl. The click at 80,160 picks carl from the open
        // source list, and the target keeps its default, the second player Bob, which gives tp
        // carl Bob.
        Main host = run(start("alex", "Bob", "carl"), "key F7", TELEPORT, SOURCE, "click 80 160", EXECUTE);
        assertEquals(List.of("tp carl Bob"), sent(host));
    }

    @Test
    void everyScreenDrawsItsPanelInEnglishWithoutPausing() throws Exception {
        Main host = start("alex");
        for (String button : List.of("key F7", QUICK, GAMERULES, TELEPORT)) {
            run(host, "key ESC", "key F7", button, "move 0 0");
            assertFalse(host.minecraft.screen.isPauseScreen());
            // drawPixelPanel makes nine fills: the panel color first, then eight border pieces.
            // Fill 0 being the panel therefore also shows that nothing, such as the base dark
            // background, was drawn before it.
            assertEquals(0xAA333333, host.frame.fills.getFirst().color());
            assertTrue(host.frame.fills.subList(1, 9).stream().allMatch(fill -> fill.color() == 0xEE171717));
            assertTrue(texts(host).stream().noneMatch(text -> text.contains("quick_command")), texts(host).toString());
        }
    }

    @Test
    void rightClicksDoNothing() throws Exception {
        // The trailing 1 is passed as the mouse button. AbstractWidget forwards any button to
        // onClick, so these right clicks are stopped only by the widget's own button check.
        Main host = run(start("alex"), "key F7", QUICK, "click 160 70 1", "click 62 41 1");
        assertInstanceOf(QuickCommandsScreen.class, host.minecraft.screen);
        run(host, "click 62 41", GAMERULES, "click 150 99 1", "click 105 67 1");
        assertInstanceOf(GamerulesScreen.class, host.minecraft.screen);
        assertEquals("ON", texts(host).get(4));
        assertEquals(List.of(), sent(host));
    }

    @Test
    void withoutAWorldNothingIsSentButTheGameruleStillFlips() throws Exception {
        // Started with no players, so there is no connection. The rule at index 6 still toggles
        // its shown value locally.
        Main host = run(start(), "key F7", GAMERULES);
        assertEquals("ON", texts(host).get(6));
        assertEquals("OFF", texts(run(host, "click 150 123")).get(6));
        run(host, "click 105 67", QUICK, "click 160 70", "click 62 41", TELEPORT, EXECUTE, SOURCE);
        // No player names are drawn, because the list is empty without a world. The ▲ marks the
        // source list opened by the last click.
        assertEquals(List.of("Teleport", "Who", "To", "←", "▲", "▼", "Teleport"), texts(host));
        // The connection prints each sent command on its own line after a slash, so this proves
        // nothing was sent.
        assertFalse(out.toString().contains("\n/"));
    }

    @Test
    void playersAreSortedIgnoringCaseWithFirstAndSecondAsDefaults() throws Exception {
        Main host = run(start("carl", "alex", "Bob"), "key F7", TELEPORT, SOURCE);
        // Plain String order would put Bob before alex, since uppercase letters sort first. Here
        // alex leads the open list, source defaults to the first player (alex), and target to the
        // second (Bob).
        assertEquals(List.of("alex", "▲", "alex", "Bob", "carl", "Bob", "▼"), texts(host).subList(4, 11));
        Main alone = run(start("alex"), "key F7", TELEPORT, EXECUTE);
        // With a single player, both defaults fall back to that player.
        assertEquals(List.of("tp alex alex"), sent(alone));
    }

    @Test
    void oneDropdownOpenAtATimeAndTeleportWaitsForItToClose() throws Exception {
        Main host = run(start("alex", "Bob", "carl"), "key F7", TELEPORT, TARGET, SOURCE);
        assertEquals(List.of("▲", "▼"), arrows(host));
        run(host, TARGET);
        assertEquals(List.of("▼", "▲"), arrows(host));
        // While a list is open, the last widget added is inactive.
        assertFalse(host.minecraft.screen.children().getLast().active);
        // This point falls in the teleport button's area. The inactive widget refuses the click,
        // so nothing is sent, and afterwards the last widget is active again.
        run(host, "click 175 155");
        assertEquals(List.of(), sent(host));
        assertTrue(host.minecraft.screen.children().getLast().active);
        // TARGET and the second click are the same point, so the list opens and then closes.
        run(host, TARGET, "click 240 100");
        assertEquals(List.of("▼", "▼"), arrows(host));
    }
}
