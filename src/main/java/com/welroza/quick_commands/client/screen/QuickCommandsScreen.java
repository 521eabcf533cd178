/*
 * Grid of one-click server commands for weather, time, difficulty and tick rate. Each group is one
 * row, each command one item-icon slot. init sizes the grid from the widest group and centers it
 * in a panel. render, renderGroupLabels, getPanelWidth and getPanelHeight recompute the same
 * geometry, so any change to the layout constants must stay consistent across them. Left-clicking
 * a slot sends its command. Pressing the menu key again closes the screen.
 */
package com.welroza.quick_commands.client.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.welroza.quick_commands.client.keybind.QCTKeybinds;
import com.welroza.quick_commands.client.screen.widgets.BackButton;
import com.welroza.quick_commands.client.util.QCTGuiHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.GameNarrator;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.jetbrains.annotations.NotNull;

public class QuickCommandsScreen extends Screen {
    /**
     * Slot and highlight frames are vanilla game-mode switcher sprites from the default namespace.
     */
    private static final ResourceLocation SLOT_SPRITE = ResourceLocation.withDefaultNamespace("gamemode_switcher/slot");
    private static final ResourceLocation SELECTION_SPRITE = ResourceLocation.withDefaultNamespace("gamemode_switcher/selection");

    /**
     * The column pitch is SLOT_SIZE + SLOT_GAP = 32 pixels. ROW_GAP is the full vertical pitch
     * between rows, so 26-high slots leave a 2-pixel gap.
     */
    private static final int SLOT_SIZE = 26;
    private static final int SLOT_GAP = 6;
    private static final int ROW_GAP = 28;

    private static final int TITLE_COLOR = 0xFFFFFF;
    private static final int LABEL_COLOR = 0xAAAAAA;
    private static final int PANEL_COLOR = 0xAA333333;
    private static final int PANEL_BORDER = 0xEE171717;

    /**
     * Row order on screen follows array order. The time group, with six commands, is the widest
     * and sets the grid width for every row.
     */
    private static final CommandGroup[] GROUPS = new CommandGroup[]{
            new CommandGroup(Component.translatable("screen.quick_commands_tools.weather"), new QuickCommand[]{
                    new QuickCommand(Component.translatable("screen.quick_commands_tools.clear"), "weather clear", new ItemStack(Items.SUNFLOWER)),
                    new QuickCommand(Component.translatable("screen.quick_commands_tools.rain"), "weather rain", new ItemStack(Items.WATER_BUCKET)),
                    new QuickCommand(Component.translatable("screen.quick_commands_tools.thunder"), "weather thunder", new ItemStack(Items.LIGHTNING_ROD))
            }),
            new CommandGroup(Component.translatable("screen.quick_commands_tools.time"), new QuickCommand[]{
                    new QuickCommand(Component.translatable("screen.quick_commands_tools.sunrise"), "time set 23000", new ItemStack(Items.ORANGE_TULIP)),
                    new QuickCommand(Component.translatable("screen.quick_commands_tools.day"), "time set day", new ItemStack(Items.SUNFLOWER)),
                    new QuickCommand(Component.translatable("screen.quick_commands_tools.noon"), "time set noon", new ItemStack(Items.CLOCK)),
                    new QuickCommand(Component.translatable("screen.quick_commands_tools.sunset"), "time set 12000", new ItemStack(Items.RED_TULIP)),
                    new QuickCommand(Component.translatable("screen.quick_commands_tools.night"), "time set night", new ItemStack(Items.BLACK_BED)),
                    new QuickCommand(Component.translatable("screen.quick_commands_tools.midnight"), "time set midnight", new ItemStack(Items.RESPAWN_ANCHOR))
            }),
            new CommandGroup(Component.translatable("screen.quick_commands_tools.difficulty"), new QuickCommand[]{
                    new QuickCommand(Component.translatable("screen.quick_commands_tools.peaceful"), "difficulty peaceful", new ItemStack(Items.POPPY)),
                    new QuickCommand(Component.translatable("screen.quick_commands_tools.easy"), "difficulty easy", new ItemStack(Items.WOODEN_SWORD)),
                    new QuickCommand(Component.translatable("screen.quick_commands_tools.normal"), "difficulty normal", new ItemStack(Items.IRON_SWORD)),
                    new QuickCommand(Component.translatable("screen.quick_commands_tools.hard"), "difficulty hard", new ItemStack(Items.DIAMOND_SWORD))
            }),
            new CommandGroup(Component.translatable("screen.quick_commands_tools.tick"), new QuickCommand[]{
                    new QuickCommand(Component.translatable("screen.quick_commands_tools.freeze"), "tick freeze", new ItemStack(Items.POWDER_SNOW_BUCKET)),
                    new QuickCommand(Component.translatable("screen.quick_commands_tools.unfreeze"), "tick unfreeze", new ItemStack(Items.MAGMA_CREAM))
            })
    };

