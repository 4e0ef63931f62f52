package com.altelix.fulbright.mixin;

import com.altelix.fulbright.FulbrightState;

import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Intercepts reads of the gamma value (OptionInstance.get), so that world
 * rendering uses the gamma boosted by Fulbright.
 */
@Mixin(OptionInstance.class)
public abstract class OptionInstanceMixin {

    /**
     * Intercepts OptionInstance#get() to change the returned object when it is the
     * gamma value. Other Double options are left alone to limit side effects.
     */
    @Inject(method = "get", at = @At("RETURN"), cancellable = true)
    private void fulbright$boostGamma(CallbackInfoReturnable<Object> cir) {
        Minecraft client = Minecraft.getInstance();
        // Without options there is no gamma instance to compare against, so the value is returned
        // as is.
        if (client.options == null) return;

        // Only the gamma OptionInstance is handled, so other numeric options are not boosted.
        if ((Object) this != client.options.gamma()) return;

        double multiplier = FulbrightState.getCurrentMultiplier();
        // A multiplier at or just above 1, within a small rounding margin, leaves the vanilla
        // gamma untouched.
        if (multiplier <= 1.0000001) return;

        Object original = cir.getReturnValue();
        // Only a Double return is replaced. Any other type passes through unchanged.
        if (original instanceof Double) {
            double v = (Double) original;
            // The boosted value is capped at 100. For example, 1.0 with a multiplier of 16 gives
            // 16.0, while 1.0 times 200 gives 100.0.
            cir.setReturnValue(Math.min(v * multiplier, 100.0));
        }
    }
}
