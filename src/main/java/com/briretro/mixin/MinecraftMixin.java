/*
 * Injects at the start of Minecraft's tick method, so the mod's per-tick handling runs once every
 * client tick before the rest of that tick's logic.
 */
package com.briretro.mixin;

import com.briretro.ServerEnforcer;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public final class MinecraftMixin {
    @Inject(method = "tick", at = @At("HEAD"))
    private void brireTro$handleTick(CallbackInfo ci) {
        ServerEnforcer.handleClientTick((Minecraft) (Object) this);
    }
}
