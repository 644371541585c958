/*
 * Client-side entry point whose initializer is empty, so the client side adds no setup of its own.
 */
package talnelin;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class TemporalTunerClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
