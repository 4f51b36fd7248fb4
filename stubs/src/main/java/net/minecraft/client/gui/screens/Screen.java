// Stand-in for Minecraft's screen: its buttons, Escape to close, a click passed to the button under it.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    private final List<Button> widgets = new ArrayList<>();
    protected Minecraft minecraft;
    protected Font font = new Font();
    /**
     * Fixed here; Minecraft sets the size from the window on each init.
     */
    public int width = 400;
    public int height = 240;

    protected Screen(Component title) {
    }

    public void init(Minecraft minecraft) {
        this.minecraft = minecraft;
        widgets.clear();
        init();
    }

    protected void init() {
    }

    protected void addRenderableWidget(Button widget) {
        widgets.add(widget);
    }

    /**
     * Empty here, so focus never changes; Minecraft's screen records the widget as focused.
     */
    public void setFocused(Button focused) {
    }

    public boolean keyPressed(KeyEvent event) {
        if (event.key() == InputConstants.KEY_ESCAPE) {
            onClose();
        }
        return event.key() == InputConstants.KEY_ESCAPE;
    }

    public boolean mouseClicked(MouseButtonEvent event, boolean consumed) {
        return widgets.stream().anyMatch(widget -> widget.mouseClicked(event));
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float tickDelta) {
        widgets.forEach(widget -> widget.extractRenderState(graphics));
    }

    public void onClose() {
        minecraft.setScreen(null);
    }
}
