// Stand-in.
package net.minecraft.world.level.storage;

import java.util.*;
import com.mojang.serialization.*;

public class ValueOutput {
	final Map<String, Object> values = new HashMap<>();
	public void putInt(String key, int value) { values.put(key, value); }
	public void putLong(String key, long value) { values.put(key, value); }
	public void putBoolean(String key, boolean value) { values.put(key, value); }
	public <T> void storeNullable(String key, Codec<T> codec, T value) {
		if (value != null) { values.put(key, value); }
	}
}
