// Stand-in.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.food.*;

public class Items {
	public static final Item APPLE = register("apple", new Item(new Item.Properties().food(new FoodProperties(4, 2.4F))));
	public static final Item STICK = register("stick", new Item(new Item.Properties()));
	public static final Item DIRT = register("dirt", new Item(new Item.Properties()));
	private static Item register(String name, Item item) {
		return Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace(name), item);
	}
}
