// Stand-in for Minecraft's text, translated when made, shown by toString().
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public interface Component {
    /** Translation key to text, with the game's own "gui.done". */
    Map<String, String> LANGUAGE = new HashMap<>(Map.of("gui.done", "Done"));

    static MutableComponent literal(String text) {
        return new MutableComponent(text);
    }

    static MutableComponent translatable(String key) {
        return new MutableComponent(LANGUAGE.getOrDefault(key, key));
    }
}
