// Stand-in for Minecraft's options: the key bindings, kept in options.txt in the game folder.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public class Options {
    private final Path file;

    public Options(Path file) throws IOException {
        this.file = file;
        for (String line : Files.exists(file) ? Files.readAllLines(file) : List.<String>of()) {
            String[] parts = line.split(":");
            KeyMapping.ALL.get(parts[0]).key = InputConstants.Type.valueOf(parts[1]).getOrCreate(Integer.parseInt(parts[2]));
        }
        KeyMapping.resetMapping();
    }

    public void save() {
        StringBuilder text = new StringBuilder();
        // Writes only bindings, as name:TYPE:code; Minecraft writes all options, with bindings as
        // key_ plus the name.
        KeyMapping.ALL.forEach((name, mapping) -> text.append(name + ":" + mapping.key.type() + ":" + mapping.key.value() + "\n"));
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
