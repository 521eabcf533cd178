/*
 * A player picker: a closed 20-pixel-high box shows the selected player's head and name with an
 * arrow, and when open, one 20-pixel row per player is drawn directly beneath it. The widget's own
 * bounds stay one row tall, so isMouseOver is widened to the list while open, letting clicks on
 * rows reach mouseClicked. A row click stores the player, reports it through onSelected and closes
 * the list; opening reports through onOpened so the owner can close sibling dropdowns. The players
 * list is kept by reference, so rows follow whatever the owner's list holds at click and render
 * time.
 */
package com.welroza.quick_commands.client.screen.widgets;

import com.mojang.blaze3d.systems.RenderSystem;
import com.welroza.quick_commands.client.util.QCTGuiHelper;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class PlayerDropdownWidget extends AbstractWidget {
	private static final int ENTRY_HEIGHT = 20;
	private static final int BACKGROUND = 0xCC2A2A2A;
	private static final int BORDER = 0xEE171717;
	private static final int HEAD_X_OFFSET = 5;
	private static final int HEAD_Y_OFFSET = 6;
	private static final int TEXT_X_OFFSET = 17;
	private static final int TEXT_Y_OFFSET = 6;

	/**
	 * Owned by the caller and never modified here.
	 */
	private final List<PlayerInfo> players;
	private final Consumer<PlayerInfo> onSelected;
	private final Consumer<PlayerDropdownWidget> onOpened;
	private PlayerInfo selectedPlayer;
	private boolean open;

	public PlayerDropdownWidget(
		int x,
		int y,
		int width,
		List<PlayerInfo> players,
		PlayerInfo selectedPlayer,
		Consumer<PlayerInfo> onSelected,
		Consumer<PlayerDropdownWidget> onOpened
	) {
		// Height is fixed to one entry; the expanded list lies outside these bounds.
		super(x, y, width, ENTRY_HEIGHT, Component.empty());
		this.players = players;
		this.selectedPlayer = selectedPlayer;
		this.onSelected = onSelected;
		this.onOpened = onOpened;
	}

	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		if (button != 0) {
			return false;
		}

		// A click outside the box and any open list closes it and returns false so the click can
		// go to other widgets.
		if (!isMouseOver(mouseX, mouseY)) {
			open = false;
			return false;
		}

		// When closed, only the base box counts as over the widget, so any accepted click here
		// opens it.
		if (!open && isInsideBase(mouseX, mouseY)) {
			open = true;
			onOpened.accept(this);
			return true;
		}

		// While open, a row click selects that player and a click on the base box just collapses
		// the list.
		if (open) {
			int index = getHoveredDropdownIndex(mouseX, mouseY);
			if (index >= 0 && index < players.size()) {
				selectedPlayer = players.get(index);
				onSelected.accept(selectedPlayer);
				open = false;
				return true;
			}

			if (isInsideBase(mouseX, mouseY)) {
				open = false;
				return true;
			}
		}

		return true;
	}

	public void close() {
		open = false;
	}

	public boolean isOpen() {
		return open;
	}

	@Override
	public boolean isMouseOver(double mouseX, double mouseY) {
		if (isInsideBase(mouseX, mouseY)) {
			return true;
		}

		// The list area only counts while it is open.
		return open && isInsideDropdown(mouseX, mouseY);
	}

	private boolean isInsideBase(double mouseX, double mouseY) {
		return mouseX >= getX()
			&& mouseX < getX() + width
			&& mouseY >= getY()
			&& mouseY < getY() + ENTRY_HEIGHT;
	}

	private boolean isInsideDropdown(double mouseX, double mouseY) {
		int dropdownX = getDropdownX();
		int dropdownY = getDropdownY();
		// The list height grows with the player count, e.g. 5 players give 100 pixels.
		int dropdownHeight = players.size() * ENTRY_HEIGHT;

		return mouseX >= dropdownX
			&& mouseX < dropdownX + width
			&& mouseY >= dropdownY
			&& mouseY < dropdownY + dropdownHeight;
	}

	private int getHoveredDropdownIndex(double mouseX, double mouseY) {
		if (!isInsideDropdown(mouseX, mouseY)) {
			return -1;
		}

		// Example: with getY() = 100 the list starts at 120, so mouseY 147.5 truncates to 147 and
		// (147 - 120) / 20 = 1, the second player.
		return ((int) mouseY - getDropdownY()) / ENTRY_HEIGHT;
	}

	@Override
	protected void renderWidget(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		// Blending is enabled before drawing the translucent box and hover colors.
		RenderSystem.enableBlend();

		// The base box is drawn with selectedEntry true so it never gets the hover tint; a null
		// selection draws an empty box.
		drawEntry(guiGraphics, getX(), getY(), selectedPlayer, mouseX, mouseY, true);
		guiGraphics.drawString(
			Minecraft.getInstance().font,
			open ? "▲" : "▼",
			getX() + width - 12,
			getY() + HEAD_Y_OFFSET,
			0xAAAAAA,
			false
		);

		if (!open) {
			return;
		}

		int dropdownX = getDropdownX();
		int dropdownY = getDropdownY();

		for (int i = 0; i < players.size(); i++) {
			drawEntry(guiGraphics, dropdownX, dropdownY + i * ENTRY_HEIGHT, players.get(i), mouseX, mouseY, false);
		}
	}

	private void drawEntry(GuiGraphics guiGraphics, int x, int y, PlayerInfo player, int mouseX, int mouseY, boolean selectedEntry) {
		drawBox(guiGraphics, x, y, width, ENTRY_HEIGHT);
		// Hover is tested against this entry's own rectangle, not the widget bounds, so list rows
		// highlight individually.
		boolean hovered = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + ENTRY_HEIGHT;
		if (hovered && !selectedEntry) {
			guiGraphics.fill(x + 1, y + 1, x + width - 1, y + ENTRY_HEIGHT - 1, 0x33FFFFFF);
		}

		if (player == null) {
			return;
		}

		drawPlayerHead(guiGraphics, player, x + HEAD_X_OFFSET, y + HEAD_Y_OFFSET);
		guiGraphics.drawString(
			Minecraft.getInstance().font,
			player.getProfile().getName(),
			x + TEXT_X_OFFSET,
			y + TEXT_Y_OFFSET,
			0xFFFFFF,
			false
		);
	}

	private int getDropdownX() {
		return getX();
	}

	private int getDropdownY() {
		return getY() + ENTRY_HEIGHT;
	}

	private void drawBox(GuiGraphics guiGraphics, int x, int y, int width, int height) {
		QCTGuiHelper.drawPixelPanel(guiGraphics, x, y, width, height, BACKGROUND, BORDER);
	}

	private void drawPlayerHead(GuiGraphics guiGraphics, PlayerInfo player, int x, int y) {
		// Treats the skin as a 64x64 sheet and copies 8x8 regions at 1:1, so the head is 8 pixels
		// wide and ends at offset 13, before the name at TEXT_X_OFFSET 17.
		ResourceLocation skin = player.getSkin().texture();
		// Face layer, then the hat overlay on top
		guiGraphics.blit(skin, x, y, 8.0F, 8.0F, 8, 8, 64, 64);
		guiGraphics.blit(skin, x, y, 40.0F, 8.0F, 8, 8, 64, 64);
	}

	@Override
	protected void updateWidgetNarration(@NotNull NarrationElementOutput narrationElementOutput) {
	}
}
