// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.HashMap;
import java.util.Optional;

public class class_2487 extends HashMap<String, Object> {
	/**
	 * A value of another type throws ClassCastException here, where NbtCompound gives an empty
	 * result.
	 */
	public Optional<Boolean> method_10577(String key) { return Optional.ofNullable((Boolean) get(key)); }
	public void method_10556(String key, boolean value) { put(key, value); }
	public Optional<Long> method_10537(String key) { return Optional.ofNullable((Long) get(key)); }
	public void method_10544(String key, long value) { put(key, value); }
}
