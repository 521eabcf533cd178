/* Stand-in for the game or its loader, not their code: only the members that Quick Command Tools calls. */
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public enum Type {
        KEYSYM
    }

    public record Key(Type type, int value) {
        public int getValue() {
            return value;
        }
    }
}
