/*
 * Declares the mod's tags, sounds, entity type and spawn egg as static fields, which are created
 * when the class is first loaded. init then adds the egg to the spawn-egg creative tab and
 * registers default attributes, biome spawns and ground placement rules. Calling init is what
 * loads the class, so every static registration runs before its body.
 */
package renmevia.animalgarden.westerngorilla.setup;

import renmevia.animalgarden.westerngorilla.config.ModConfigs;
import renmevia.animalgarden.westerngorilla.mob.ModMob;
import renmevia.libs.enums.MobSpawnPlacementType;
import renmevia.libs.enums.ModMobCategory;
import renmevia.libs.helper.RegisterFunctions;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;

public class Registrations {
    public static final TagKey<DamageType> IMMUNITY = RegisterFunctions.createDamageTypeTag(ModSetup.MODID, "immunity");
    public static final TagKey<Biome> BIOMES_TAG = RegisterFunctions.createBiomeTag(ModSetup.MODID, "mob");
    public static final TagKey<Item> RANDOM_ITEM = RegisterFunctions.createItemTag("random_item");

    /**
     * Sound ids follow the pattern entity.<mod id>.<suffix>, for example
     * entity.animalgarden_westerngorilla.idle.
     */
    public static final SoundEvent IDLE = RegisterFunctions.createVariableRangeEvent(ModSetup.MODID, "entity." + ModSetup.MODID + ".idle");
    public static final SoundEvent CHEST_PUMP = RegisterFunctions.createVariableRangeEvent(ModSetup.MODID, "entity." + ModSetup.MODID + ".chestpump");

    /**
     * MOB must be initialised before MOB_SPAWN_EGG_ITEM, which takes it, and static fields run in
     * textual order.
     */
    public static final EntityType<ModMob> MOB = RegisterFunctions.registerMob(ModSetup.MODID, ModSetup.MOBNAME, ModMob::new, MobCategory.CREATURE, 1.001F, 1.5F);


    public static final Item MOB_SPAWN_EGG_ITEM = RegisterFunctions.registerSpawnEgg(ModSetup.MODID, "mob_spawn_egg",
            MOB, 0x453A3F, 0x3E3F4A);

    public static void init(){
        RegisterFunctions.modifyCreativeModeTab(CreativeModeTabs.SPAWN_EGGS, MOB_SPAWN_EGG_ITEM);

        // Attributes from ModMob.createAttributes become this entity type's defaults.
        FabricDefaultAttributeRegistry.register(Registrations.MOB, ModMob.createAttributes());

        ModMobCategory.addSpawn(BIOMES_TAG, ModMobCategory.CREATURE, Registrations.MOB, ModConfigs.WEIGHT, ModConfigs.MIN, ModConfigs.MAX);

        MobSpawnPlacementType.registerGroundMobPlacement(Registrations.MOB, ModConfigs.WEIGHT, ModConfigs.checkAreaSizeForMobsOfSameTypeWhenSpawning, ModConfigs.maxMobOfSameTypeAroundAreaWhenSpawning);

        System.out.println(ModSetup.MODID + ": register everything...");
    }
}
