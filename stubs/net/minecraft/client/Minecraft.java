/* Stand-in for the game or its loader, not their code: only the members that Quick Command Tools calls. */
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;

/** The client: its open screen, and a player and connection only while in a world. */
public class Minecraft {
    /** The game's 854 x 480 window at GUI scale 2. */
    public static final int GUI_WIDTH = 427;
    public static final int GUI_HEIGHT = 240;

    private static Minecraft instance;

    public final Font font = new Font();
    public final LocalPlayer player;
    public Screen screen;
    private final ClientPacketListener connection;

    public Minecraft(ClientPacketListener connection) {
        this.connection = connection;
        this.player = connection == null ? null : new LocalPlayer(connection);
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public ClientPacketListener getConnection() {
        return connection;
    }

    /** Null closes the open screen. */
    public void setScreen(Screen screen) {
        // Null always closes here; out of a world, Minecraft opens the title screen instead.
        this.screen = screen;
        if (screen != null) {
            screen.init(this, GUI_WIDTH, GUI_HEIGHT);
        }
    }
}
