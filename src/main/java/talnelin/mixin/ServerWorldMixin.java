/*
 * At the head of each server world tick, scans the players in that world. If any of them holds an
 * active tuner in either hand, it sets the time value read by method_8532 to that value plus 2.
 * The check runs per world, so only worlds containing such a player are affected. Several holders
 * in one world still add only 2 per tick.
 */
package talnelin.mixin;

import java.util.function.BooleanSupplier;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import talnelin.TemporalTuner;
import talnelin.item.TemporalTunerItem;

@Mixin(class_3218.class)
public class ServerWorldMixin {

	@Inject(method = "tick", at = @At("HEAD"))
	private void temporal_tuner$accelerateTime(BooleanSupplier shouldKeepTicking, CallbackInfo ci) {
		class_3218 world = (class_3218) (Object) this;
		// anyMatch stops at the first player found holding an active tuner.
		boolean hasActiveTuner = world.method_18456().stream().anyMatch(player -> {
			class_1799 mainHand = player.method_5998(class_1268.field_5808);
			class_1799 offHand = player.method_5998(class_1268.field_5810);

			return (mainHand.method_7909() == TemporalTuner.TemporalTuner_ITEM &&
					TemporalTunerItem.isActive(mainHand)) ||
					(offHand.method_7909() == TemporalTuner.TemporalTuner_ITEM &&
							TemporalTunerItem.isActive(offHand));
		});

		if (hasActiveTuner) {
			// Accelerate time
			world.method_29199(world.method_8532() + 2);
		}
	}
}
