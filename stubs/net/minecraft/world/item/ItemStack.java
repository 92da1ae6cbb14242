// Stand-in.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
	private final Item item;
	private final Map<DataComponentType<?>, Object> components;
	private int count;
	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
		this.components = item == null ? new HashMap<>() : new HashMap<>(item.components());
	}
	public ItemStack(Item item) { this(item, 1); }
	public ItemStack(Holder<Item> item) { this(item.value()); }
	public boolean isEmpty() { return item == null || count <= 0; }
	public Item getItem() { return item; }
	public int getCount() { return count; }
	public <T> T get(DataComponentType<T> type) { return isEmpty() ? null : (T) components.get(type); }
	public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }
	public boolean is(TagKey<Item> tag) { return !isEmpty() && tag.contains(BuiltInRegistries.ITEM.getKey(item)); }
	public void shrink(int amount) { count -= amount; }
	/**
	 * This always shrinks, while Minecraft skips creative players.
	 */
	public void consume(int amount, LivingEntity entity) { shrink(amount); }
	/**
	 * An empty stack copies as a new stack, while Minecraft returns EMPTY.
	 */
	public ItemStack copy() { ItemStack copy = new ItemStack(item, count); copy.components.putAll(components); return copy; }
}
