/*
 * Opens the quick command tools menu from the keyboard. After every client tick, each queued press
 * of the mapping registered in ClientSetup sets a fresh QuickCommandToolsScreen as the current
 * screen.
 */
package com.welroza.quick_commands.client;

import com.welroza.quick_commands.QuickCommandTools;
import com.welroza.quick_commands.client.keybind.QCTKeybinds;
import com.welroza.quick_commands.client.screen.QuickCommandToolsScreen;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

@EventBusSubscriber(modid = QuickCommandTools.MOD_ID, value = Dist.CLIENT)
public class ClientEvents {

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        // consumeClick returns true once per queued press, so the loop drains every press made
        // since the last tick. It does not act on whether the key is held.
        while (QCTKeybinds.QUICK_COMMANDS.consumeClick()) {
            Minecraft.getInstance().setScreen(new QuickCommandToolsScreen());
        }
    }
}
