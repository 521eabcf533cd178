/* Stand-in for the game or its loader, not their code: only the members that Quick Command Tools calls. */
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
