package com.drarovo.mostlight.fabric.mixin;

import com.drarovo.mostlight.client.WrenchScroll;
import com.drarovo.mostlight.network.WrenchScrollPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.MouseHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/// Wrench scrolling under Fabric, hooked into the mouse handler.
@Mixin(MouseHandler.class)
public abstract class MouseHandlerMixin {
/// When the scroll applies to the wrench, its payload is sent and the vanilla scroll cancelled.
@Inject(method = "onScroll", at = @At("HEAD"), cancellable = true)
private void mostlight$wrenchScroll(long window, double xOffset, double yOffset, CallbackInfo ci) {
// Scrolls from any other window are left to vanilla handling.
if (window != Minecraft.getInstance().getWindow().handle()) {
return;
}
// A null payload means the scroll does not apply to the wrench, and vanilla handling goes on.
WrenchScrollPayload payload = WrenchScroll.onScroll(yOffset);
if (payload != null) {
ClientPlayNetworking.send(payload);
// Cancelling at the head stops the vanilla scroll from also acting on the same wheel move.
ci.cancel();
}
}
}
