package com.briretro.mixin;

import com.briretro.BrireTroClient;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public final class EntityMixin {
    /**
     * While the toggle is on, no entity is invisible to the player, so it is drawn as a spectator sees it.
     */
    @Inject(method = "isInvisibleTo", at = @At("HEAD"), cancellable = true)
    private void brireTro$showInvisible(Player player, CallbackInfoReturnable<Boolean> cir) {
        if (BrireTroClient.seeInvisibleEntities) {
            cir.setReturnValue(false);
        }
    }
}
