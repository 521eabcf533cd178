/*
 * Top-level menu opened by the keybind. init places three stacked buttons in a centered 180x120
 * panel. Each button replaces this screen with one submenu: quick commands, game rules or
 * teleport. render draws the panel and title first and the buttons over them. The game keeps
 * running underneath, with no default background.
 */
package com.welroza.quick_commands.client.screen;

import com.welroza.quick_commands.client.util.QCTGuiHelper;

import net.minecraft.client.GameNarrator;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;

public class QuickCommandToolsScreen extends Screen {
    private static final int PANEL_COLOR = 0xAA333333;
    private static final int PANEL_BORDER = 0xEE171717;
    private static final int TITLE_COLOR = 0xFFFFFF;
    private static final int PANEL_WIDTH = 180;
    private static final int PANEL_HEIGHT = 120;

    public QuickCommandToolsScreen() {
        super(GameNarrator.NO_TITLE);
    }

    @Override
    protected void init() {
        // Same centering as render, so the buttons line up with the drawn panel.
        int panelX = width / 2 - PANEL_WIDTH / 2;
        int panelY = height / 2 - PANEL_HEIGHT / 2;
        int buttonX = panelX + 20;
        // A 140-wide button starting 20 in from the panel edge leaves 20 on each side of the
        // 180-wide panel.
        int buttonWidth = 140;

        // Buttons are 25 apart (y offsets 30, 55 and 80) with height 20, below the title drawn at
        // offset 10.
        addRenderableWidget(Button.builder(Component.translatable("screen.quick_commands_tools.fast_utilities"), button -> Minecraft.getInstance().setScreen(new QuickCommandsScreen()))
                .bounds(buttonX, panelY + 30, buttonWidth, 20)
                .build());
        addRenderableWidget(Button.builder(Component.translatable("screen.quick_commands_tools.gamerules"), button -> Minecraft.getInstance().setScreen(new GamerulesScreen()))
                .bounds(buttonX, panelY + 55, buttonWidth, 20)
                .build());
        addRenderableWidget(Button.builder(Component.translatable("screen.quick_commands_tools.teleport"), button -> Minecraft.getInstance().setScreen(new TeleportScreen()))
                .bounds(buttonX, panelY + 80, buttonWidth, 20)
                .build());
    }

    @Override
    public void render(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        int panelX = width / 2 - PANEL_WIDTH / 2;
        int panelY = height / 2 - PANEL_HEIGHT / 2;

        QCTGuiHelper.drawPixelPanel(guiGraphics, panelX, panelY, PANEL_WIDTH, PANEL_HEIGHT, PANEL_COLOR, PANEL_BORDER);
        guiGraphics.drawCenteredString(font, Component.translatable("screen.quick_commands_tools.title"), width / 2, panelY + 10, TITLE_COLOR);

        // Called after the panel is drawn, so the buttons render above it.
        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void renderBackground(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    }

    @Override
    public boolean isPauseScreen() {
        // The game keeps ticking while the menu is open.
        return false;
    }
}
