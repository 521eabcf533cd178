/* Stand-in for the game or its loader, not their code: only the members that Quick Command Tools calls. */
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation withDefaultNamespace(String path) {
        // This stub does not check the path, unlike the game, which throws on characters a
        // resource path may not hold.
        return new ResourceLocation("minecraft", path);
    }
}
