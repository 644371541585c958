// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
	private final class_1792 item;
	private final Map<class_9334, Object> components = new HashMap<>();

	public class_1799(class_1792 item) { this.item = item; }
	public class_1792 method_7909() { return item; }
	public <T> T method_58695(class_9334 type, T fallback) { return (T) components.getOrDefault(type, fallback); }
	/**
	 * Returns nothing here; ItemStack.set gives back the previous value.
	 */
	public <T> void method_57379(class_9334 type, T value) { components.put(type, value); }
}
