/* Stand-in for the game or its loader, not their code: only the members that Quick Command Tools calls. */
package net.neoforged.fml.config;

public final class ModConfig {
    public enum Type {
        /**
         * This stub has only COMMON, unlike the loader, which also has CLIENT and SERVER.
         */
        COMMON
    }
}
