// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 {
	private final class_1937 world;
	private final class_1799[] hands = { new class_1799(null), new class_1799(null) };
	private final class_5819 random = new class_5819();
	double x, y, z;

	public class_1657(class_1937 world) { this.world = world; }
	public class_1937 method_37908() { return world; }
	public class_1799 method_5998(class_1268 hand) { return hands[hand.ordinal()]; }
	public void method_6122(class_1268 hand, class_1799 stack) { hands[hand.ordinal()] = stack; }
	public double method_23317() { return x; }
	public double method_23318() { return y; }
	public double method_23321() { return z; }
	public class_5819 method_59922() { return random; }
	/**
	 * Empty here, while PlayerEntity's tick updates the player every game tick.
	 */
	public void tick() {}
}
