/* Stand-in for the game or its loader, not their code: only the members that Quick Command Tools calls. */
package net.minecraft.client.multiplayer;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The connection to a server: it keeps and prints each command sent, as the chat would show it. */
public class ClientPacketListener {
    private final List<PlayerInfo> onlinePlayers;
    private final PrintStream out;
    public final List<String> sentCommands = new ArrayList<>();

    public ClientPacketListener(List<PlayerInfo> onlinePlayers, PrintStream out) {
        this.onlinePlayers = onlinePlayers;
        this.out = out;
    }

    public void sendCommand(String command) {
        sentCommands.add(command);
        out.println("/" + command);
    }

    public Collection<PlayerInfo> getOnlinePlayers() {
        return onlinePlayers;
    }
}
