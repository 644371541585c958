// Stand-in for Fabric API's item group events.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_1792;
import net.minecraft.class_7706;

public final class ItemGroupEvents {
	private static final Map<class_7706, ItemGroupEvents> EVENTS = new HashMap<>();
	private final List<ModifyEntries> listeners = new ArrayList<>();

	public static ItemGroupEvents modifyEntriesEvent(class_7706 tab) { return EVENTS.computeIfAbsent(tab, key -> new ItemGroupEvents()); }
	public void register(ModifyEntries listener) { listeners.add(listener); }

	/**
	 * Fabric's event has no such method; here each call replays every listener into a new list.
	 */
	public List<class_1792> list() {
		Entries entries = new Entries();
		listeners.forEach(listener -> listener.modifyEntries(entries));
		return entries;
	}

	public interface ModifyEntries { void modifyEntries(Entries entries); }

	public static class Entries extends ArrayList<class_1792> {
		public void method_45421(class_1792 item) { add(item); }
	}
}
