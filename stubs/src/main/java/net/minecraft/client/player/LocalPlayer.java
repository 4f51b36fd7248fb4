// Stand-in for Minecraft's player: keeps the overlay messages until the host shows them.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

public class LocalPlayer {
    public final List<Component> overlayMessages = new ArrayList<>();

    public void sendOverlayMessage(Component message) {
        overlayMessages.add(message);
    }
}
