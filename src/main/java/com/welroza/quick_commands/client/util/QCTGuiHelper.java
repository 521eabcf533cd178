/*
 * Draws a filled panel with a one-pixel border whose four corners are cut in, giving a stepped
 * pixel outline.
 */
package com.welroza.quick_commands.client.util;

import net.minecraft.client.gui.GuiGraphics;

public class QCTGuiHelper {

    public static void drawPixelPanel(GuiGraphics guiGraphics, int x, int y, int width, int height, int panelColor, int borderColor) {
        guiGraphics.fill(x + 1, y + 1, x + width - 1, y + height - 1, panelColor);
        guiGraphics.fill(x + 2, y, x + width - 2, y + 1, borderColor);
        guiGraphics.fill(x + 2, y + height - 1, x + width - 2, y + height, borderColor);
        guiGraphics.fill(x, y + 2, x + 1, y + height - 2, borderColor);
        guiGraphics.fill(x + width - 1, y + 2, x + width, y + height - 2, borderColor);
        // The panel is filled first so the border is drawn over it. The edge strips stop two
        // pixels short of each end, and these four single pixels sit one step inside each corner,
        // so the outer corner pixels stay empty. For example, with x 0 and width 10, the top edge
        // covers x 2 to 7, because fill's max is exclusive.
        guiGraphics.fill(x + 1, y + 1, x + 2, y + 2, borderColor);
        guiGraphics.fill(x + width - 2, y + 1, x + width - 1, y + 2, borderColor);
        guiGraphics.fill(x + 1, y + height - 2, x + 2, y + height - 1, borderColor);
        guiGraphics.fill(x + width - 2, y + height - 2, x + width - 1, y + height - 1, borderColor);
    }
}
