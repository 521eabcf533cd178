/* Stand-in for the game and its loader, not their code: a console host for the mod on the class path. */
package net.minecraft.client.main;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.EventBus;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

import org.lwjgl.glfw.GLFW;

/**
 * Does the loader's part (finds the mod by the id in META-INF/neoforge.mods.toml, constructs its @Mod class, registers
 * its client @EventBusSubscriber classes, posts RegisterKeyMappingsEvent) and the game's (input lines, one client tick
 * and one render after each). The arguments are the online players' names, the first being the local player; with
 * none there is no world.
 */
public final class Main {
    private static final Map<String, Integer> KEYS = Map.of("F7", GLFW.GLFW_KEY_F7, "ESC", GLFW.GLFW_KEY_ESCAPE);
    private static final Pattern INPUT = Pattern.compile("key (F7|ESC)|(click|move) (\\d+) (\\d+)(?: (\\d))?");

    public final Minecraft minecraft;
    public final ModContainer container = new ModContainer();
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    /** The last frame rendered. */
    public GuiGraphics frame;
    /**
     * One bus here takes both the mod's registration events and the client tick, whereas NeoForge
     * posts ticks on its game bus and registration events on the mod bus.
     */
    private final IEventBus bus = new EventBus();
    private final PrintStream out;
    private int mouseX;
    private int mouseY;

    public Main(List<String> players, PrintStream out) throws Exception {
        this.out = out;
        URL modsToml = Main.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        List<Config> mods = new TomlParser().parse(modsToml).get("mods");
        String modId = mods.getFirst().get("modId");
        Language.load(modId);
        minecraft = new Minecraft(players.isEmpty() ? null : new ClientPacketListener(players.stream().map(PlayerInfo::new).toList(), out));

        List<Class<?>> subscribers = new ArrayList<>();
        Class<?> modClass = null;
        Path classes = Path.of(modsToml.toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(classes)) {
            // Instead of the loader's scan, this stub loads every class file under the folder
            // holding META-INF, in sorted path order. A later match for the same mod id replaces
            // an earlier one.
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).sorted().toList()) {
                String name = classes.relativize(file).toString().replace(".class", "").replace(file.getFileSystem().getSeparator(), ".");
                Class<?> type = Class.forName(name, false, Main.class.getClassLoader());
                Mod mod = type.getAnnotation(Mod.class);
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                if (mod != null && mod.value().equals(modId)) {
                    modClass = type;
                } else if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                    subscribers.add(type);
                }
            }
        }
        if (modClass == null) {
            throw new IllegalStateException("no @Mod class for " + modId);
        }
        // Only the first public constructor is used, and only IEventBus and ModContainer
        // parameters are filled; a parameter of any other type gets null. NeoForge also accepts a
        // Dist parameter.
        Constructor<?> constructor = modClass.getConstructors()[0];
        Map<Class<?>, Object> arguments = Map.of(IEventBus.class, bus, ModContainer.class, container);
        constructor.newInstance(Arrays.stream(constructor.getParameterTypes()).map(arguments::get).toArray());
        out.println("mod " + modId + ": " + modClass.getName() + ", configs " + container.getConfigs().keySet());
        for (Class<?> subscriber : subscribers) {
            bus.register(subscriber);
            out.println("subscriber " + subscriber.getName());
        }
        bus.post(new RegisterKeyMappingsEvent(keyMappings));
        for (KeyMapping mapping : keyMappings) {
            out.println("key mapping \"" + Component.translatable(mapping.getName()).getString() + "\" on " + keyName(mapping.getKey().getValue())
                    + " in \"" + Component.translatable(mapping.getCategory()).getString() + "\"");
        }
        out.println(players.isEmpty() ? "no world" : "world with " + players + ", playing as " + players.getFirst());
    }

    /** Reads one input line, runs one client tick and renders. */
    public void run(String line) {
        out.println("> " + line.trim());
        Matcher input = INPUT.matcher(line.trim());
        if (!input.matches()) {
            out.println("input: key F7 | key ESC | click X Y [BUTTON] | move X Y");
            return;
        }
        if (input.group(1) != null) {
            press(KEYS.get(input.group(1)));
        } else {
            mouseX = Integer.parseInt(input.group(3));
            mouseY = Integer.parseInt(input.group(4));
            if (input.group(2).equals("click") && minecraft.screen != null) {
                minecraft.screen.mouseClicked(mouseX, mouseY, input.group(5) == null ? 0 : Integer.parseInt(input.group(5)));
            }
        }
        // The game ticks twenty times a second whatever the input. Here exactly one
        // ClientTickEvent.Post and one render follow each matched line, and an unmatched line gets
        // neither.
        bus.post(new ClientTickEvent.Post());
        render();
    }

    /** A key reaches the open screen, or else the key mappings bound to it. */
    private void press(int keyCode) {
        if (minecraft.screen != null) {
            minecraft.screen.keyPressed(keyCode, 0, 0);
            return;
        }
        keyMappings.stream().filter(mapping -> mapping.getKey().getValue() == keyCode).forEach(KeyMapping::click);
    }

    private void render() {
        Screen screen = minecraft.screen;
        if (screen == null) {
            out.println("no screen");
            return;
        }
        frame = new GuiGraphics();
        screen.render(frame, mouseX, mouseY, 0);
        out.println("screen " + screen.getClass().getSimpleName() + (screen.isPauseScreen() ? ", pauses the game" : ", does not pause the game"));
        for (AbstractWidget widget : screen.children()) {
            out.printf("  widget %s \"%s\" at %d,%d size %dx%d%s%n", widget.getClass().getSimpleName(), widget.getMessage().getString(),
                    widget.getX(), widget.getY(), widget.getWidth(), widget.getHeight(), widget.active ? " active" : " inactive");
        }
        for (GuiGraphics.Text text : frame.texts) {
            out.printf("  text \"%s\" at %d,%d%n", text.text(), text.x(), text.y());
        }
        if (frame.tooltip != null) {
            out.printf("  tooltip \"%s\" at %d,%d%n", frame.tooltip.text(), frame.tooltip.x(), frame.tooltip.y());
        }
    }

    private static String keyName(int keyCode) {
        return KEYS.entrySet().stream().filter(key -> key.getValue() == keyCode).map(Map.Entry::getKey).findFirst().orElse("key " + keyCode);
    }

    public static void main(String[] args) throws Exception {
        Main host = new Main(List.of(args), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                host.run(line);
            }
        }
    }
}
