/*
 * Checks the tuner item against the stub game: the main entrypoints run once, then each test gets
 * its own server world, player and off-hand stack with standard output captured. play ticks, uses
 * the item and returns what was printed, so effects are checked as printed lines.
 */
package talnelin;

import static net.minecraft.class_1269.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.List;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Knot;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class TemporalTunerTest {
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	class_3218 world = new class_3218();
	class_1657 player = new class_1657(world);
	class_1792 item = TemporalTuner.TemporalTuner_ITEM;
	class_1799 stack = item.method_7854();

	{
		System.setOut(new PrintStream(out));
		world.method_18456().add(player);
		player.method_6122(class_1268.field_5810, stack);
	}

	@BeforeAll
	static void start() throws Exception {
		Knot.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
	}

	// Ticks, then uses the tuner in the off hand; gives what was printed.
	String play(int ticks, class_1269 result) {
		out.reset();
		for (int i = 0; i < ticks; i++) world.tick(() -> true);
		assertEquals(result, item.method_7836(world, player, class_1268.field_5810));
		return out.toString();
	}

	@Test
	void registersItemInFunctionalTab() throws Exception {
		class_2960 id = class_2960.method_60655("temporal-tuner-sbzdv76d", "talnelin");
		assertSame(item, class_7923.field_41178.entries.get(class_5321.method_29179(class_7924.field_41197, id)));
		assertEquals(List.of(item), ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).list());
		assertInstanceOf(TemporalTunerClient.class, Knot.getEntrypoints("client", ClientModInitializer.class).get(0));
	}

	@Test
	void useTogglesOnServerAfterCooldown() {
		play(19, field_5811);
		// The use passes until the 20th tick; this one turns the tuner on and gives the stack a
		// glint.
		assertTrue(play(1, field_5812).endsWith("field_14703 field_15248 0.0 0.0 0.0 0.8 1.5\n"));
		assertTrue(item.method_7886(stack));
		play(19, field_5811);
		// This client-side use succeeds but neither flips the state nor delays the server use one
		// tick later.
		assertEquals(field_5812, item.method_7836(new class_1937(true), player, class_1268.field_5810));
		assertTrue(play(1, field_5812).endsWith("field_19344 field_15248 0.0 0.0 0.0 0.8 1.2\n"));
		assertFalse(item.method_7886(stack));
	}

	@Test
	void activeTunerTriplesTheDay() {
		play(20, field_5812);
		play(20, field_5812);
		play(1, field_5811);
		// 20 idle ticks, 20 active ticks adding 3 each, then 1 idle tick: 20 + 60 + 1 = 81.
		assertEquals(81, world.method_8532());
	}

	@Test
	void activeTunerGivesParticlesEveryTwentyTicks() {
		play(20, field_5812);
		assertEquals("", play(19, field_5811));
		// The 20th active tick prints five particle lines; this use turns it off, so later ticks
		// print none.
		assertEquals(5, play(1, field_5812).split("particle field_11215").length - 1);
		assertFalse(play(20, field_5812).contains("particle"));
	}
}
