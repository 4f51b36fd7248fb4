/*
 * Drives the mod through ExampleHost's typed commands and checks the overlay text, the screen
 * text, the setting file and the saved key bindings; a test that changes a file on disk builds a
 * new ExampleHost so the mod loads it again.
 */
package com.briretro;

import static org.junit.jupiter.api.Assertions.*;

import com.briretro.mixin.EntityMixin;
import host.ExampleHost;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class BrireTroTest {
    static final Path GAME = Path.of("target/game");
    static final Path SETTING = GAME.resolve("config/briretro-server-disable.txt");
    static final String ON = "overlay: BrireTro: [GREEN]Enabled\n";
    static final String OFF = "overlay: BrireTro: [RED]Disabled\n";
    static final String WARNING = "overlay: [RED]BrireTro is disabled on servers. Change this setting in Mod Menu.\n";
    ExampleHost host;

    @BeforeEach
    void start() throws Exception {
        // Without this, a binding saved by an earlier test, such as key 82, would carry into the
        // next host.
        Files.deleteIfExists(GAME.resolve("options.txt"));
        Files.createDirectories(SETTING.getParent());
        Files.writeString(SETTING, "true");
        host = new ExampleHost(GAME);
        run("tick 1");
        // The flag is static, so it is set here rather than left from the last test.
        BrireTroClient.seeInvisibleEntities = true;
    }

    /**
     * Only the last command's output is returned, so earlier commands serve as setup.
     */
    String run(String... commands) {
        String seen = "";
        for (String command : commands) {
            seen = host.run(command);
        }
        return seen;
    }

    @Test
    void startLoadsSettingAndRegistersKey() throws Exception {
        Files.writeString(SETTING, "false");
        host = new ExampleHost(GAME);
        assertFalse(ServerConfig.isDisableOnServers());
        host.minecraft.options.save();
        assertEquals("key.briretro.toggle:KEYBOARD:257\n", Files.readString(GAME.resolve("options.txt")));
    }

    @Test
    void toggleFlipsOnceATickInSinglePlayer() {
        ServerEnforcer.handleClientTick(null);
        // Two clicks queued before one tick flip once per tick: ON to OFF on this tick, OFF to ON
        // on the next, then nothing.
        assertEquals(OFF, run("world", "key 257", "key 257", "tick 1"));
        assertEquals(ON, run("tick 1"));
        assertEquals("", run("tick 1"));
    }

    @Test
    void serverLockDrainsWarnsAndUnlocksOff() {
        // On a server with the setting true, the queued click brings one warning over two ticks,
        // and the effect goes off.
        assertEquals(WARNING, run("world", "key 257", "server", "tick 2"));
        assertEquals(WARNING, run("key 257", "tick 1"));
        assertFalse(BrireTroClient.seeInvisibleEntities);
        run("leave", "tick 1");
        assertFalse(BrireTroClient.isServerLocked() || BrireTroClient.seeInvisibleEntities);
        ServerConfig.setDisableOnServers(false);
        // With the setting false, the toggle works on a server too.
        assertEquals(ON, run("server", "key 257", "tick 1"));
    }

    @Test
    void settingFileRules() throws Exception {
        ServerConfig.setDisableOnServers(false);
        assertEquals("false", Files.readString(SETTING));
        assertTrue(BrireTroClient.seeInvisibleEntities);
        // Loading ignores surrounding whitespace and letter case.
        Files.writeString(SETTING, " TrUe \n");
        ServerConfig.load();
        assertTrue(ServerConfig.isDisableOnServers());
        // With the file and its folder gone, loading must not throw, and saving recreates both.
        Files.delete(SETTING);
        Files.delete(SETTING.getParent());
        ServerConfig.load();
        ServerConfig.setDisableOnServers(true);
        assertEquals("true", Files.readString(SETTING));
        assertFalse(BrireTroClient.seeInvisibleEntities);
    }

    @Test
    void configScreenFlipsSettingRebindsKeyAndCloses() throws Exception {
        // Buttons are hit at their top-left corners: the key binding at 100,88, the setting at
        // 100,116 and Done at 100,204.
        assertTrue(run("config").contains("100 116 [Disable on Servers: ON]"));
        assertTrue(run("mouse 0 100 116").contains("100 116 [Disable on Servers: OFF]"));
        assertEquals("false", Files.readString(SETTING));
        assertTrue(run("mouse 0 100 88").contains("100 88 [> Press a key <]"));
        assertTrue(run("key 82").contains("100 88 [KEYBOARD 82]"));
        // Done leaves a screen with no buttons open, which prints as one empty screen line.
        assertEquals("screen: \n", run("mouse 0 100 204"));
        host = new ExampleHost(GAME);
        // The new host reads options.txt, so only key 82 toggles now.
        assertEquals("", run("world", "key 257", "tick 1"));
        assertEquals(OFF, run("key 82", "tick 1"));
    }

    @Test
    void captureCancelsOnEscapeAndTakesMouseButtons() {
        assertTrue(run("config", "mouse 0 100 88", "key 256").contains("100 88 [KEYBOARD 257]"));
        // A click while capturing binds mouse button 0 instead of pressing Done beneath it.
        assertTrue(run("mouse 0 100 88", "mouse 0 100 204").contains("100 88 [MOUSE 0]"));
        assertEquals("screen: \n", run("key 256"));
        // Escape closes the remaining screen, so the world's mouse 0 click reaches the key
        // bindings and toggles.
        assertEquals(OFF, run("key 256", "world", "mouse 0", "tick 1"));
    }

    @Test
    void entityMixinShowsInvisibleEntitiesWhileOn() throws Exception {
        // Mixins are not woven in tests, so the injected handler is called directly.
        Method head = EntityMixin.class.getDeclaredMethod("brireTro$showInvisible", Player.class, CallbackInfoReturnable.class);
        head.setAccessible(true);
        for (boolean on : new boolean[] {true, false}) {
            BrireTroClient.seeInvisibleEntities = on;
            CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("isInvisibleTo", true);
            head.invoke(new EntityMixin(), null, cir);
            assertEquals(on, cir.isCancelled() && !cir.getReturnValue());
        }
    }
}
