// Stand-in.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.biome.*;

public interface BiomeSelectionContext {
	ResourceKey<Biome> getBiomeKey();
	default boolean hasTag(TagKey<Biome> tag) { return tag.contains(getBiomeKey().identifier()); }
}