    /**
     * Filled alongside the widgets in init and cleared at its start. It holds the same slot
     * objects that are added as widgets.
     */
    private final List<CommandSlot> slots = new ArrayList<>();

    public QuickCommandsScreen() {
        super(GameNarrator.NO_TITLE);
    }

    @Override
    protected void init() {
        // init can run more than once for the same screen, for example on resize. Clearing first
        // means each run starts from empty lists instead of stacking duplicate slots.
        slots.clear();
        clearWidgets();

        int maxCommands = 0;
        for (CommandGroup group : GROUPS) {
            maxCommands = Math.max(maxCommands, group.commands().length);
        }

        // For six commands: 6*26 + 5*6 = 186, so startX = width/2 - 93. startY = height/2 - 4*28/2
        // = height/2 - 56.
        int contentWidth = maxCommands * SLOT_SIZE + (maxCommands - 1) * SLOT_GAP;
        int startX = width / 2 - contentWidth / 2;
        int startY = height / 2 - (GROUPS.length * ROW_GAP) / 2;

        // Width is max(260, 186 + 140) = 326 and height is 4*28 + 70 = 182. The panel top is at
        // height/2 - 91, so the first row starts 35 below it, under the title.
        int panelWidth = getPanelWidth();
        int panelHeight = getPanelHeight();
        int panelX = width / 2 - panelWidth / 2;
        int panelY = height / 2 - panelHeight / 2;

        addRenderableWidget(new BackButton(panelX + 8, panelY + 8));

        for (int row = 0; row < GROUPS.length; row++) {
            CommandGroup group = GROUPS[row];
            int y = startY + row * ROW_GAP;

            for (int col = 0; col < group.commands().length; col++) {
                // Every row starts at the same startX and is left-aligned, so shorter rows such as
                // the two tick commands do not extend past the widest row.
                int x = startX + col * (SLOT_SIZE + SLOT_GAP);
                CommandSlot slot = new CommandSlot(group.commands()[col], x, y);
                slots.add(slot);
                addRenderableWidget(slot);
            }
        }
    }

    @Override
    public void render(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        int panelWidth = getPanelWidth();
        int panelHeight = getPanelHeight();
        int panelX = width / 2 - panelWidth / 2;
        int panelY = height / 2 - panelHeight / 2;

        QCTGuiHelper.drawPixelPanel(guiGraphics, panelX, panelY, panelWidth, panelHeight, PANEL_COLOR, PANEL_BORDER);

        guiGraphics.drawCenteredString(font, Component.translatable("screen.quick_commands_tools.quick_commands"), width / 2, panelY + 10, TITLE_COLOR);
        // Labels and title are drawn before super.render so the slots and their tooltips appear
        // above them.
        renderGroupLabels(guiGraphics);

        super.render(guiGraphics, mouseX, mouseY, partialTick);

        // Drawn after the widgets, 16 pixels above the panel's bottom edge.
        guiGraphics.drawCenteredString(font, Component.translatable("screen.quick_commands_tools.click_execute_close"), width / 2, panelY + panelHeight - 16, LABEL_COLOR);
    }

    @Override
    public void renderBackground(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    }

