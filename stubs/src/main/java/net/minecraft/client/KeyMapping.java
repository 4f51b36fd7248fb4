// Stand-in for Minecraft's key mappings and the key lookup that the host's input goes through.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.chat.Component;

public class KeyMapping {
    static final Map<String, KeyMapping> ALL = new HashMap<>();
    private static final Map<InputConstants.Key, KeyMapping> MAP = new HashMap<>();

    InputConstants.Key key;
    private int clicks;

    public KeyMapping(String name, InputConstants.Type type, int code, Category category) {
        key = type.getOrCreate(code);
        ALL.put(name, this);
    }

    public static void click(InputConstants.Key key) {
        if (MAP.containsKey(key)) {
            MAP.get(key).clicks++;
        }
    }

    public static void resetMapping() {
        MAP.clear();
        ALL.values().forEach(mapping -> MAP.put(mapping.key, mapping));
    }

    public boolean consumeClick() {
        if (clicks == 0) {
            return false;
        }
        clicks--;
        return true;
    }

    public void setKey(InputConstants.Key key) {
        this.key = key;
    }

    public Component getTranslatedKeyMessage() {
        // Gives the input type and code, such as KEYBOARD 257, where Minecraft gives the key's
        // translated name.
        return Component.literal(key.type() + " " + key.value());
    }

    public enum Category {
        MISC
    }
}
