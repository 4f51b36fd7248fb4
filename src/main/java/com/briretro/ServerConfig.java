/*
 * Keeps the disable-on-servers setting in memory and in a text file in the Fabric config
 * directory. The setting defaults to true when the file is absent. I/O errors on load or save are
 * silently ignored, which leaves the in-memory value as it was.
 */
package com.briretro;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class ServerConfig {
    private static final Path FILE = FabricLoader.getInstance().getConfigDir()
            .resolve("briretro-server-disable.txt");

    private static boolean disableOnServers = true;

    private ServerConfig() {
    }

    public static void load() {
        if (!Files.exists(FILE)) {
            return;
        }
        try {
            // parseBoolean yields false for any text other than "true" in any case, so an
            // unexpected file content turns the setting off.
            disableOnServers = Boolean.parseBoolean(Files.readString(FILE).trim());
        } catch (IOException ignored) {
        }
    }

    public static void save() {
        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, Boolean.toString(disableOnServers));
        } catch (IOException ignored) {
        }
    }

    public static boolean isDisableOnServers() {
        return disableOnServers;
    }

    public static void setDisableOnServers(boolean disableOnServers) {
        ServerConfig.disableOnServers = disableOnServers;
        // Turning the setting on also clears the client flag right away, rather than waiting for
        // the next tick.
        if (disableOnServers) {
            BrireTroClient.seeInvisibleEntities = false;
        }
        save();
    }
}