    /**
     * Repeats init's grid math to place each group name to the left of its row.
     */
    private void renderGroupLabels(GuiGraphics guiGraphics) {
        int maxCommands = 0;
        for (CommandGroup group : GROUPS) {
            maxCommands = Math.max(maxCommands, group.commands().length);
        }

        int contentWidth = maxCommands * SLOT_SIZE + (maxCommands - 1) * SLOT_GAP;
        int startX = width / 2 - contentWidth / 2;
        int startY = height / 2 - (GROUPS.length * ROW_GAP) / 2;
        // Labels begin 58 pixels left of the first slot. The panel's extra 140 of width leaves 70
        // on each side for them.
        int labelX = startX - 58;

        for (int row = 0; row < GROUPS.length; row++) {
            // The +9 offset puts the text near the vertical middle of a 26-high slot row.
            guiGraphics.drawString(font, GROUPS[row].name(), labelX, startY + row * ROW_GAP + 9, LABEL_COLOR, false);
        }
    }

    private int getPanelWidth() {
        int maxCommands = 0;
        for (CommandGroup group : GROUPS) {
            maxCommands = Math.max(maxCommands, group.commands().length);
        }

        int slotsWidth = maxCommands * SLOT_SIZE + (maxCommands - 1) * SLOT_GAP;
        // Never narrower than 260, even if the groups shrink to a few commands.
        return Math.max(260, slotsWidth + 140);
    }

    private int getPanelHeight() {
        // The 70 extra pixels hold the title at the top and the hint line near the bottom.
        return GROUPS.length * ROW_GAP + 70;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Compares against the mapping's current key, so a rebound key also works. A match closes
        // the screen and returns true to consume the press. Other keys go to the default handling,
        // such as Escape.
        if (keyCode == QCTKeybinds.QUICK_COMMANDS.getKey().getValue()) {
            if (minecraft != null) {
                minecraft.setScreen(null);
            }
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }

    /**
     * Groups take one row each. The command array order sets left-to-right slot order.
     */
    private record CommandGroup(Component name, QuickCommand[] commands) {
    }

    private record QuickCommand(Component name, String command, ItemStack icon) {
        /**
         * Sends the command text without a slash. It does nothing when no player exists, such as
         * when no world is loaded.
         */
        void run() {
            Minecraft minecraft = Minecraft.getInstance();
            if (minecraft.player != null) {
                minecraft.player.connection.sendCommand(command);
            }
        }

        void drawIcon(GuiGraphics guiGraphics, int x, int y) {
            // Draws the item at its normal 16x16 size.
            guiGraphics.renderItem(icon, x, y);
        }
    }

    private static class CommandSlot extends AbstractWidget {
        private final QuickCommand command;

        public CommandSlot(QuickCommand command, int x, int y) {
            // The command's name is the widget message, which is used for narration.
            super(x, y, SLOT_SIZE, SLOT_SIZE, command.name());
            this.command = command;
        }

        @Override
        public void onClick(double mouseX, double mouseY, int button) {
            // Only the primary button (0) runs the command. The screen itself stays open
            // afterward.
            if (button == 0) {
                command.run();
            }
        }

        @Override
        protected void renderWidget(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
            // Blending is enabled so the slot sprite's translucent pixels mix with the panel
            // beneath.
            RenderSystem.enableBlend();
            guiGraphics.blitSprite(SLOT_SPRITE, getX(), getY(), SLOT_SIZE, SLOT_SIZE);
            // Offsetting by 5 centers the 16-pixel item in the 26-pixel slot: (26 - 16) / 2 = 5.
            command.drawIcon(guiGraphics, getX() + 5, getY() + 5);

            boolean hovered = isMouseOver(mouseX, mouseY);
            // The selection frame also shows for keyboard focus, but the tooltip below appears
            // only on mouse hover.
            if (hovered || isFocused()) {
                guiGraphics.blitSprite(SELECTION_SPRITE, getX(), getY(), SLOT_SIZE, SLOT_SIZE);
            }

            if (hovered) {
                guiGraphics.renderTooltip(Minecraft.getInstance().font, command.name(), mouseX, mouseY);
            }
        }

        @Override
        protected void updateWidgetNarration(@NotNull NarrationElementOutput narrationElementOutput) {
            // Narration uses the standard button text built from the command name.
            defaultButtonNarrationText(narrationElementOutput);
        }
    }
}
