// Stand-in for Minecraft's client: the player, the kind of server, the options and the open screen.
package net.minecraft.client;

import java.io.IOException;
import java.nio.file.Path;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    public final Options options;
    public LocalPlayer player;
    public Screen screen;
    public boolean localServer;

    public Minecraft(Path gameDir) throws IOException {
        options = new Options(gameDir.resolve("options.txt"));
    }

    public boolean isLocalServer() {
        return localServer;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this);
        }
    }
}
