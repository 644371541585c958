/*
 * Registers the mod's tuner item when the mod initializes and adds it to one creative tab's
 * entries. onInitialize builds an identifier and a registry key, then passes a factory and a
 * settings object to registerItem. The registered instance it returns is stored in the static
 * TemporalTuner_ITEM field, which both mixins compare held stacks against. That field is null
 * until onInitialize has run, and the tab listener registered at the end only reads it later, when
 * entries are collected.
 */
package talnelin;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import talnelin.item.TemporalTunerItem;

public class TemporalTuner implements ModInitializer {
	public static final String MOD_ID = "temporal-tuner-sbzdv76d";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	// Declare the item as a class field
	public static class_1792 TemporalTuner_ITEM;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Temporal Tuner Mod!");

		// Create the item's identifier
		class_2960 itemId = class_2960.method_60655(MOD_ID, "talnelin");

		// Create the registry key
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

		// Register the item
		TemporalTuner_ITEM = registerItem(
				itemKey,
				settings -> new TemporalTunerItem(settings.method_7889(1)),
				new class_1792.class_1793().method_63686(itemKey).method_7889(1)
		);

		// Add to the creative tab
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197)
				.register(entries -> entries.method_45421(TemporalTuner_ITEM));
	}

	/**
	 * Puts the key on the settings, builds the item through the factory, and registers it under
	 * that key. It returns the registered object, which is what gets stored in TemporalTuner_ITEM.
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key,
														 Function<class_1792.class_1793, T> factory,
														 class_1792.class_1793 settings) {
		// Apply the key before creating the item instance
		class_1792.class_1793 idSettings = settings.method_63686(key);
		var item = factory.apply(idSettings);
		// Register the item
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
