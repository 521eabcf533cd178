/* Stand-in for the game or its loader, not their code: only the members that Quick Command Tools calls. */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** One frame: keeps the strings and fills drawn and where; textures and items have no renderer here. */
public class GuiGraphics {
    public record Text(String text, int x, int y, int color) {
    }

    public record Fill(int minX, int minY, int maxX, int maxY, int color) {
    }

    public final List<Text> texts = new ArrayList<>();
    public final List<Fill> fills = new ArrayList<>();
    public Text tooltip;

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        // Records the corners as passed; Minecraft's fill swaps reversed corners before drawing.
        fills.add(new Fill(minX, minY, maxX, maxY, color));
    }

    public void drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        texts.add(new Text(text, x, y, color));
    }

    public void drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        drawString(font, text.getString(), x, y, color, dropShadow);
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        String string = text.getString();
        drawString(font, string, x - font.width(string) / 2, y, color, true);
    }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
    }

    public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) {
    }

    public void renderItem(ItemStack stack, int x, int y) {
    }

    public void renderTooltip(Font font, Component text, int mouseX, int mouseY) {
        tooltip = new Text(text.getString(), mouseX, mouseY, 0xFFFFFF);
    }
}
