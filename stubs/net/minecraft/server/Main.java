// The example, standing in for the game: runs the steps in a server world with one player.
package net.minecraft.server;

import static net.minecraft.class_1268.*;

import net.fabricmc.api.*;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Knot;
import net.minecraft.*;

/**
 * Runs each argument as use, swap or a tick count and prints both clocks, where Minecraft's server
 * Main starts a dedicated server.
 */
public class Main {
	public static void main(String[] args) throws Exception {
		Knot.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		Knot.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		class_1792 item = ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).list().get(0);
		class_3218 world = new class_3218();
		class_1657 player = new class_1657(world);
		world.method_18456().add(player);
		player.method_6122(field_5808, item.method_7854());
		for (String step : args) {
			class_1799 main = player.method_5998(field_5808);
			if (step.equals("use")) {
				System.out.println("use: " + item.method_7836(world, player, main.method_7909() == item ? field_5808 : field_5810));
			} else if (step.equals("swap")) {
				player.method_6122(field_5808, player.method_5998(field_5810));
				player.method_6122(field_5810, main);
			} else {
				for (int i = Integer.parseInt(step); i > 0; i--) world.tick(() -> true);
			}
			System.out.printf("%s: time %d, time of day %d%n", step, world.method_8510(), world.method_8532());
		}
	}
}
