// Stand-in.
package net.minecraft.world.level.storage;

import java.util.*;
import com.mojang.serialization.*;

public class ValueInput {
	private final Map<String, Object> values;
	public ValueInput(ValueOutput output) { this.values = output.values; }
	public int getIntOr(String key, int fallback) { return (int) values.getOrDefault(key, fallback); }
	public Optional<Integer> getInt(String key) { return read(key, null); }
	public long getLongOr(String key, long fallback) { return (long) values.getOrDefault(key, fallback); }
	public boolean getBooleanOr(String key, boolean fallback) { return (boolean) values.getOrDefault(key, fallback); }
	/**
	 * The codec is ignored and the stored object is cast, while Minecraft decodes with the codec.
	 */
	public <T> Optional<T> read(String key, Codec<T> codec) { return Optional.ofNullable((T) values.get(key)); }
}
