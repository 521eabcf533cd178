/*
 * Mod entry point for quick command tools. When the loader constructs the class with the mod's
 * event bus and container, it registers a common config. That config's spec comes from a builder
 * on which nothing is defined, so it holds no options.
 */
package com.welroza.quick_commands;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

@Mod(value = QuickCommandTools.MOD_ID)
public class QuickCommandTools
{
    public static final String MOD_ID = "quick_command_tools";
    /**
     * Translation key for the controls-menu category that the F7 mapping is listed under.
     */
    public static final String KEYBIND_CATEGORY = "keybind.quick_command_tools.category";

    public QuickCommandTools(IEventBus modEventBus, ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }


    public static class Config {
        private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
        static final ModConfigSpec SPEC = BUILDER.build();
    }
}
