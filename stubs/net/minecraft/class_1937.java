// Stand-in for Minecraft's World; it prints the sounds it plays.
package net.minecraft;

public class class_1937 {
	public final boolean field_9236;
	long time, timeOfDay;

	public class_1937(boolean isClient) { field_9236 = isClient; }
	public long method_8510() { return time; }
	public long method_8532() { return timeOfDay; }
	/**
	 * Prints the sound here instead of sending it to players near the point.
	 */
	public void method_43128(class_1657 except, double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch) {
		System.out.printf("sound %s %s %.1f %.1f %.1f %.1f %.1f%n", sound, category, x, y, z, volume, pitch);
	}
}
