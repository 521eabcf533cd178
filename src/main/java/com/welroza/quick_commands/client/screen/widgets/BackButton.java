/*
 * A 16x16 widget drawn as a grey left arrow that replaces the current screen with a new
 * QuickCommandToolsScreen when clicked with the left button.
 */
package com.welroza.quick_commands.client.screen.widgets;

import com.welroza.quick_commands.client.screen.QuickCommandToolsScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;

public class BackButton extends AbstractWidget {
	public BackButton(int x, int y) {
		super(x, y, 16, 16, Component.translatable("screen.quick_commands_tools.back"));
	}

	@Override
	public void onClick(double mouseX, double mouseY, int button) {
		// Button 0 is the left mouse button; other buttons do nothing.
		if (button == 0) {
			Minecraft.getInstance().setScreen(new QuickCommandToolsScreen());
		}
	}

	@Override
	protected void renderWidget(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		if (this.isMouseOver(mouseX, mouseY)) {
			// Translucent white hover highlight over the full 16x16 area.
			guiGraphics.fill(getX(), getY(), getX() + width, getY() + height, 0x22FFFFFF);
		}

		guiGraphics.drawString(Minecraft.getInstance().font, "←", getX() + 4, getY() + 4, 0xAAAAAA, false);
	}

	@Override
	protected void updateWidgetNarration(@NotNull NarrationElementOutput narrationElementOutput) {
		// Narration reads the translatable "back" message given to the constructor.
		this.defaultButtonNarrationText(narrationElementOutput);
	}
}
