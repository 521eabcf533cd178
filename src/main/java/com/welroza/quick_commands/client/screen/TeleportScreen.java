/*
 * Shows a non-pausing client screen where the user picks two online players and sends a "tp source
 * target" command for them. Each run of init reloads the player list from the client connection,
 * sorted by lowercase name, resets the picks to the first and second entries, and builds both
 * dropdowns on that same list. The dropdowns write their picks back into sourcePlayer and
 * targetPlayer through callbacks, and opening one closes the other through closeOtherDropdown.
 * Render disables the teleport button while either list is open, then draws the panel and labels
 * before super.render draws the widgets on top.
 */
package com.welroza.quick_commands.client.screen;

import com.welroza.quick_commands.client.screen.widgets.BackButton;
import com.welroza.quick_commands.client.screen.widgets.PlayerDropdownWidget;
import com.welroza.quick_commands.client.util.QCTGuiHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.GameNarrator;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;

public class TeleportScreen extends Screen {
	private static final int PANEL_WIDTH = 320;
	private static final int PANEL_HEIGHT = 150;
	private static final int DROPDOWN_WIDTH = 128;
	private static final int PANEL_COLOR = 0xAA333333;
	private static final int PANEL_BORDER = 0xEE171717;
	private static final int TITLE_COLOR = 0xFFFFFF;
	private static final int LABEL_COLOR = 0xAAAAAA;

	private final List<PlayerInfo> players = new ArrayList<>();
	private PlayerInfo sourcePlayer;
	private PlayerInfo targetPlayer;

	private PlayerDropdownWidget sourceDropdown;
	private PlayerDropdownWidget targetDropdown;
	private Button teleportButton;

	public TeleportScreen() {
		super(GameNarrator.NO_TITLE);
	}

	@Override
	protected void init() {
		loadPlayers();

		// Centers the panel; for a 480-wide screen panelX is 240 - 160 = 80, so leftX is 100 and
		// rightX is 80 + 320 - 20 - 128 = 252.
		int panelX = width / 2 - PANEL_WIDTH / 2;
		int panelY = height / 2 - PANEL_HEIGHT / 2;
		int leftX = panelX + 20;
		int rightX = panelX + PANEL_WIDTH - 20 - DROPDOWN_WIDTH;

		addRenderableWidget(new BackButton(panelX + 8, panelY + 8));

		// Both dropdowns hold the same players list, and each callback only stores the pick, so
		// nothing is sent until the button is pressed.
		sourceDropdown = new PlayerDropdownWidget(leftX, panelY + 48, DROPDOWN_WIDTH, players, sourcePlayer, player -> sourcePlayer = player, this::closeOtherDropdown);
		targetDropdown = new PlayerDropdownWidget(rightX, panelY + 48, DROPDOWN_WIDTH, players, targetPlayer, player -> targetPlayer = player, this::closeOtherDropdown);
		addRenderableWidget(sourceDropdown);
		addRenderableWidget(targetDropdown);

		teleportButton = Button.builder(
			Component.translatable("screen.quick_commands_tools.teleport_execute"),
			button -> executeTeleport()
		).bounds(width / 2 - 50, panelY + 105, 100, 20).build();

		addRenderableWidget(teleportButton);
	}

	/**
	 * Passed to each dropdown as its on-open callback; it closes every dropdown except the one
	 * that just opened, so only one list is expanded at a time.
	 */
	private void closeOtherDropdown(PlayerDropdownWidget openedDropdown) {
		if (sourceDropdown != null && sourceDropdown != openedDropdown) {
			sourceDropdown.close();
		}
		if (targetDropdown != null && targetDropdown != openedDropdown) {
			targetDropdown.close();
		}
	}

	private void loadPlayers() {
		players.clear();

		if (Minecraft.getInstance().getConnection() != null) {
			players.addAll(Minecraft.getInstance().getConnection().getOnlinePlayers());
			// Lowercasing the name makes the order case-insensitive.
			players.sort(Comparator.comparing(p -> p.getProfile().getName().toLowerCase()));
		}

		if (!players.isEmpty()) {
			sourcePlayer = players.getFirst();
			// With a single online player both picks are that player; with none both stay as they
			// were, null on a fresh screen.
			targetPlayer = players.size() > 1 ? players.get(1) : players.getFirst();
		}
	}

	@Override
	public void render(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		int panelX = width / 2 - PANEL_WIDTH / 2;
		int panelY = height / 2 - PANEL_HEIGHT / 2;
		boolean dropdownOpen = isAnyDropdownOpen();

		// The expanded list starts at panelY + 68 with 20-pixel rows, so from the second row
		// (panelY + 88 to + 108) it covers the button at panelY + 105; disabling the button keeps
		// a click there from also teleporting.
		if (teleportButton != null) {
			teleportButton.active = !dropdownOpen;
		}

		QCTGuiHelper.drawPixelPanel(guiGraphics, panelX, panelY, PANEL_WIDTH, PANEL_HEIGHT, PANEL_COLOR, PANEL_BORDER);

		guiGraphics.drawCenteredString(
			font,
			Component.translatable("screen.quick_commands_tools.teleport"),
			width / 2,
			panelY + 10,
			TITLE_COLOR
		);

		guiGraphics.drawString(
			font,
			Component.translatable("screen.quick_commands_tools.teleport_who"),
			panelX + 20,
			panelY + 36,
			LABEL_COLOR,
			false
		);
		// Uses the same x as rightX so the label sits above the target dropdown.
		guiGraphics.drawString(
			font,
			Component.translatable("screen.quick_commands_tools.teleport_to"),
			panelX + PANEL_WIDTH - 20 - DROPDOWN_WIDTH,
			panelY + 36,
			LABEL_COLOR,
			false
		);

		super.render(guiGraphics, mouseX, mouseY, partialTick);
	}

	private boolean isAnyDropdownOpen() {
		return (sourceDropdown != null && sourceDropdown.isOpen())
			|| (targetDropdown != null && targetDropdown.isOpen());
	}

	/**
	 * Draws nothing, so no dimming layer covers the game behind the panel.
	 */
	@Override
	public void renderBackground(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
	}

	@Override
	public boolean isPauseScreen() {
		return false;
	}

	/**
	 * Does nothing when either pick is null, which happens when no players were loaded.
	 */
	private void executeTeleport() {
		if (sourcePlayer == null || targetPlayer == null) {
			return;
		}

		String source = sourcePlayer.getProfile().getName();
		String target = targetPlayer.getProfile().getName();

		Minecraft minecraft = Minecraft.getInstance();
		if (minecraft.player != null) {
			// The command is sent without a leading slash and uses the profile names as shown in
			// the dropdowns.
			minecraft.player.connection.sendCommand("tp " + source + " " + target);
		}
	}
}
