/* Stand-in for the game or its loader, not their code: only the members that Quick Command Tools calls. */
package net.minecraft.client;

import net.minecraft.network.chat.Component;

public class GameNarrator {
    public static final Component NO_TITLE = Component.empty();
}
