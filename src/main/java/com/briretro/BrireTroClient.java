/*
 * Holds a public visibility flag and a registered toggle key, and on each client tick first
 * reconciles the flag with the server-disable setting, then handles at most one queued press of
 * the key. In multiplayer with that setting on, the flag is forced false and presses only show a
 * red overlay. When that lock ends, the flag is also left false. Outside the lock, a press flips
 * the flag and shows a translated status overlay. The saved setting is loaded at client
 * initialization, before any tick reads it.
 */
package com.briretro;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public final class BrireTroClient implements ClientModInitializer {
    /**
     * Starts true, but the tick logic forces it false under the server lock, and
     * ServerConfig.setDisableOnServers clears it when the setting is turned on.
     */
    public static boolean seeInvisibleEntities = true;

    private static KeyMapping toggleKey;
    /**
     * Remembers the previous tick's lock state, so entering the lock shows the message once and
     * key presses are blocked while it holds.
     */
    private static boolean serverLocked;

    @Override
    public void onInitializeClient() {
        // Loaded before any tick runs, so the first tick already uses the saved setting rather
        // than the default.
        ServerConfig.load();
        toggleKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.briretro.toggle",
                InputConstants.Type.KEYBOARD,
                257,
                KeyMapping.Category.MISC
        ));
    }

    public static void handleClientTick(Minecraft minecraft) {
        if (minecraft == null) {
            return;
        }

        // A world on the local (integrated) server does not count as multiplayer, and neither does
        // having no player.
        boolean onMultiplayer = minecraft.player != null && !minecraft.isLocalServer();
        if (onMultiplayer && ServerConfig.isDisableOnServers()) {
            if (!serverLocked) {
                serverLocked = true;
                seeInvisibleEntities = false;
                // Drops presses queued before the lock began, so each one does not show the
                // disabled message again on later ticks.
                drainToggleClicks();
                showServerDisabledMessage(minecraft);
            } else {
                seeInvisibleEntities = false;
            }
        } else if (serverLocked) {
            serverLocked = false;
            // After the lock lifts the flag stays off, and the user has to press the key to turn
            // it on again.
            seeInvisibleEntities = false;
        }

        // consumeClick takes one queued press, so several presses are spread over the following
        // ticks.
        if (toggleKey == null || !toggleKey.consumeClick()) {
            return;
        }

        if (serverLocked) {
            showServerDisabledMessage(minecraft);
            return;
        }

        seeInvisibleEntities = !seeInvisibleEntities;
        if (minecraft.player != null) {
            showToggleOverlay(minecraft);
        }
    }

    /**
     * Loops until consumeClick reports no queued press left.
     */
    private static void drainToggleClicks() {
        if (toggleKey == null) {
            return;
        }
        while (toggleKey.consumeClick()) {
        }
    }

    private static void showServerDisabledMessage(Minecraft minecraft) {
        if (minecraft.player != null) {
            minecraft.player.sendOverlayMessage(Component.literal("BrireTro is disabled on servers. Change this setting in Mod Menu.")
                    .withStyle(ChatFormatting.RED));
        }
    }

    private static void showToggleOverlay(Minecraft minecraft) {
        MutableComponent status = Component.translatable("briretro.overlay.prefix");
        MutableComponent state;
        if (seeInvisibleEntities) {
            state = Component.translatable("briretro.overlay.enabled").withStyle(ChatFormatting.GREEN);
        } else {
            state = Component.translatable("briretro.overlay.disabled").withStyle(ChatFormatting.RED);
        }

        // Appends the colored state to a copy of the prefix and shows the result above the hotbar.
        minecraft.player.sendOverlayMessage(status.copy().append(state));
    }

    public static KeyMapping getToggleKey() {
        return toggleKey;
    }

    public static boolean isServerLocked() {
        return serverLocked;
    }
}
