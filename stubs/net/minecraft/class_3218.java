// Stand-in for Minecraft's ServerWorld; it prints the particles it spawns.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class class_3218 extends class_1937 {
	private final List<class_1657> players = new ArrayList<>();

	public class_3218() { super(false); }
	public List<class_1657> method_18456() { return players; }
	public void method_29199(long timeOfDay) { this.timeOfDay = timeOfDay; }
	public void method_65096(class_2398 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		System.out.printf("particle %s %.2f %.2f %.2f %d %.2f %.2f %.2f %.2f%n", particle, x, y, z, count, dx, dy, dz, speed);
	}
	/**
	 * Only both clocks and the players advance here; ServerWorld also ticks entities, blocks and
	 * weather.
	 */
	public void tick(BooleanSupplier shouldKeepTicking) {
		time++;
		timeOfDay++;
		players.forEach(class_1657::tick);
	}
}
