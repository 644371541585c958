/*
 * Hooks the start of each player tick to show particles around a player holding an active tuner.
 * Once every 20 world ticks, and on the server only, it checks both hands against the registered
 * tuner item and its active flag. If either hand matches, it spawns five particles through the
 * server world. Their positions and motion come from the player's random source.
 */
package talnelin.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import talnelin.TemporalTuner;
import talnelin.item.TemporalTunerItem;

@Mixin(class_1657.class)
public class PlayerEntityMixin {

	@Inject(method = "tick", at = @At("HEAD"))
	private void temporal_tuner$addVisualEffects(CallbackInfo ci) {
		class_1657 player = (class_1657) (Object) this;

		// World time modulo 20 limits the check to one tick in twenty, for example ticks 1000 and
		// 1020 but not 1001.
		if (!player.method_37908().field_9236 && player.method_37908().method_8510() % 20 == 0) {
			class_1799 mainHand = player.method_5998(class_1268.field_5808);
			class_1799 offHand = player.method_5998(class_1268.field_5810);

			boolean hasActiveTuner = (mainHand.method_7909() == TemporalTuner.TemporalTuner_ITEM &&
					TemporalTunerItem.isActive(mainHand)) ||
					(offHand.method_7909() == TemporalTuner.TemporalTuner_ITEM &&
							TemporalTunerItem.isActive(offHand));

			if (hasActiveTuner && player.method_37908() instanceof class_3218 serverWorld) {
				// Spawn particles around the player
				for (int i = 0; i < 5; i++) {
					// With a random value r, the horizontal offset is (r - 0.5) * 2, so r = 0.75
					// places the particle 0.5 block to one side. The vertical offset is r * 2
					// above the player's position.
					double x = player.method_23317() + (player.method_59922().method_43058() - 0.5) * 2.0;
					double y = player.method_23318() + player.method_59922().method_43058() * 2.0;
					double z = player.method_23321() + (player.method_59922().method_43058() - 0.5) * 2.0;

					// Spawns one particle per call. Its motion components are scaled by 0.1 around
					// the same random values, and the final argument is 0.02.
					serverWorld.method_65096(class_2398.field_11215,
							x, y, z, 1,
							(player.method_59922().method_43058() - 0.5) * 0.1,
							player.method_59922().method_43058() * 0.1,
							(player.method_59922().method_43058() - 0.5) * 0.1,
							0.02);
				}
			}
		}
	}
}
