/*
 * Defines the tuner item, which flips an active flag stored in its stack's custom NBT each time it
 * is used on the server, at most once per 20 world ticks. The flag and the tick of the last toggle
 * live in the same compound. Each getter reads that compound and falls back to a default when the
 * key is missing. Each setter writes the changed compound back as the stack's component, and only
 * that write keeps the change. The static isActive drives the glint and is also what both mixins
 * read.
 */
package talnelin.item;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class TemporalTunerItem extends class_1792 {
	private static final String ACTIVE_KEY = "Active";
	private static final String LAST_ACTIVATION_KEY = "LastActivation";
	private static final int COOLDOWN_TICKS = 20;

	public TemporalTunerItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 stack = user.method_5998(hand);

		// Only the server side checks the cooldown, changes state and plays sounds. The client
		// skips all of it and still returns the success result.
		if (!world.field_9236) {
			long currentTime = world.method_8510();
			long lastActivation = getLastActivation(stack);

			// For example, after a toggle at tick 1000, a use at tick 1015 gives 15 < 20 and
			// returns without change. A use at tick 1020 toggles again. A stack never toggled
			// reads 0, so its first use works once world time reaches 20.
			if (currentTime - lastActivation < COOLDOWN_TICKS) {
				return class_1269.field_5811;
			}

			boolean isActive = isActive(stack);
			setActive(stack, !isActive);
			// The time is recorded only when a toggle happens, so rejected uses do not extend the
			// cooldown.
			setLastActivation(stack, currentTime);

			// Pitch is higher when activating
			if (!isActive) {
				// Activating - higher pitch
				world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
						class_3417.field_14703, class_3419.field_15248, 0.8F, 1.5F);
			} else {
				// Deactivating lower pitch
				world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
						class_3417.field_19344, class_3419.field_15248, 0.8F, 1.2F);
			}
		}

		return class_1269.field_5812;
	}

	// Glint shows while the tuner is active
	@Override
	public boolean method_7886(class_1799 stack) {
		return isActive(stack);
	}

	public static boolean isActive(class_1799 stack) {
		class_9279 nbtComponent = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
		class_2487 nbt = nbtComponent.method_57461();
		return nbt.method_10577(ACTIVE_KEY).orElse(false);
	}

	private void setActive(class_1799 stack, boolean active) {
		class_9279 nbtComponent = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
		class_2487 nbt = nbtComponent.method_57461();
		nbt.method_10556(ACTIVE_KEY, active);
		stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
	}

	private long getLastActivation(class_1799 stack) {
		class_9279 nbtComponent = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
		class_2487 nbt = nbtComponent.method_57461();
		// A stack that has never been toggled has no such key, so this yields 0L.
		return nbt.method_10537(LAST_ACTIVATION_KEY).orElse(0L);
	}

	private void setLastActivation(class_1799 stack, long time) {
		class_9279 nbtComponent = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
		class_2487 nbt = nbtComponent.method_57461();
		nbt.method_10544(LAST_ACTIVATION_KEY, time);
		stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
	}

	@Override
	public class_1799 method_7854() {
		return new class_1799(this);
	}
}
