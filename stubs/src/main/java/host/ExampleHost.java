// The example host: stands in for the game, loads the mod as Fabric does and plays it from typed commands.
package host;

import com.briretro.ServerEnforcer;
import com.mojang.blaze3d.platform.InputConstants;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.nio.file.Path;
import java.util.Scanner;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

/**
 * Replays typed commands against the stubbed client instead of running the game: run() changes the
 * player, the kind of server, the open screen or the input, and calls
 * ServerEnforcer.handleClientTick directly once per tick. It then returns the player's overlay
 * messages, clearing them, and each text the open screen draws, one per line.
 */
public final class ExampleHost {
    public final Minecraft minecraft;

    public ExampleHost(Path gameDir) throws Exception {
        FabricLoader.getInstance().load(gameDir);
        minecraft = new Minecraft(gameDir);
    }

    public static void main(String[] args) throws Exception {
        ExampleHost host = new ExampleHost(Path.of("run"));
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("quit"); ) {
            System.out.print(host.run(line));
        }
    }

    /** Runs one command and returns what the player then sees. */
    public String run(String command) {
        String[] words = command.split(" ");
        int number = words.length > 1 ? Integer.parseInt(words[1]) : 0;
        Screen screen = minecraft.screen;
        switch (words[0]) {
            case "world", "server" -> {
                minecraft.player = new LocalPlayer();
                minecraft.localServer = words[0].equals("world");
            }
            case "leave" -> minecraft.player = null;
            case "key", "mouse" -> {
                boolean key = words[0].equals("key");
                if (screen == null) {
                    KeyMapping.click((key ? InputConstants.Type.KEYBOARD : InputConstants.Type.MOUSE).getOrCreate(number));
                } else if (key) {
                    screen.keyPressed(new KeyEvent(number));
                } else {
                    screen.mouseClicked(new MouseButtonEvent(Integer.parseInt(words[2]), Integer.parseInt(words[3]), number), false);
                }
            }
            case "tick" -> {
                for (int i = 0; i < number; i++) {
                    // Mixins are not woven here: this is what MinecraftMixin injects at the head of Minecraft.tick().
                    ServerEnforcer.handleClientTick(minecraft);
                }
            }
            case "config" -> {
                Screen modList = new Screen(Component.literal("Mods")) {
                };
                minecraft.setScreen(modList);
                minecraft.setScreen(FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0)
                        .getModConfigScreenFactory().create(modList));
            }
            default -> {
                return "unknown command\n";
            }
        }
        String seen = "";
        if (minecraft.player != null) {
            for (Component message : minecraft.player.overlayMessages) {
                seen += "overlay: " + message + "\n";
            }
            minecraft.player.overlayMessages.clear();
        }
        if (minecraft.screen != null) {
            GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
            minecraft.screen.extractRenderState(graphics, 0, 0, 0);
            seen += "screen: " + String.join("\nscreen: ", graphics.lines) + "\n";
        }
        return seen;
    }
}
