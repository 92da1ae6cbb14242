/*
 * Builds tag keys and registers sounds, mob types and spawn eggs. Each identifier is made from the
 * mod's namespace and a name, except for item tags, which always use SHARED_NAMESPACE. The
 * register methods write into the game's built-in registries and return what they stored, so they
 * have to run while those registries still accept entries.
 */
package renmevia.libs.helper;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.biome.Biome;

/** Joins a mod's tags, sounds, entity types and items to the game's registries. */
public class RegisterFunctions {
	/** The namespace of the item tags that all these mods share. */
	public static final String SHARED_NAMESPACE = "renmevia";

	/**
	 * This only creates the key; what the tag contains comes from data files.
	 */
	public static TagKey<DamageType> createDamageTypeTag(String modid, String name) {
		return TagKey.create(Registries.DAMAGE_TYPE, Identifier.fromNamespaceAndPath(modid, name));
	}

	public static TagKey<Biome> createBiomeTag(String modid, String name) {
		return TagKey.create(Registries.BIOME, Identifier.fromNamespaceAndPath(modid, name));
	}

	public static TagKey<Item> createItemTag(String name) {
		return TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(SHARED_NAMESPACE, name));
	}

	public static SoundEvent createVariableRangeEvent(String modid, String name) {
		Identifier id = Identifier.fromNamespaceAndPath(modid, name);
		// A variable-range sound is heard farther away the louder it is played.
		return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
	}

	public static <T extends Mob> EntityType<T> registerMob(String modid, String name, EntityType.EntityFactory<T> factory, MobCategory category, float width, float height) {
		// The same key names the type in the registry and is passed to build, so both carry one
		// identifier.
		ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(modid, name));
		return Registry.register(BuiltInRegistries.ENTITY_TYPE, key, EntityType.Builder.of(factory, category).sized(width, height).build(key));
	}

	public static Item registerSpawnEgg(String modid, String name, EntityType<? extends Mob> type, int backgroundColor, int highlightColor) {
		// The two colours tint the egg's base and its spots.
		return Registry.register(BuiltInRegistries.ITEM, Identifier.fromNamespaceAndPath(modid, name), new SpawnEggItem(type, backgroundColor, highlightColor, new Item.Properties()));
	}

	public static void modifyCreativeModeTab(ResourceKey<CreativeModeTab> tab, Item item) {
		// The item is appended every time the tab's entries are built.
		ItemGroupEvents.modifyEntriesEvent(tab).register(entries -> entries.accept(item));
	}
}
