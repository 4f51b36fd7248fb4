// Stand-in for Fabric Loader: loads the mod that fabric.mod.json on the classpath describes.
package net.fabricmc.loader.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.network.chat.Component;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private final Map<String, List<Object>> entrypoints = new HashMap<>();
    private Path gameDir;

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        return entrypoints.getOrDefault(key, List.of()).stream().map(type::cast).toList();
    }

    /** Loads the mod's translations and entrypoints, and calls the client ones. */
    public void load(Path gameDir) throws ReflectiveOperationException {
        this.gameDir = gameDir;
        JsonObject mod = read("/fabric.mod.json", JsonObject.class);
        Component.LANGUAGE.putAll(read("/assets/" + mod.get("id").getAsString() + "/lang/en_us.json", Map.class));
        for (Map.Entry<String, JsonElement> entry : mod.getAsJsonObject("entrypoints").entrySet()) {
            List<Object> made = new ArrayList<>();
            for (JsonElement name : entry.getValue().getAsJsonArray()) {
                // Each entry must be a plain class name with a public no-argument constructor
                // here; Fabric Loader also accepts object entries naming an adapter, and
                // Class::member references.
                made.add(Class.forName(name.getAsString()).getConstructor().newInstance());
            }
            entrypoints.put(entry.getKey(), made);
        }
        getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    private static <T> T read(String resource, Class<T> type) {
        return new Gson().fromJson(new InputStreamReader(FabricLoader.class.getResourceAsStream(resource)), type);
    }
}
