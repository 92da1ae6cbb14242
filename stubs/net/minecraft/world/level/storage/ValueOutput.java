// Stand-in.
package net.minecraft.world.level.storage;

import com.mojang.serialization.*;
import java.util.*;

public class ValueOutput {
	final Map<String, Object> values = new HashMap<>();

	public void putInt(String key, int value) {
		values.put(key, value);
	}

	public void putLong(String key, long value) {
		values.put(key, value);
	}

	public void putBoolean(String key, boolean value) {
		values.put(key, value);
	}

	public void putFloat(String key, float value) {
		values.put(key, value);
	}

	public void putString(String key, String value) {
		values.put(key, value);
	}

	public <T> void storeNullable(String key, Codec<T> codec, T value) {
		if (value != null) {
			values.put(key, value);
		}
	}
}
