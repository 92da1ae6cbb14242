// Stand-in.
package net.minecraft.tags;

import java.util.concurrent.*;
import java.util.*;
import java.nio.charset.*;
import java.io.*;
import com.google.gson.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, Identifier location) {
	private static final Map<TagKey<?>, Set<Identifier>> LOADED = new ConcurrentHashMap<>();
	public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) { return new TagKey<>(registry, location); }
	public boolean contains(Identifier id) { return LOADED.computeIfAbsent(this, TagKey::load).contains(id); }
	/**
	 * Reads classpath tag JSON once and caches it; unlike the game, #tag entries are not expanded.
	 */
	private static Set<Identifier> load(TagKey<?> tag) {
		String file = "/data/" + tag.location.getNamespace() + "/tags/" + tag.registry.identifier().getPath() + "/" + tag.location.getPath() + ".json";
		Set<Identifier> ids = new HashSet<>();
		try (InputStream in = TagKey.class.getResourceAsStream(file)) {
			if (in != null) {
				for (JsonElement value : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values")) { ids.add(Identifier.parse(value.getAsString())); }
			}
		} catch (IOException e) { throw new UncheckedIOException(e); }
		return ids;
	}
}
