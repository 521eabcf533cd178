/*
 * Screen that toggles three game rules by sending "gamerule" commands. init places a back button,
 * a warning marker and one toggle row per entry inside a centered panel. render draws the panel
 * and title, then the widgets on top. Each toggle's ON/OFF state lives in the static entries on
 * the client and starts from hard-coded defaults. It is flipped locally on each left click and
 * never read back from the world.
 */
package com.welroza.quick_commands.client.screen;

import com.welroza.quick_commands.client.screen.widgets.BackButton;
import com.welroza.quick_commands.client.util.QCTGuiHelper;

import net.minecraft.client.GameNarrator;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;

public class GamerulesScreen extends Screen {
    private static final int PANEL_WIDTH = 240;
    private static final int PANEL_HEIGHT = 130;
    private static final int ROW_WIDTH = 190;
    private static final int ROW_HEIGHT = 20;

    private static final int PANEL_COLOR = 0xAA333333;
    private static final int PANEL_BORDER = 0xEE171717;
    private static final int TITLE_COLOR = 0xFFFFFF;
    private static final int LABEL_COLOR = 0xAAAAAA;
    private static final int ON_COLOR = 0x55FF55;
    private static final int OFF_COLOR = 0xFF5555;
    private static final int WARNING_COLOR = 0xFFFF55;

    /**
     * Static entries, so toggled flags survive closing and reopening this screen for the rest of
     * the client session. Their starting values are these literals, not the world's current rules.
     */
    private static final GameruleEntry[] GAMERULES = new GameruleEntry[]{
            new GameruleEntry(Component.translatable("screen.quick_commands_tools.daylight_cycle"), "doDaylightCycle", true),
            new GameruleEntry(Component.translatable("screen.quick_commands_tools.weather_cycle"), "doWeatherCycle", true),
            new GameruleEntry(Component.translatable("screen.quick_commands_tools.keep_inventory"), "keepInventory", false)
    };

    public GamerulesScreen() {
        super(GameNarrator.NO_TITLE);
    }

    @Override
    protected void init() {
        // Centers the panel. For a 427x240 scaled window: panelX = 213 - 120 = 93, panelY = 120 -
        // 65 = 55, and rowX = 93 + (240 - 190) / 2 = 118, centering the 190-wide rows.
        int panelX = width / 2 - PANEL_WIDTH / 2;
        int panelY = height / 2 - PANEL_HEIGHT / 2;
        int rowX = panelX + (PANEL_WIDTH - ROW_WIDTH) / 2;
        // Rows start 38 below the panel top, leaving room for the back button and title.
        int rowY = panelY + 38;

        addRenderableWidget(new BackButton(panelX + 8, panelY + 8));
        // 14x14 marker placed 22 in from the panel's right edge, so it sits 8 from that edge like
        // the back button on the left.
        addRenderableWidget(new UnsyncedWarningWidget(panelX + PANEL_WIDTH - 22, panelY + 8, 14, 14));

        for (int i = 0; i < GAMERULES.length; i++) {
            // Rows are 24 apart with height 20, leaving a 4-pixel gap. Three rows end at 38 + 2*24
            // + 20 = 106, inside the 130-high panel.
            addRenderableWidget(new GameruleButton(rowX, rowY + i * 24, ROW_WIDTH, ROW_HEIGHT, GAMERULES[i]));
        }
    }

    @Override
    public void render(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Same formulas as init, so the panel drawn here lines up with the widgets placed there.
        int panelX = width / 2 - PANEL_WIDTH / 2;
        int panelY = height / 2 - PANEL_HEIGHT / 2;

        QCTGuiHelper.drawPixelPanel(guiGraphics, panelX, panelY, PANEL_WIDTH, PANEL_HEIGHT, PANEL_COLOR, PANEL_BORDER);
        guiGraphics.drawCenteredString(font, Component.translatable("screen.quick_commands_tools.gamerules"), width / 2, panelY + 10, TITLE_COLOR);

        // Widgets are drawn after the panel so they appear on top of it.
        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }

    /**
     * Left empty so the default screen background is not drawn and the world stays visible around
     * the panel.
     */
    @Override
    public void renderBackground(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps the game running while the screen is open.
        return false;
    }

    private static class GameruleEntry {
        private final Component label;
        private final String name;
        private boolean enabled;

        private GameruleEntry(Component label, String name, boolean enabled) {
            this.label = label;
            this.name = name;
            this.enabled = enabled;
        }
    }

    /**
     * Warning marker whose only behavior is its hover tooltip. Its click handler does nothing.
     */
    private static class UnsyncedWarningWidget extends AbstractWidget {
        public UnsyncedWarningWidget(int x, int y, int width, int height) {
            super(x, y, width, height, Component.translatable("screen.quick_commands_tools.gamerules_not_synced"));
            setTooltip(Tooltip.create(Component.translatable("tooltip.quick_commands_tools.gamerules_not_synced")));
        }

        @Override
        protected void renderWidget(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
            // Draws "!" offset 5 right and 3 down to sit roughly in the middle of the 14x14 box.
            guiGraphics.drawString(Minecraft.getInstance().font, "!", getX() + 5, getY() + 3, WARNING_COLOR, false);
        }

        @Override
        public void onClick(double mouseX, double mouseY, int button) {
        }

        @Override
        protected void updateWidgetNarration(@NotNull NarrationElementOutput narrationElementOutput) {
            defaultButtonNarrationText(narrationElementOutput);
        }
    }

    /**
     * One row per game rule. Clicking it flips the shared entry and sends the matching command.
     */
    private static class GameruleButton extends AbstractWidget {
        private final GameruleEntry entry;

        public GameruleButton(int x, int y, int width, int height, GameruleEntry entry) {
            super(x, y, width, height, entry.label);
            this.entry = entry;
        }

        @Override
        public void onClick(double mouseX, double mouseY, int button) {
            // Only button 0, the left button, toggles. Other buttons leave the state alone.
            if (button != 0) {
                return;
            }

            // The flag is flipped before the command is built, so the command carries the new
            // value. It is flipped even when no player exists, and then nothing is sent.
            entry.enabled = !entry.enabled;
            Minecraft minecraft = Minecraft.getInstance();
            if (minecraft.player != null) {
                // Sent without a leading slash. For example, clicking keepInventory while OFF
                // flips it to true and sends "gamerule keepInventory true".
                minecraft.player.connection.sendCommand("gamerule " + entry.name + " " + entry.enabled);
            }
        }

        @Override
        protected void renderWidget(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
            Minecraft minecraft = Minecraft.getInstance();
            guiGraphics.drawString(minecraft.font, entry.label, getX() + 4, getY() + 6, LABEL_COLOR, false);
            // The state text sits 26 in from the row's right edge, green when on and red when off.
            guiGraphics.drawString(minecraft.font, entry.enabled ? "ON" : "OFF", getX() + width - 26, getY() + 6, entry.enabled ? ON_COLOR : OFF_COLOR, false);
        }

        @Override
        protected void updateWidgetNarration(@NotNull NarrationElementOutput narrationElementOutput) {
            defaultButtonNarrationText(narrationElementOutput);
        }
    }
}
