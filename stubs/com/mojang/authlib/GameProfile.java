/* Stand-in for the game or its loader, not their code: only the members that Quick Command Tools calls. */
package com.mojang.authlib;

public class GameProfile {
    private final String name;

    public GameProfile(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
