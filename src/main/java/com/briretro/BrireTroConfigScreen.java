/*
 * Config screen with a rebind button for the toggle key, a button that flips the
 * disable-on-servers setting, and a Done button. Clicking the key button sets capturingKey, so
 * keyPressed and mouseClicked intercept the next input. Escape cancels the capture. Any other
 * keyboard key or mouse button becomes the new binding, which is then saved to the game options.
 * Flipping the server setting goes through ServerConfig, which writes its file at once.
 */
package com.briretro;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public final class BrireTroConfigScreen extends Screen {
    private final Screen parent;

    private Button keyButton;
    private Button serverButton;
    private boolean capturingKey;

    public BrireTroConfigScreen(Screen parent) {
        super(Component.translatable("config.briretro.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Every button is 200 wide starting at centerX - 100, so on a 400-wide screen each spans x
        // 100 to 300.
        int centerX = this.width / 2;

        KeyMapping toggleKey = BrireTroClient.getToggleKey();
        // If the key mapping was never registered, the button shows the unavailable text but still
        // starts a capture when clicked.
        keyButton = Button.builder(
                        toggleKey == null
                                ? Component.translatable("config.briretro.key.unavailable")
                                : toggleKey.getTranslatedKeyMessage(),
                        button -> beginKeyCapture())
                .bounds(centerX - 100, 88, 200, 20)
                .build();
        this.addRenderableWidget(keyButton);

        serverButton = Button.builder(
                        serverSettingText(),
                        button -> toggleServerSetting())
                .bounds(centerX - 100, 116, 200, 20)
                .build();
        this.addRenderableWidget(serverButton);

        // Placed 36 pixels above the bottom edge, so its position depends on the screen height and
        // not on the rows above it.
        this.addRenderableWidget(Button.builder(Component.translatable("gui.done"), button -> onClose())
                .bounds(centerX - 100, this.height - 36, 200, 20)
                .build());
    }

    private Component serverSettingText() {
        return Component.literal("Disable on Servers: " + (ServerConfig.isDisableOnServers() ? "ON" : "OFF"));
    }

    private void toggleServerSetting() {
        // The setter also clears the client flag when turning the setting on, and saves the file.
        // The label is then rebuilt from the new value.
        ServerConfig.setDisableOnServers(!ServerConfig.isDisableOnServers());
        if (serverButton != null) {
            serverButton.setMessage(serverSettingText());
        }
    }

    private void beginKeyCapture() {
        capturingKey = true;
        if (keyButton != null) {
            keyButton.setMessage(Component.translatable("config.briretro.key.press"));
        }
        this.setFocused(null);
    }

    private void finishKeyCapture(InputConstants.Key key) {
        KeyMapping keyMapping = BrireTroClient.getToggleKey();
        if (keyMapping != null) {
            // options.save persists the binding, and KeyMapping.resetMapping rebuilds the lookup
            // from keys to mappings, so the new key starts triggering the toggle.
            keyMapping.setKey(key);
            if (this.minecraft != null) {
                this.minecraft.options.save();
                KeyMapping.resetMapping();
            }
            if (keyButton != null) {
                keyButton.setMessage(keyMapping.getTranslatedKeyMessage());
            }
        }
        // The capture ends even when no mapping exists, so the screen does not stay stuck waiting
        // for input.
        capturingKey = false;
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        if (capturingKey) {
            // Escape cancels the capture and restores the old label. Returning true stops
            // super.keyPressed, so the screen stays open.
            if (event.key() == InputConstants.KEY_ESCAPE) {
                capturingKey = false;
                KeyMapping keyMapping = BrireTroClient.getToggleKey();
                if (keyMapping != null && keyButton != null) {
                    keyButton.setMessage(keyMapping.getTranslatedKeyMessage());
                }
                return true;
            }
            // Any other key code, including modifier keys, becomes the binding as a keyboard
            // input.
            finishKeyCapture(InputConstants.Type.KEYBOARD.getOrCreate(event.key()));
            return true;
        }
        return super.keyPressed(event);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean consumed) {
        if (capturingKey) {
            // While capturing, any mouse button, even a left click on another widget, becomes the
            // binding and the click goes no further.
            finishKeyCapture(InputConstants.Type.MOUSE.getOrCreate(event.button()));
            return true;
        }
        return super.mouseClicked(event, consumed);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float tickDelta) {
        super.extractRenderState(graphics, mouseX, mouseY, tickDelta);
        int centerX = this.width / 2;
        // Text is drawn after super, at fixed heights of 54, 146 and 158. The two explanatory
        // lines start 170 left of centre because they are wider than the buttons.
        graphics.text(this.font, "Toggle Visibility Key", centerX - 100, 54, 0xFFFFFFFF, true);
        graphics.text(this.font, "Disable BrireTro automatically on multiplayer servers.", centerX - 170, 146, 0xFFFFFFFF, true);
        graphics.text(this.font, "When ON, the toggle key is blocked on servers.", centerX - 170, 158, 0xFFAAAAAA, true);
    }

    @Override
    public void onClose() {
        // Returns to the screen passed in by the factory, which may be null.
        this.minecraft.setScreen(this.parent);
    }
}
