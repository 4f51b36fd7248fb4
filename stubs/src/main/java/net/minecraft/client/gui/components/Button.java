// Stand-in for Minecraft's button, its own builder: pressed by a left click inside it.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public class Button {
    private final OnPress onPress;
    private Component message;
    private int x, y, width, height;

    private Button(Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Button builder(Component message, OnPress onPress) {
        return new Button(message, onPress);
    }

    public Button bounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        return this;
    }

    public Button build() {
        return this;
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    public boolean mouseClicked(MouseButtonEvent event) {
        // Checks only the left button and the bounds; Minecraft's button must also be active and
        // visible, and plays a click sound.
        boolean pressed = event.button() == 0 && event.x() >= x && event.y() >= y && event.x() < x + width && event.y() < y + height;
        if (pressed) {
            onPress.onPress(this);
        }
        return pressed;
    }

    public void extractRenderState(GuiGraphicsExtractor graphics) {
        graphics.text(null, "[" + message + "]", x, y, -1, true);
    }

    public interface OnPress {
        void onPress(Button button);
    }
}
