// Stand-in.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.world.food.*;

public class Item {
	private final Map<DataComponentType<?>, Object> components;
	public Item(Properties properties) { this.components = Map.copyOf(properties.components); }
	public Map<DataComponentType<?>, Object> components() { return components; }
	public static class Properties {
		private final Map<DataComponentType<?>, Object> components = new HashMap<>();
		public Properties food(FoodProperties food) { components.put(DataComponents.FOOD, food); return this; }
	}
}
