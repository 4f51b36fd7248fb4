// Stand-in for Minecraft's drawing of a screen: keeps each text with its position.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphicsExtractor {
    public final List<String> lines = new ArrayList<>();

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        lines.add(x + " " + y + " " + text);
    }
}
