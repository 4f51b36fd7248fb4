// Stand-in for Minecraft's entity; every one here is invisible.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;

public class Entity {
    public boolean isInvisibleTo(Player player) {
        return true;
    }
}
