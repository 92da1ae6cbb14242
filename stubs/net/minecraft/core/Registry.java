// Stand-in.
package net.minecraft.core;

import com.google.common.collect.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

public class Registry<T> {
	private final BiMap<Identifier, T> entries = HashBiMap.create();
	/**
	 * A duplicate id silently replaces the entry here, while the game's registries reject
	 * duplicate keys.
	 */
	public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) { registry.entries.put(id, value); return value; }
	public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) { return register(registry, key.identifier(), value); }
	public Identifier getKey(T value) { return entries.inverse().get(value); }
	public T getValue(Identifier id) { return entries.get(id); }
	public Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tag) {
		return entries.entrySet().stream().filter(entry -> tag.contains(entry.getKey())).map(entry -> Holder.direct(entry.getValue())).toList();
	}
}
