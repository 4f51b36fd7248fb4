/*
 * Forwards each client tick to BrireTroClient's tick handling, adding no logic of its own.
 */
package com.briretro;

import net.minecraft.client.Minecraft;

public final class ServerEnforcer {
    private ServerEnforcer() {
    }

    public static void handleClientTick(Minecraft minecraft) {
        BrireTroClient.handleClientTick(minecraft);
    }
}
