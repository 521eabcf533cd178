/* Stand-in for the game or its loader, not their code: only the members that Quick Command Tools calls. */
package net.minecraft.client.gui;

/** A fixed-width font: 6 pixels a character. */
public class Font {
    public int width(String text) {
        return text.length() * 6;
    }
}
