/* Stand-in for the game or its loader, not their code: only the members that Quick Command Tools calls. */
package com.mojang.blaze3d.systems;

/** There is no renderer here, so blending has nothing to switch. */
public final class RenderSystem {
    public static void enableBlend() {
    }
}
