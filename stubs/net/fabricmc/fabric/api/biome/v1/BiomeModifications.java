// Stand-in.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.*;
import java.util.*;
import net.minecraft.world.entity.*;

public final class BiomeModifications {
	public static final List<Spawn> SPAWNS = new ArrayList<>();
	public record Spawn(Predicate<BiomeSelectionContext> selector, MobCategory spawnGroup, EntityType<?> entityType, int weight, int minGroupSize, int maxGroupSize) {}
	/**
	 * Only records the call; Fabric changes matching biomes' spawns.
	 */
	public static void addSpawn(Predicate<BiomeSelectionContext> selector, MobCategory spawnGroup, EntityType<?> entityType, int weight, int minGroupSize, int maxGroupSize) {
		SPAWNS.add(new Spawn(selector, spawnGroup, entityType, weight, minGroupSize, maxGroupSize));
	}
}
