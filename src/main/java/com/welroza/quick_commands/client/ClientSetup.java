/*
 * Registers the client key mapping with the game during the key-mapping registration event, so the
 * mapping appears in the controls menu and receives input.
 */
package com.welroza.quick_commands.client;

import com.welroza.quick_commands.QuickCommandTools;
import com.welroza.quick_commands.client.keybind.QCTKeybinds;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

@EventBusSubscriber(modid = QuickCommandTools.MOD_ID, value = Dist.CLIENT)
public class ClientSetup {
    @SubscribeEvent
    public static void registerKeybinds(RegisterKeyMappingsEvent event) {
        // The mapping has to be registered here before ClientEvents can read presses from it.
        event.register(QCTKeybinds.QUICK_COMMANDS);
    }
}
