/*
 * Holds the single key mapping that opens and closes the command menus. It is keyboard-based and
 * defaults to F7.
 */
package com.welroza.quick_commands.client.keybind;

import com.mojang.blaze3d.platform.InputConstants;
import com.welroza.quick_commands.QuickCommandTools;

import net.minecraft.client.KeyMapping;

import org.lwjgl.glfw.GLFW;

public class QCTKeybinds {

    /**
     * Shared static instance: ClientSetup registers it, ClientEvents polls it, and
     * QuickCommandsScreen compares key codes against its current key.
     */
    public static final KeyMapping QUICK_COMMANDS = new KeyMapping(
            "keybind.quick_commands_tools.quick_commands",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_F7,
            QuickCommandTools.KEYBIND_CATEGORY
    );
}
