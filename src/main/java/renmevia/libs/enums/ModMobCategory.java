package renmevia.libs.enums;

import net.fabricmc.fabric.api.biome.v1.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.biome.Biome;

/** The game's mob categories that these mods spawn in. */
public enum ModMobCategory {
	CREATURE(MobCategory.CREATURE);

	private final MobCategory category;

	ModMobCategory(MobCategory category) {
		// The game's own category, passed on to the biome spawn lists.
		this.category = category;
	}

	/** Adds the type to the natural spawns of every biome in the tag. */
	public static void addSpawn(TagKey<Biome> biomes, ModMobCategory category, EntityType<?> type, int weight, int min, int max) {
		// min and max bound the group size of each spawn, and weight sets its share against other
		// spawns in the category.
		BiomeModifications.addSpawn(BiomeSelectors.tag(biomes), category.category, type, weight, min, max);
	}
}
