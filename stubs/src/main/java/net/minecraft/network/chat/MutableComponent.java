// Stand-in for Minecraft's text that can be styled and extended; a colour shows as its name in brackets.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class MutableComponent implements Component {
    private String text;

    MutableComponent(String text) {
        this.text = text;
    }

    public MutableComponent withStyle(ChatFormatting style) {
        text = "[" + style + "]" + text;
        return this;
    }

    public MutableComponent copy() {
        return new MutableComponent(text);
    }

    public MutableComponent append(Component sibling) {
        text += sibling;
        return this;
    }

    @Override
    public String toString() {
        return text;
    }
}
